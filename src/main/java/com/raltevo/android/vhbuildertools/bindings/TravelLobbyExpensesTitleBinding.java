/*
 * Holds the views of a title row in the travel lobby expenses list (an icon, a label, an amount
 * text and their container) and the expense title entry bound to them. Callers inflate it through
 * the static methods, which hand the travel_lobby_expenses_title layout to inflateInternal. The
 * returned subclass implements setExpensesModel; getExpensesModel reads the stored field
 * unchanged.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry.Title;
import com.renletix.leumicard.R;

public abstract class TravelLobbyExpensesTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView amountText;
    /**
     * Returned as is by getExpensesModel; nothing in this class assigns it, so it is null until
     * the subclass's setter stores a title.
     */
    protected Title expensesModel;

    protected TravelLobbyExpensesTitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, TextView label, ConstraintLayout container,
            TextView amountText) {
        // The base constructor must run first; the local field count tells it how many observable
        // fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
        this.amountText = amountText;
    }

    @NonNull
    public static TravelLobbyExpensesTitleBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil for callers that have none of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyExpensesTitleBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout fixed here decides which views the returned subclass maps; with attachToRoot
        // true the row is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_expenses_title, root,
                attachToRoot, component);
    }

    public abstract void setExpensesModel(Title expensesModel);

    public Title getExpensesModel() {
        return expensesModel;
    }
}
