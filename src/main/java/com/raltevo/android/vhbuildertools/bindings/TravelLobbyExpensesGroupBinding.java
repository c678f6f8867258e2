/*
 * Declares the binding for the travel_lobby_expenses_group layout, which exposes a single
 * RecyclerView and no bound variables. Callers get an instance through inflate and configure the
 * RecyclerView directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class TravelLobbyExpensesGroupBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView expensesRecycler;

    protected TravelLobbyExpensesGroupBinding(Object obj, View root, int i, RecyclerView expensesRecycler) {
        super(obj, root, i);
        this.expensesRecycler = expensesRecycler;
    }

    @NonNull
    public static TravelLobbyExpensesGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyExpensesGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        // The cast relies on the library mapping this layout id to a subclass of this type. As
        // with LayoutInflater, parent may be null when attachToParent is false.
        return (TravelLobbyExpensesGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_expenses_group, parent, attachToParent, dataBindingComponent);
    }
}
