/*
 * Holds the views of a summary card: an icon, four text views and two LinearLayoutCompat rows. A
 * concrete subclass fills them once through the protected constructor. The class declares no
 * inflate method or variable.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayoutCompat rowEnd;

    @NonNull
    public final LinearLayoutCompat rowStart;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The TextViews are assigned in the order title, subtitle, value, footer, followed by rowStart
     * and rowEnd. Neighbours share a type, so a reordered call still compiles.
     */
    protected SummaryCardBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.footerText = textView4;
        this.rowStart = linearLayoutCompat;
        this.rowEnd = linearLayoutCompat2;
    }
}
