/*
 * Defines a View subclass with only a context constructor and three public fields (icon, icon
 * colour and text) for callers to set directly.
 */
package com.raltevo.android.vhbuildertools.m4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class IconTextView extends View {
    public Drawable icon;
    public int iconColor;
    public CharSequence text;

    public IconTextView(Context context) {
        super(context);
    }
}
