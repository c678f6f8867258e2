/*
 * Abstract binding that exposes three views of a row (a title text, a ConstraintLayout row and a
 * LinearLayout content area) with no bound variables and no inflate helper. Instances therefore
 * come only from a concrete subclass that passes views it has already found to the protected
 * constructor.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order is title, row, content, which differs from the order the fields are declared
     * in.
     */
    protected ConstraintRowBinding(Object bindingComponent, View view, int i, AppCompatTextView titleText, ConstraintLayout rowLayout, LinearLayout contentLayout) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.rowLayout = rowLayout;
        this.contentLayout = contentLayout;
    }
}
