package com.raltevo.android.vhbuildertools.util;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the app's dialog fragments and builds the typeface spans of mixed-font texts.
 */
public class FragmentLauncher {

    /** The tag may be null; the dialog is then found only by reference. */
    public static void showDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        dialog.show(fragmentManager, tag);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
