/*
 * A text view that paints its glyphs with a vertical red-to-blue gradient. The gradient is rebuilt
 * each time setText is called.
 */
package com.norretia.binarytodecimal.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextGradient extends AppCompatTextView {

    public TextGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextGradient(Context context) {
        super(context);
    }

    public TextGradient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        // The gradient runs from y=0 to y=getTextSize(), and CLAMP keeps pixels past that height
        // blue. A later change of text size has no effect until the next setText call.
        Shader textShader=new LinearGradient(0, 0, 0, getTextSize(),
                Color.RED, Color.BLUE, Shader.TileMode.CLAMP);
        getPaint().setShader(textShader);

        // toString() drops any spans, so only plain text is shown.
        super.setText(text.toString(), type);
    }
}
