/*
 * Exposes the temp_collapsible_list_ktx layout as a binding type with no view fields or variables.
 * Its only use is creating an instance, either by inflating the layout or by attaching to a root
 * already inflated from it. The overloads without a component supply DataBindingUtil's default one
 * and forward to the versions that take it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * Binding of layout temp_collapsible_list_ktx. The layout binds no views and no expressions.
 */
public abstract class TempCollapsibleListKtxBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to the base class; TempCollapsibleListKtxBindingImpl sends 0
     * because it tracks nothing observable.
     */
    protected TempCollapsibleListKtxBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TempCollapsibleListKtxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempCollapsibleListKtxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.temp_collapsible_list_ktx, root, attachToRoot, component);
    }

    @NonNull
    public static TempCollapsibleListKtxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TempCollapsibleListKtxBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified bind here resolves to the inherited static ViewDataBinding.bind, because
        // no overload of this class takes three arguments.
        return (TempCollapsibleListKtxBinding) bind(component, view, R.layout.temp_collapsible_list_ktx);
    }
}
