/*
 * Holds the views of the single-month budget layout for data binding, plus a BudgetMonthViewModel
 * item slot. A concrete subclass supplies the views through the constructor and implements
 * setItem. Callers get an instance through inflate, which hands
 * R.layout.fragment_budget_single_month to the data-binding runtime.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.budget2.BudgetMonthViewModel;
import com.renletix.leumicard.R;

public abstract class BudgetSingleMonthBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText, subtitleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    /**
     * Views arrive in layout-slot order and are stored as given. Four of the five are TextViews,
     * so a subclass that passes them in another order still compiles but binds text to the wrong
     * view.
     */
    protected BudgetSingleMonthBinding(Object obj, View root, int i,
                                       TextView textView, TextView textView2, ConstraintLayout constraintLayout,
                                       TextView textView3, TextView textView4) {
        super(obj, root, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.container = constraintLayout;
        this.valueText = textView3;
        this.footerText = textView4;
    }

    protected BudgetMonthViewModel item;

    public abstract void setItem(BudgetMonthViewModel budgetMonthViewModel);

    @NonNull
    public static BudgetSingleMonthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BudgetSingleMonthBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (BudgetSingleMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_budget_single_month, parent, attachToParent, component);
    }

    public BudgetMonthViewModel getItem() {
        return item;
    }
}
