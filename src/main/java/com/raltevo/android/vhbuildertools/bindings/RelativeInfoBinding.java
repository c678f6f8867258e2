/*
 * Abstract holder of typed references to five views: a RelativeLayout root, an icon, and three
 * text views for title, subtitle and value. It can be built only through its protected constructor
 * by a subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The three TextViews are assigned in the order title, subtitle, value.
     */
    protected RelativeInfoBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }
}
