/*
 * Converts a number between binary, hexadecimal and decimal on one screen, and loads a banner ad
 * when the screen is created. The six format handlers store the chosen input and output base as
 * the tags "BIN", "HEX" or "DEC" and restyle the matching buttons. convertBinaryToDecimal then
 * reads both tags and the input field, picks one of nine base pairs, and writes the result into
 * the output field. Copy and paste move text between the system clipboard and the two fields.
 * Every value passes through an int, so only the signed 32-bit range converts.
 */
package com.norretia.binarytodecimal;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputEditText;

public class MainActivity extends AppCompatActivity {

    private TextInputEditText editTextValorEntrada;
    private TextInputEditText editTextValorSaida;
    private TextView binOutput;
    private TextView hexOutput;
    private TextView decOutput;
    private TextView binInput;
    private TextView hexInput;
    private TextView decInput;
    private int valorEntrada;
    private String stringEntrada;
    private String stringSaida;
    /**
     * Stays null until entradaBIN, entradaHEX or entradaDEC runs, and after that holds only one of
     * the literals "BIN", "HEX" or "DEC"; opcaoDeSaida follows the same rule with the saida
     * handlers.
     */
    private String opcaoDeEntrada;
    private String opcaoDeSaida;
    ClipboardManager cm;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        binOutput = findViewById(R.id.binOutputOption);
        hexOutput = findViewById(R.id.hexOutputOption);
        decOutput = findViewById(R.id.decOutputOption);

        binInput = findViewById(R.id.binInputOption);
        hexInput = findViewById(R.id.hexInputOption);
        decInput = findViewById(R.id.decInputOption);


        editTextValorEntrada = findViewById(R.id.textInputBinaryNumber);
        editTextValorSaida = findViewById(R.id.textInputDecimalNumber);

