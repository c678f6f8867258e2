/*
 * Gives typed access to twelve views of the fragment_trasnaction_confitmation layout: ten text
 * views and two image views. There are no variables, so every piece of content is set by callers
 * directly on these fields. Each inflate and bind overload without a component supplies
 * DataBindingUtil's default component and forwards to its counterpart that takes one, which passes
 * the layout id to ViewDataBinding. Binding to an existing view works only on a root inflated from
 * that same layout.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that TransactionDetailsBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TransactionConfirmationBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, so the subclass constructor must supply a
     * real view for each one.
     */
    @NonNull
    public final TextView approveButton;
    @NonNull
    public final TextView businessName;
    @NonNull
    public final TextView card;
    @NonNull
    public final TextView coin;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView purchasingBranch;
    @NonNull
    public final TextView rejectButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView title;

    /**
     * The twelve views arrive in field order after the three values the base class keeps. Swapping
     * two arguments of the same type still compiles but puts the wrong view in a field.
     */
    protected TransactionConfirmationBinding(Object bindingComponent, View root, int localFieldCount, TextView approveButton, TextView businessName, TextView card, TextView coin, ImageView icon, ImageView infoIcon, TextView infoText, TextView purchasingBranch, TextView rejectButton, TextView subtitle, TextView sum, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.approveButton = approveButton;
        this.businessName = businessName;
        this.card = card;
        this.coin = coin;
        this.icon = icon;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.purchasingBranch = purchasingBranch;
        this.rejectButton = rejectButton;
        this.subtitle = subtitle;
        this.sum = sum;
        this.title = title;
    }

    @NonNull
    public static TransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is only used
        // to build the layout parameters.
        return ViewDataBinding.<TransactionConfirmationBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_trasnaction_confitmation, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is returned detached and its XML layout parameters are
        // discarded.
        return ViewDataBinding.<TransactionConfirmationBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_trasnaction_confitmation, null, false, component);
    }

    public static TransactionConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this class, so view must be the root of an
        // inflated fragment_trasnaction_confitmation layout.
        return (TransactionConfirmationBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.fragment_trasnaction_confitmation);
    }
}
