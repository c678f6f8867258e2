/*
 * Gives typed access to six views of the row_freelancers layout: five text views and one image
 * view. There are no variables, so callers set content on the views directly. Instances come from
 * inflating the layout, with or without a parent, or from binding a root already inflated from it.
 * Each overload without a component supplies DataBindingUtil's default component and forwards to
 * the one that takes it, which hands the layout id to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that FreelancersItemBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TextInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView freelancersDetailsSso;
    @NonNull
    public final TextView freelancersItemTitle;
    @NonNull
    public final TextView freelancersNote;
    @NonNull
    public final TextView freelancersSum;
    @NonNull
    public final ImageView iconPayments;
    @NonNull
    public final TextView openTransactions;

    /**
     * The arguments arrive in field order and are each stored unchanged; which layout view fills
     * each one is decided by the subclass that calls this constructor.
     */
    protected TextInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView freelancersDetailsSso, TextView freelancersItemTitle, TextView freelancersNote, TextView freelancersSum, ImageView iconPayments, TextView openTransactions) {
        super(bindingComponent, root, localFieldCount);
        this.freelancersDetailsSso = freelancersDetailsSso;
        this.freelancersItemTitle = freelancersItemTitle;
        this.freelancersNote = freelancersNote;
        this.freelancersSum = freelancersSum;
        this.iconPayments = iconPayments;
        this.openTransactions = openTransactions;
    }

    @NonNull
    public static TextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is referenced through a fully qualified R because this file imports no R
        // class.
        return ViewDataBinding.<TextInfoBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.row_freelancers, root, attachToRoot, component);
    }

    @NonNull
    public static TextInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and its XML
        // layout parameters are dropped, so the caller must add it to a container.
        return ViewDataBinding.<TextInfoBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.row_freelancers, null, false, component);
    }

    public static TextInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the layout id maps to this binding class, so view must be
        // the root of an inflated row_freelancers layout.
        return (TextInfoBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.row_freelancers);
    }
}