        // Fetched once here and shared by copyNumber and pasteNumber.
        cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Efetua a conversao de acordo com seu tipo de numero de entrada e saida.
     * */
    public void convertBinaryToDecimal(View view){

        stringEntrada = editTextValorEntrada.getText().toString();

        // Any exception in this block shows the input-error toast and leaves the output field
        // unchanged. For example, an empty field, "102" read as binary, or
        // "11111111111111111111111111111111" (too large for int) all make Integer.parseInt throw.
        try{
            // Sem formato escolhido, a excecao cai no catch abaixo
            if(!stringEntrada.isEmpty() && !opcaoDeSaida.isEmpty() && !opcaoDeEntrada.isEmpty()){
            }

            // These == tests match only because the tag fields are set solely from these same
            // string literals, which Java interns; a tag built at runtime with equal text would
            // match no branch. At most one branch runs for a given pair.
            if(opcaoDeEntrada == "BIN" && opcaoDeSaida == "DEC"){
                // Example: "1010" parses to 10, and the output shows "10"; a leading "-" is
                // accepted, so "-101" gives -5.
                valorEntrada = Integer.parseInt(stringEntrada,2);
                editTextValorSaida.setText(Integer.toString(valorEntrada));
            }

            if(opcaoDeEntrada == "HEX" && opcaoDeSaida == "DEC"){
                valorEntrada = Integer.parseInt(stringEntrada,16);
                editTextValorSaida.setText(Integer.toString(valorEntrada));
            }

            // When input and output bases are the same, the only effect is a warning toast; the
            // output field keeps its old text.
            if(opcaoDeEntrada == "DEC" && opcaoDeSaida == "DEC"){
                Toast.makeText(this, R.string.warning_same_type, Toast.LENGTH_SHORT).show();
            }

            if(opcaoDeEntrada == "BIN" && opcaoDeSaida == "BIN"){
                Toast.makeText(this, R.string.warning_same_type, Toast.LENGTH_SHORT).show();
            }

            if(opcaoDeEntrada == "HEX" && opcaoDeSaida == "BIN"){
                // Example: "ff" parses to 255, and toBinaryString gives "11111111".
                valorEntrada = Integer.parseInt(stringEntrada,16);
                editTextValorSaida.setText(Integer.toBinaryString(valorEntrada));
            }

            if(opcaoDeEntrada == "DEC" && opcaoDeSaida == "BIN"){
                // Negative input prints the two's-complement bits: "-1" gives 32 ones, not "-1".
                valorEntrada = Integer.parseInt(stringEntrada);
                editTextValorSaida.setText(Integer.toBinaryString(valorEntrada));
            }

            if(opcaoDeEntrada == "BIN" && opcaoDeSaida == "HEX"){
                valorEntrada = Integer.parseInt(stringEntrada,2);
                editTextValorSaida.setText(Integer.toHexString(valorEntrada));
            }

            if(opcaoDeEntrada == "HEX" && opcaoDeSaida == "HEX"){
                Toast.makeText(this, R.string.warning_same_type, Toast.LENGTH_SHORT).show();
            }

            if(opcaoDeEntrada == "DEC" && opcaoDeSaida == "HEX"){
                // Example: "255" gives "ff", and "-1" gives "ffffffff", for the same unsigned-view
                // reason as the binary case.
                valorEntrada = Integer.parseInt(stringEntrada);
                editTextValorSaida.setText(Integer.toHexString(valorEntrada));
            }
        }catch (Exception e){
            Toast.makeText(this, R.string.warning_input_error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Esse metodo limpa o texto digitado nos campos de entrada e saida respectivamente.
     * */
    public void clearTextField(View view) {
        editTextValorEntrada.setText("");
        editTextValorSaida.setText("");
    }

    /**
     * Metodo que efetua a copia do numero de saida.
     * */
    public void copyNumber(View view) {

        // When the output is empty nothing is copied and no toast appears.
        stringSaida = editTextValorSaida.getText().toString();
        if(!stringSaida.isEmpty()){
            ClipData clip = ClipData.newPlainText("Decimal Number",stringSaida);
            cm.setPrimaryClip(clip);
            Toast.makeText(this, R.string.warning_copy_text, Toast.LENGTH_SHORT).show();
        }
    }

    public void pasteNumber(View view) {

        // The clipboard is read only when it holds a clip described as plain text, and only its
        // first item is taken; an empty paste leaves the input field as it was.
        if(cm.hasPrimaryClip() && cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            String paste = cm.getPrimaryClip().getItemAt(0).getText().toString();
            if (!paste.isEmpty()){
                editTextValorEntrada.setText(paste);
            }
        }
    }


    /** METODOS QUE DEFINEM O TIPO DE NUMERO DE ENTRADA E SAIDA */
    public void entradaBIN(View view) {
        // ativarSelecaoEntrada highlights only the chosen button, and desativarSelecaoEntrada
        // resets only the other two. They touch different buttons, so each of the six handlers
        // leaves exactly one button selected in its group.
        opcaoDeEntrada = "BIN";
        ativarSelecaoEntrada(opcaoDeEntrada);
        desativarSelecaoEntrada(opcaoDeEntrada);
    }
    public void entradaHEX(View view) {
        opcaoDeEntrada = "HEX";
        ativarSelecaoEntrada(opcaoDeEntrada);
        desativarSelecaoEntrada(opcaoDeEntrada);
    }
    public void entradaDEC(View view) {
        opcaoDeEntrada = "DEC";
        ativarSelecaoEntrada(opcaoDeEntrada);
        desativarSelecaoEntrada(opcaoDeEntrada);
    }
    public void saidaBIN(View view) {
        opcaoDeSaida = "BIN";
        ativarSelecaoSaida(opcaoDeSaida);
        desativarSelecaoSaida(opcaoDeSaida);
    }
    public void saidaHEX(View view) {
        opcaoDeSaida = "HEX";
        ativarSelecaoSaida(opcaoDeSaida);
        desativarSelecaoSaida(opcaoDeSaida);
    }
    public void saidaDEC(View view) {
        opcaoDeSaida = "DEC";
        ativarSelecaoSaida(opcaoDeSaida);
        desativarSelecaoSaida(opcaoDeSaida);
    }

    /** METODOS QUE DESMARCAM OS DEMAIS BOTOES (FORMATOS DE NUMEROS) DE ENTRADA E DE SAIDA. */
    private void desativarSelecaoEntrada(String opcaoSelecionada){
        // Context.getDrawable(int) exists from API 21, so on older devices the tag is still stored
        // but the buttons keep their look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The test compares by reference against the same literals that the handlers assign,
            // so the selected button is skipped and keeps its highlighted background.
            if(opcaoSelecionada != "BIN")
                binInput.setBackground(getDrawable(R.drawable.background_button_format_default));
            if(opcaoSelecionada != "HEX")
                hexInput.setBackground(getDrawable(R.drawable.background_button_format_default));
            if(opcaoSelecionada != "DEC")
                decInput.setBackground(getDrawable(R.drawable.background_button_format_default));
        }
    }
    private void desativarSelecaoSaida(String selecionado){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(selecionado != "BIN")
                binOutput.setBackground(getDrawable(R.drawable.background_button_format_default));
            if(selecionado != "HEX")
                hexOutput.setBackground(getDrawable(R.drawable.background_button_format_default));
            if(selecionado != "DEC")
                decOutput.setBackground(getDrawable(R.drawable.background_button_format_default));
        }
    }

    /** METODOS QUE MARCAM OS BOTOES (FORMATOS DE NUMEROS) ESCOLHIDOS DE ENTRADA E DE SAIDA.*/
    private void ativarSelecaoEntrada(String selecionado){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(selecionado == "BIN")
                binInput.setBackground(getDrawable(R.drawable.background_button_format_selected));
            if(selecionado == "HEX")
                hexInput.setBackground(getDrawable(R.drawable.background_button_format_selected));
            if(selecionado == "DEC")
                decInput.setBackground(getDrawable(R.drawable.background_button_format_selected));

        }
    }
    private void ativarSelecaoSaida(String selecionado){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if(selecionado == "BIN")
                binOutput.setBackground(getDrawable(R.drawable.background_button_format_selected));
            if(selecionado== "HEX")
                hexOutput.setBackground(getDrawable(R.drawable.background_button_format_selected));
            if(selecionado == "DEC")
                decOutput.setBackground(getDrawable(R.drawable.background_button_format_selected));
        }
    }
}
