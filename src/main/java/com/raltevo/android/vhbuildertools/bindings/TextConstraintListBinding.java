/*
 * Holds a title text view, a constraint layout and a linear layout, and exposes the latter two a
 * second time under other field names. The class has no inflate method of its own.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextConstraintListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout listLayout;

    /** contentLayout and listLayout under the names the pinukim section reads (the error container and its retry button). */
    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final LinearLayout retryButton;

    protected TextConstraintListBinding(
            Object obj,
            View view,
            int i,
            AppCompatTextView titleText,
            ConstraintLayout contentLayout,
            LinearLayout listLayout) {
        super(obj, view, i);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        // errorContainer and contentLayout point to the same object, as do retryButton and
        // listLayout. A change made through one name shows through the other.
        this.errorContainer = contentLayout;
        this.retryButton = listLayout;
    }
}
