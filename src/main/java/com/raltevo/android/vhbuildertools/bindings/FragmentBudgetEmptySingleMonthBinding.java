/*
 * Binding for the empty single-month budget layout. Its one variable is a BudgetMonthViewModel.
 * setBudgetMonthItem forwards to the abstract setViewModel, while getBudgetMonthItem reads the
 * protected field directly. Setter and getter therefore agree only if the subclass's setViewModel
 * stores its argument in that field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.budget2.BudgetMonthViewModel;
import com.renletix.leumicard.R;

/**
 * Binding for the empty single-month budget layout. titleText is its only view.
 */
public abstract class FragmentBudgetEmptySingleMonthBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * Starts null. No code in this class writes it, so after setBudgetMonthItem it changes only if
     * the subclass assigns it.
     */
    protected BudgetMonthViewModel budgetMonthItem;

    protected FragmentBudgetEmptySingleMonthBinding(Object obj, View view, int i, TextView titleText) {
        super(obj, view, i);
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentBudgetEmptySingleMonthBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBudgetEmptySingleMonthBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (FragmentBudgetEmptySingleMonthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_budget_empty_single_month, viewGroup, attachToRoot, obj);
    }

    /**
     * The method name differs from the variable name budgetMonthItem. Callers can use this or
     * setBudgetMonthItem, and both end up here.
     */
    public abstract void setViewModel(BudgetMonthViewModel budgetMonthItem);

    public BudgetMonthViewModel getBudgetMonthItem() {
        return budgetMonthItem;
    }

    /** The layout variable budgetMonthItem, set through {@link #setViewModel}. */
    public void setBudgetMonthItem(BudgetMonthViewModel budgetMonthItem) {
        setViewModel(budgetMonthItem);
    }
}
