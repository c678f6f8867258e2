/*
 * Binds one row of the travel_lobby_expenses_item layout to an ExpenseListEntry.Item, exposing an
 * icon, several text views, a ConstraintLayout and an AppCompatSpinner. The item goes in through
 * the abstract setExpensesModel, which a subclass implements, and comes back through
 * getExpensesModel, which reads the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry.Item;
import com.renletix.leumicard.R;

public abstract class TravelLobbyExpensesItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ConstraintLayout rowLayout;

    /**
     * A spinner shows no entries until an adapter is attached.
     */
    @NonNull
    public final AppCompatSpinner categorySpinner;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView statusText;

    /**
     * Null until assigned; the constructor leaves it unset.
     */
    protected Item expensesModel;

    /**
     * Forwards the first three arguments to ViewDataBinding and keeps the eight views in final
     * fields. Several of them are TextViews, so swapping two arguments would compile yet wire the
     * wrong view.
     */
    protected TravelLobbyExpensesItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView amountText, TextView dateText, ConstraintLayout rowLayout, AppCompatSpinner categorySpinner, TextView noteText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.rowLayout = rowLayout;
        this.categorySpinner = categorySpinner;
        this.noteText = noteText;
        this.statusText = statusText;
    }

    /**
     * Defaults to DataBindingUtil's component; with attachToRoot false the row is not added to
     * root, which only gives it layout parameters.
     */
    @NonNull public static TravelLobbyExpensesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TravelLobbyExpensesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast requires inflateInternal to map travel_lobby_expenses_item to this class.
        return (TravelLobbyExpensesItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_expenses_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setExpensesModel(Item expensesModel);

    public Item getExpensesModel() {
        return expensesModel;
    }
}
