/*
 * Base binding for fragment_eco_bill_join holding a title, a RecyclerView list and an empty-state
 * text, with static inflate methods that create the concrete subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class EcoBillJoinBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in the order title, list, empty text, which differs from the field order, so a
     * subclass must pass them by this position.
     */
    protected EcoBillJoinBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, RecyclerView itemList, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @NonNull
    public static EcoBillJoinBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes DataBindingUtil's default component, null unless set app-wide.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EcoBillJoinBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast requires the layout's binding to extend EcoBillJoinBinding.
        return (EcoBillJoinBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_eco_bill_join, viewGroup, attachToParent, component);
    }
}
