/*
 * Material text input layout that loads one fixed font asset through Fonts.load and applies it as
 * its typeface while it is being constructed.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.raltevo.android.vhbuildertools.fonts.Fonts;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutAdjusted extends TextInputLayout
{
    private String fontPath;

    public TextInputLayoutAdjusted(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        fontPath = "Max-Font/maxbeta6_regular.ttf";
        applyFont();
    }

    private void applyFont()
    {
        // Runs from the constructor, so the typeface is in place before the first layout.
        Typeface currentTypeFace = Fonts.load(fontPath);
        setTypeface(currentTypeFace);
    }
}
