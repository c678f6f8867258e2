/*
 * Holds a title text, a linear content view and a constraint root, with the root published a
 * second time as errorContainer. There is no inflate method, so instances come only from subclass
 * constructors.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLinearConstraintBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** rootLayout under the name the freelancers cube reads (its error container). */
    @NonNull
    public final ConstraintLayout errorContainer;

    /**
     * Takes contentLayout before rootLayout, the reverse of TextConstraintLinearBinding, so
     * positional arguments must follow this class's order.
     */
    protected TextLinearConstraintBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            LinearLayout contentLayout,
            ConstraintLayout rootLayout
    ) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        // errorContainer and rootLayout are the same view, so a change made through either name
        // affects both.
        this.errorContainer = rootLayout;
    }
}
