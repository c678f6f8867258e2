/*
 * Holds a title text, a constraint root and a linear content view, and publishes the last two a
 * second time under other field names, so code that reads those names reaches the same views.
 * There is no inflate method here, so instances come only from subclass constructors.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextConstraintLinearBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /** rootLayout and contentLayout under the names the money-plus section reads (the error container and its retry button). */
    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final LinearLayout retryButton;

    protected TextConstraintLinearBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            ConstraintLayout rootLayout,
            LinearLayout contentLayout
    ) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        // These are aliases, not copies: visibility or listener changes made through either name
        // act on the same view.
        this.errorContainer = rootLayout;
        this.retryButton = contentLayout;
    }
}
