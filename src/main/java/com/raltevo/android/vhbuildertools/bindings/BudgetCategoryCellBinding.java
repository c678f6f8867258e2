/*
 * Typed holder for the views of the budget_category_cell layout, exposing its icon and three text
 * views as public final fields and declaring an item variable whose binding logic lives in a
 * concrete subclass. Callers inflate it through the static methods and then give the cell its data
 * model through setItem.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.budget.budgetCategories.BudgetCategoryScreenDataModel.CellDataModel;

public abstract class BudgetCategoryCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView icon;
    protected CellDataModel item;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in a fixed order: icon, then title, subtitle and amount. A subclass must pass
     * them in that order or the fields point at the wrong views.
     */
    protected BudgetCategoryCellBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
    }

    @NonNull
    public static BudgetCategoryCellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BudgetCategoryCellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BudgetCategoryCellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.budget_category_cell, viewGroup, z, obj);
    }

    public abstract void setItem(CellDataModel budgetCategoryCell);

    /**
     * Returns the protected field, which stays null until something in a subclass or this package
     * stores a model in it.
     */
    public CellDataModel getItem() {
        return item;
    }
}
