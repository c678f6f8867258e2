/*
 * Holds the views of the credit_cards_actions_fragment layout together with one bound value, a
 * CardMenuResponse.Tab, for a screen with a header row above a scroll container and a RecyclerView
 * of actions. A caller gets an instance from inflate, which inflates the layout and casts the
 * result to this type. It then hands the tab to setTab, whose body a concrete subclass supplies,
 * and getTab reads back whatever that subclass stored in the tab field. getToolBar is a second
 * name for headerLayout.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.CardMenuResponse;

public abstract class CreditCardsActionsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView actionsList;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Stays null until a subclass's setTab stores a value, so getTab returns null before the first
     * setTab call.
     */
    protected CardMenuResponse.Tab tab;

    protected CreditCardsActionsBinding(Object obj, View view, int localFieldCount,
                                        RecyclerView actionsList, NestedScrollView scrollContainer, ConstraintLayout rootLayout,
                                        AppCompatImageView startIcon, AppCompatImageView endIcon, View divider, AppCompatTextView titleText, RelativeLayout headerLayout) {
        // The base class receives the binding component, the root view and the count of observed
        // fields before the view references below are stored; Java requires this call to come
        // first.
        super(obj, view, localFieldCount);
        this.actionsList = actionsList;
        this.scrollContainer = scrollContainer;
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
    }

    @NonNull
    public static CreditCardsActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Passes DataBindingUtil's default binding component so callers need not supply one; z
        // decides whether the inflated root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreditCardsActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast assumes the layout inflates to this binding type; a layout bound to another
        // class would throw ClassCastException here.
        return (CreditCardsActionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_actions_fragment, container, z, obj);
    }

    public abstract void setTab(CardMenuResponse.Tab bank);

    public CardMenuResponse.Tab getTab() {
        return tab;
    }

    /**
     * The header row, id toolBar in the layout.
     */
    public RelativeLayout getToolBar() {
        // Returns the same RelativeLayout object as the public headerLayout field, so changes made
        // through either reach one view.
        return headerLayout;
    }
}
