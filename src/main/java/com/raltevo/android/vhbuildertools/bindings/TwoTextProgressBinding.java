/*
 * Abstract data-binding holder that only keeps references to a title TextView, a subtitle TextView
 * and a ProgressBar; it declares no variables and no inflate method.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The two TextViews are assigned in argument order, title first.
     */
    protected TwoTextProgressBinding(Object obj, View view, int i, TextView textView, TextView textView2, ProgressBar progressBar) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.progressBar = progressBar;
    }
}
