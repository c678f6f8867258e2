package com.elvevo.app.views.custom_fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.fonts.Fonts;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;

/**
 * A text view that applies a font from the assets, given by its styled attributes.
 */

public class CustomTextView extends AppCompatTextView {

    /**
     * Fallback asset path, used while no font attribute (index 1) has been supplied.
     */
    private String fontPath = "Max-Font/maxbeta6_medium.ttf";

    /**
     * Constructor to initialize {@link CustomTextView} instance.
     */
    public CustomTextView(Context context) {
        // Each constructor in the chain calls applyFontAttributes, so the font is loaded once per
        // constructor passed through. Later calls start from whatever fontPath the earlier ones
        // left.
        this(context, null);
        applyFontAttributes(context, null);
    }

    public void  applyFontAttributes(Context context, AttributeSet attrs){
        // The asset font is not loaded in the layout preview.
        if (!isInEditMode()) { //render the ttf when not in preview mode
            final TypedArray arr = context
                    .obtainStyledAttributes(attrs, StyleableIds.customFontAttrs);
            // A missing attribute 1 keeps the current path, so the default stays unless the layout
            // names a font.
            fontPath = arr.getString(1) == null ? fontPath : arr.getString(1);
            arr.recycle();
            Typeface regular = Fonts.load(fontPath);
            setTypeface(regular);
        }
    }

    /**
     * Constructor to initialize {@link CustomTextView} instance.
     *
     * @param context instance of {@link Context}.
     * @param attrs   instance of {@link AttributeSet}.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applyFontAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(context, attrs);

    }
}
