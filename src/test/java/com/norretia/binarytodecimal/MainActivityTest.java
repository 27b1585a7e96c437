/*
 * Robolectric tests that start the app from its launcher intent and drive the main screen by
 * clicking its views, then check the views' state, the converted output, toast messages and the
 * clipboard. Before each test the setup method builds a new activity and fetches its clipboard
 * service. Helpers pick the input and output format buttons, type a number into the input field
 * and press convert, then read the output field. The warning tests depend on a failed conversion
 * leaving the previous output in place, and they read the newest toast through ShadowToast.
 */
package com.norretia.binarytodecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.norretia.binarytodecimal.helper.TextGradient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Activity activity;
    private ClipboardManager clipboard;

    /** Starts the app as the launcher does: from the package's launch intent. */
    @Before
    public void startFromLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent, instead of naming MainActivity directly, also
        // tests the manifest's launcher entry; the first test then checks that the class it names
        // is MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> named =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, which
        // the isShown checks in the first test need.
        activity = Robolectric.buildActivity(named, launch).setup().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void launcherOpensMainActivityWithAllItsViews() {
        assertTrue(activity instanceof MainActivity);
        assertTrue(view(R.id.title) instanceof TextGradient);
        assertTrue(view(R.id.adView) instanceof AdView);
        int[] ids = {R.id.binInputOption, R.id.hexInputOption, R.id.decInputOption,
                R.id.textInputBinaryNumber, R.id.binOutputOption, R.id.hexOutputOption,
                R.id.decOutputOption, R.id.textInputDecimalNumber, R.id.convert, R.id.clear,
                R.id.copy, R.id.paste, R.id.title, R.id.adView};
        for (int id : ids) {
            // Passing the resource entry name as the message means a failure reports which view is
            // hidden.
            assertTrue(activity.getResources().getResourceEntryName(id), view(id).isShown());
        }
    }

    @Test
    public void inputFormatButtonMarksOnlyTheChosenOne() {
        assertChoiceMovesTheMark(R.id.binInputOption, R.id.hexInputOption, R.id.decInputOption);
    }

    @Test
    public void outputFormatButtonMarksOnlyTheChosenOne() {
        assertChoiceMovesTheMark(R.id.binOutputOption, R.id.hexOutputOption, R.id.decOutputOption);
    }

    @Test
    public void convertGivesEveryPairOfDifferentFormats() {
        assertConversion(R.id.binInputOption, "1010", R.id.decOutputOption, "10");
        assertConversion(R.id.binInputOption, "11", R.id.decOutputOption, "3");
        assertConversion(R.id.hexInputOption, "ff", R.id.decOutputOption, "255");
        assertConversion(R.id.hexInputOption, "ff", R.id.binOutputOption, "11111111");
        assertConversion(R.id.decInputOption, "10", R.id.binOutputOption, "1010");
        assertConversion(R.id.binInputOption, "11111111", R.id.hexOutputOption, "ff");
        // The expected output for -1 is its 32-bit two's-complement form in hex, so negative
        // decimal input is converted without a sign.
        assertConversion(R.id.decInputOption, "-1", R.id.hexOutputOption, "ffffffff");
    }

    @Test
    public void convertWarnsWithoutFormatOnBadInputAndOnSameFormat() {
        // A new activity has no format chosen yet, so converting must warn about the input.
        convert("1010");
        assertToast(R.string.warning_input_error);

        assertConversion(R.id.binInputOption, "1010", R.id.decOutputOption, "10");
        // "12" is not valid binary while binary input is selected, so the warning appears and the
        // earlier output "10" must stay.
        convert("12");
        assertToast(R.string.warning_input_error);
        assertEquals("10", text(R.id.textInputDecimalNumber).getText().toString());

        int[][] sameFormats = {{R.id.binInputOption, R.id.binOutputOption},
                {R.id.hexInputOption, R.id.hexOutputOption}, {R.id.decInputOption, R.id.decOutputOption}};
        for (int[] pair : sameFormats) {
            // Clearing the toasts means a missing warning cannot be matched by one left from an
            // earlier step.
            ShadowToast.reset();
            view(pair[0]).performClick();
            view(pair[1]).performClick();
            view(R.id.convert).performClick();
            assertToast(R.string.warning_same_type);
            assertEquals("10", text(R.id.textInputDecimalNumber).getText().toString());
        }
    }

    @Test
    public void clearEmptiesInputAndOutput() {
        assertConversion(R.id.binInputOption, "1010", R.id.decOutputOption, "10");
        view(R.id.clear).performClick();
        assertEquals("", text(R.id.textInputBinaryNumber).getText().toString());
        assertEquals("", text(R.id.textInputDecimalNumber).getText().toString());
    }

    @Test
    public void copyPutsTheOutputOnTheClipboardUnlessItIsEmpty() {
        // The output starts empty, so copy must set no clip and show no toast.
        view(R.id.copy).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(0, ShadowToast.shownToastCount());

        text(R.id.textInputDecimalNumber).setText("255");
        view(R.id.copy).performClick();
        assertEquals("255", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast(R.string.warning_copy_text);
    }

    @Test
    public void pastePutsThePlainTextClipInTheInputUnlessItIsEmpty() {
        clipboard.setPrimaryClip(ClipData.newPlainText("number", "1010"));
        view(R.id.paste).performClick();
        assertEquals("1010", text(R.id.textInputBinaryNumber).getText().toString());

        // An empty clip must leave the input that the previous paste set.
        clipboard.setPrimaryClip(ClipData.newPlainText("number", ""));
        view(R.id.paste).performClick();
        assertEquals("1010", text(R.id.textInputBinaryNumber).getText().toString());
    }

    @Test
    public void titleIsDrawnWithTheGradientShader() {
        assertTrue(text(R.id.title).getPaint().getShader() instanceof LinearGradient);
    }

    /**
     * Clicks each button in the row in turn, and after each click checks that only the clicked
     * button has the selected background and every other button has the default one.
     */
    private void assertChoiceMovesTheMark(int... row) {
        for (int chosen : row) {
            view(chosen).performClick();
            for (int id : row) {
                int expected = id == chosen ? R.drawable.background_button_format_selected
                        : R.drawable.background_button_format_default;
                // Drawables loaded from the same resource share one ConstantState, so an identity
                // check shows which resource the background came from.
                assertSame(activity.getDrawable(expected).getConstantState(),
                        view(id).getBackground().getConstantState());
            }
        }
    }

    /**
     * Picks the input format before the output format, then converts and compares the output field
     * as text.
     */
    private void assertConversion(int input, String number, int output, String expected) {
        view(input).performClick();
        view(output).performClick();
        convert(number);
        assertEquals(expected, text(R.id.textInputDecimalNumber).getText().toString());
    }

    private void convert(String number) {
        text(R.id.textInputBinaryNumber).setText(number);
        view(R.id.convert).performClick();
    }

    private void assertToast(int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * findViewById infers TextView from the return type, so a view of another type fails with a
     * ClassCastException here.
     */
    private TextView text(int id) {
        return activity.findViewById(id);
    }
}
