/*
 * Binds the expenses details section layout. It exposes an icon, three text views, the root
 * ConstraintLayout and two included layouts, each with its own binding. Two separate inputs come
 * in through abstract setters implemented by the layout's subclass: an expense list item and the
 * response details. The getters return those inputs as last stored.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.expenses.ExpenseItem;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface632Response;

public abstract class ExpensesDetailsSectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    /**
     * A binding for an included layout, not a plain view, so its own views and variables are
     * reached through this object.
     */
    @NonNull
    public final PanelsBinding headerInclude;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Also an included binding; it uses the same binding type that other sections in this package
     * include.
     */
    @NonNull
    public final ProgressAnimationBinding4 sectionInclude;
    @NonNull
    public final ConstraintLayout rootLayout;
    protected ExpenseItem expenseItem;
    /**
     * Set independently of expenseItem, so either input may still be null while the other is set.
     */
    protected Interface632Response.DO expenseDetails;

    /**
     * Arguments arrive in the same order the fields are declared, icon first and rootLayout last.
     */
    protected ExpensesDetailsSectionBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, PanelsBinding panelsBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ProgressAnimationBinding4 progressAnimationBinding4, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.headerInclude = panelsBinding;
        this.titleText = appCompatTextView;
        this.valueText = appCompatTextView2;
        this.subtitleText = appCompatTextView3;
        this.sectionInclude = progressAnimationBinding4;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static ExpensesDetailsSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component; with attachToParent true the root is added to
        // viewGroup at once.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpensesDetailsSectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates the expenses details section resource and casts the binding built for it.
        return (ExpensesDetailsSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.expenses_details_section, viewGroup, attachToParent, obj);
    }

    public abstract void setExpenseDetails(Interface632Response.DO expenseDetails);

    public abstract void setExpenseItem(ExpenseItem expenseItem);

    public ExpenseItem getExpenseItem() {
        return expenseItem;
    }

    public Interface632Response.DO getExpenseDetails() {
        return expenseDetails;
    }
}
