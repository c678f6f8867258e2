/*
 * Exposes a text view inside a linear layout for the budget more-info layout, and inflates it
 * through the data binding library with the default component unless one is given.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class LayoutBudgetMoreInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView infoText;

    /**
     * Subclasses must pass contentLayout before infoText.
     */
    protected LayoutBudgetMoreInfoBinding(Object component, View root, int localFieldCount, LinearLayout contentLayout, TextView infoText) {
        super(component, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.infoText = infoText;
    }

    @NonNull
    public static LayoutBudgetMoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; when it is false
        // parent only supplies layout parameters.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBudgetMoreInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean root, Object component) {
        return (LayoutBudgetMoreInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_budget_more_info, parent, root, component);
    }
}
