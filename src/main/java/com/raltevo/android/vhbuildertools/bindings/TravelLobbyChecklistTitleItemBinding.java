/*
 * Holds typed references to the title text and container of the travel_lobby_checklist_title_item
 * layout, with no bound variables. The inflate overloads build it through
 * ViewDataBinding.inflateInternal.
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

import com.renletix.leumicard.R;

public abstract class TravelLobbyChecklistTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final TextView titleText;

    /**
     * The TextView argument comes first and becomes titleText; the ConstraintLayout becomes
     * itemContainer.
     */
    protected TravelLobbyChecklistTitleItemBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleText = textView;
        this.itemContainer = constraintLayout;
    }

    @NonNull
    public static TravelLobbyChecklistTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent; z decides whether to attach the root to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyChecklistTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TravelLobbyChecklistTitleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.travel_lobby_checklist_title_item, viewGroup, z, obj);
    }
}
