/*
 * Binds the fragment_travel_lobby_expenses layout to an ExpensesFragmentDataObject. Its views
 * cover a title area, an expenses list inside a scroll view, an empty-state panel, an error area,
 * a switch with its label, and a footer. Callers build it through the static inflate methods,
 * which inflate without a parent, then pass the data object to the abstract setModel; getModel
 * returns the protected model field. The constructor only passes the bookkeeping to
 * ViewDataBinding and stores each view once in a final field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.expenses.ExpensesFragmentDataObject;
import com.renletix.leumicard.R;

public abstract class TravelLobbyExpensesFragmentBinding extends ViewDataBinding {

    /**
     * Named model, without the m prefix that the other bindings use. It is null until assigned,
     * and getModel returns it unchanged.
     */
    protected ExpensesFragmentDataObject model;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView retryButton;
    /**
     * Typed as ImageView despite its name, so code that treats it as a container of other views
     * will not compile.
     */
    @NonNull
    public final ImageView errorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView firstGroupText;
    @NonNull
    public final NestedScrollView expensesLayout;
    @NonNull
    public final RecyclerView expensesList;
    @NonNull
    public final TextView errorTitleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView addButtonText;
    @NonNull
    public final TextView secondButtonText;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Written as android.widget.TextView, which is the same type as the imported TextView used by
     * the other fields.
     */
    @NonNull
    public final android.widget.TextView noExpensesTitleText;
    @NonNull
    public final ConstraintLayout noExpensesLayout;
    @NonNull
    public final TextView firstButtonText;
    @NonNull
    public final TextView descriptionText;
    /**
     * A nested binding whose own fields expose the toolbar's views. It has the same type as the
     * toolbarBinding field of HomePageCollapsibleListBinding.
     */
    @NonNull
    public final ProgressAnimationBinding4 toolbar;
    @NonNull
    public final android.widget.TextView errorDescriptionText;
    @NonNull
    public final TextView noExpensesDescriptionText;



    /**
     * Twenty-two view arguments follow the three bookkeeping ones, and each is stored by position.
     * Many of them share the type TextView, so swapping two in a call still compiles but binds the
     * wrong view to a field.
     */
    protected TravelLobbyExpensesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView retryButton
        , ImageView errorLayout
        , ConstraintLayout contentLayout
        , TextView firstGroupText
        , NestedScrollView expensesLayout
        , RecyclerView expensesList
        , TextView errorTitleText
        , TextView subtitleText
        , TextView dateText
        , TextView addButtonText
        , TextView secondButtonText
        , SwitchCompat enabledSwitch
        , TextView switchLabel
        , LinearLayout footerLayout
        , android.widget.TextView noExpensesTitleText
        , ConstraintLayout noExpensesLayout
        , TextView firstButtonText
        , TextView descriptionText
        , ProgressAnimationBinding4 toolbar
        , android.widget.TextView errorDescriptionText
        , TextView noExpensesDescriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.firstGroupText = firstGroupText;
        this.expensesLayout = expensesLayout;
        this.expensesList = expensesList;
        this.errorTitleText = errorTitleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.addButtonText = addButtonText;
        this.secondButtonText = secondButtonText;
        this.enabledSwitch = enabledSwitch;
        this.switchLabel = switchLabel;
        this.footerLayout = footerLayout;
        this.noExpensesTitleText = noExpensesTitleText;
        this.noExpensesLayout = noExpensesLayout;
        this.firstButtonText = firstButtonText;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.errorDescriptionText = errorDescriptionText;
        this.noExpensesDescriptionText = noExpensesDescriptionText;
    }
    public abstract void setModel(ExpensesFragmentDataObject model);
    @NonNull
    public static TravelLobbyExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, so callers that set none get that one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TravelLobbyExpensesFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The null parent and false attach flag mean the root view is returned unattached. The
        // caller must add it to the hierarchy, for example by returning it as a fragment's view.
        return ViewDataBinding.<TravelLobbyExpensesFragmentBinding>inflateInternal(inflater, R.layout.fragment_travel_lobby_expenses, null, false, component);
    }

    public ExpensesFragmentDataObject getModel() {
        return model;
    }
}
