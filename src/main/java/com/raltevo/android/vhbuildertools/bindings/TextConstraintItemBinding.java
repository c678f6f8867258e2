package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.homepage.Refreshable;

/**
 * Has no static inflate. The class is abstract and its constructor protected, so instances come
 * only from a subclass. viewModel is null until setViewModel is called.
 */
public abstract class TextConstraintItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The row inside the item (the LinearLayout at binding slot 1) that screens show or hide.
     */
    @NonNull
    public final LinearLayout summaryList;

    protected Refreshable viewModel;

    /**
     * titleText and contentLayout differ in type, and each is assigned exactly once, here.
     */
    protected TextConstraintItemBinding(
            Object obj,
            View view,
            int i,
            AppCompatTextView titleText,
            ConstraintLayout contentLayout,
            LinearLayout summaryList) {
        super(obj, view, i);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.summaryList = summaryList;
    }

    public abstract void setViewModel(Refreshable refreshable);

    /** Sets the callback the item refreshes on a click; the same as setViewModel. */
    public void setCallback(Refreshable refreshable) {
        setViewModel(refreshable);
    }

    public Refreshable getViewModel() {
        return viewModel;
    }
}
