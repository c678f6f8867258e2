/*
 * Holds three views of a container item: a LinearLayout, a text view and a ConstraintLayout. A
 * concrete binding subclass fills them through the protected constructor. The class declares no
 * inflate method or variable, so an instance exists only as a subclass that calls this
 * constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatTextView textView;

    protected ItemContainerBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.textView = appCompatTextView;
        this.constraintLayout = constraintLayout;
    }
}
