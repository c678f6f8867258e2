/*
 * Declares the abstract binding for the checklist item layout, which exposes one text view,
 * itemText, and offers inflate methods that build it from
 * R.layout.travel_lobby_add_checklist_item.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class TravelLobbyAddChecklistItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemText;

    /**
     * itemText is kept as given, and localFieldCount is handed to ViewDataBinding.
     */
    protected TravelLobbyAddChecklistItemBinding(Object component, View root, int localFieldCount, TextView itemText) {
        super(component, root, localFieldCount);
        this.itemText = itemText;
    }

    /**
     * Takes an explicit binding component; the non-deprecated form below passes the default one
     * from DataBindingUtil.
     */
    @Deprecated
    public static @NonNull TravelLobbyAddChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        return (TravelLobbyAddChecklistItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.travel_lobby_add_checklist_item, parent, attachToParent, component);
    }

    public static @NonNull TravelLobbyAddChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
