/*
 * Holds final references to seven views of the multi_row_refunds layout and offers static
 * factories that inflate that layout or bind an existing view to it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its component-taking twin, so
 * every path ends in inflateInternal or ViewDataBinding.bind with the same layout id. The class
 * declares no data variables, so the views are all it carries.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Abstract binding that RefundsRowBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class MultiRowRefundsBinding extends ViewDataBinding {
    @NonNull
    public final TextView refundsAction;
    @NonNull
    public final TextView refundsAmount;
    @NonNull
    public final TextView refundsDate;
    @NonNull
    public final LinearLayout refundsNameNumberLay;
    @NonNull
    public final TextView refundsNumber;
    @NonNull
    public final RelativeLayout refundsRow;
    @NonNull
    public final TextView refundsTitle;

    protected MultiRowRefundsBinding(Object bindingComponent, View root, int localFieldCount, TextView refundsAction, TextView refundsAmount, TextView refundsDate, LinearLayout refundsNameNumberLay, TextView refundsNumber, RelativeLayout refundsRow, TextView refundsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.refundsAction = refundsAction;
        this.refundsAmount = refundsAmount;
        this.refundsDate = refundsDate;
        this.refundsNameNumberLay = refundsNameNumberLay;
        this.refundsNumber = refundsNumber;
        this.refundsRow = refundsRow;
        this.refundsTitle = refundsTitle;
    }

    @NonNull
    public static MultiRowRefundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: with false, root only supplies layout params
        // and the new view is left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultiRowRefundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MultiRowRefundsBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.multi_row_refunds, root, attachToRoot, component);
    }

    @NonNull
    public static MultiRowRefundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MultiRowRefundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the inflated view has no parent and gets no layout params
        // from one.
        return ViewDataBinding.<MultiRowRefundsBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.multi_row_refunds, null, false, component);
    }

    public static MultiRowRefundsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiRowRefundsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this type.
        return (MultiRowRefundsBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.multi_row_refunds);
    }
}
