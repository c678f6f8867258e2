/*
 * Wraps the loans_credit_law_separation_line layout. It exposes one plain View field,
 * separatorLine, and no bound variables, so callers only inflate it and read the view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoansCreditLawSeparationLineBinding extends ViewDataBinding {

    @NonNull
    public final View separatorLine;

    protected LoansCreditLawSeparationLineBinding(
            Object obj,
            View view,
            int i,
            View separatorLine) {
        // The separator is typed as plain View, so only generic View properties such as visibility
        // or background can be set through this field without a cast.
        super(obj, view, i);
        this.separatorLine = separatorLine;
    }

    @NonNull
    public static LoansCreditLawSeparationLineBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoansCreditLawSeparationLineBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z,
            Object obj) {
        return ViewDataBinding.inflateInternal(
                layoutInflater,
                com.renletix.leumicard.R.layout.loans_credit_law_separation_line,
                viewGroup,
                z,
                obj);
    }
}
