/*
 * Makes an edit text whose typeface comes from a font asset path given in its styled attributes.
 * The constructor calls applyFont, which reads the path and applies the font everywhere except in
 * the layout editor's preview, then makes the text selectable.
 */
package com.elvevo.app.views.custom_fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.android.vhbuildertools.settings.StyleableIds;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public void applyFont(Context context, AttributeSet attrs) {
        TypedArray arr = context
                .obtainStyledAttributes(attrs, StyleableIds.customFontAttrs);
        final int N = arr.getIndexCount();
        String fontPath = null;
        // Only attribute index 1 is read, and the last match wins; if it is absent, fontPath stays
        // null.
        for (int i = 0; i < N; i++) {
            int index = arr.getIndex(i);
            if (index == 1) {
                fontPath = arr.getString(index);
            }
        }
        arr.recycle();

        if (!isInEditMode()) { //render the ttf when not in preview mode
            // Any failure to load the font is caught and printed, so the view keeps the typeface
            // it already had.
            try {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);
                setTypeface(tf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs in preview mode too, since it is outside the edit-mode check.
        setTextIsSelectable(true);
    }
}
