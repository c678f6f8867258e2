/*
 * Holds three views, a text view, a ConstraintLayout and a LinearLayout, and nothing else. It
 * declares no inflate methods and no variables, and being abstract it can be instantiated only
 * through a subclass calling its protected constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextConstraintBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    protected TextConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, ConstraintLayout rootLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
}
