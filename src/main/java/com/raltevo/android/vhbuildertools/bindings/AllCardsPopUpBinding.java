/*
 * Holds typed references to the six views of the all-cards pop-up layout, plus one
 * TransferScreenInfo model slot. Callers get an instance from inflate and then hand it a model
 * through setModel.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.transfer.TransferScreenInfo;

public abstract class AllCardsPopUpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView action;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * Nothing in this class assigns the model, so it stays null until a subclass setter stores
     * one.
     */
    protected TransferScreenInfo model;

    /**
     * The views arrive in the order title, icon, subtitle, detail, footer, action, which differs
     * from the field order. Five of them are TextViews, so swapping two in a subclass call still
     * compiles but binds the wrong views.
     */
    protected AllCardsPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title2, AppCompatImageView icon2, TextView subtitle2, TextView detail2, TextView footer2, TextView action2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title2;
        this.icon = icon2;
        this.subtitle = subtitle2;
        this.detail = detail2;
        this.footer = footer2;
        this.action = action2;
    }

    @NonNull
    public static AllCardsPopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCardsPopUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AllCardsPopUpBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_all_cards_pop_up, root, attachToRoot, component);
    }

    public abstract void setModel(TransferScreenInfo transferScreenInfo);
}
