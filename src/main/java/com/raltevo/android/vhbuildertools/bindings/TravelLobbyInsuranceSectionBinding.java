/*
 * Declares the binding for a travel insurance section that nests three child bindings
 * (AgreementItemBinding, PanelsItemBinding and ProgressAnimationBinding4) beside a title and a
 * RecyclerView inside a ConstraintLayout. It binds no variables of its own, so its only entry
 * point is inflate from travel_lobby_insurance_section_view. Callers reach the nested layouts'
 * views through the child binding fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class TravelLobbyInsuranceSectionBinding extends ViewDataBinding {
    /**
     * A child binding rather than a view, so its own views are reached through its fields.
     */
    @NonNull
    public final AgreementItemBinding header;

    @NonNull
    public final PanelsItemBinding section;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressAnimationBinding4 emptyState;

    /**
     * A view field separate from the _root argument passed to the superclass; in inflate, the
     * parameter named root is the parent ViewGroup instead.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * super is called with _root first, then each nested binding and view is stored once.
     */
    protected TravelLobbyInsuranceSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AgreementItemBinding header, PanelsItemBinding section, AppCompatTextView title,
            RecyclerView list, ProgressAnimationBinding4 emptyState, ConstraintLayout root) { super(_bindingComponent, _root, _localFieldCount); this.header = header; this.section = section; this.title = title; this.list = list; this.emptyState = emptyState; this.root = root; }

    @NonNull
    public static TravelLobbyInsuranceSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    @NonNull
    @Deprecated
    public static TravelLobbyInsuranceSectionBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) { return (TravelLobbyInsuranceSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.travel_lobby_insurance_section_view, root, attachToRoot, component); }
}
