/*
 * Wraps a layout whose only referenced view is a RecyclerView. inflate returns the binding, and
 * callers reach the list through recyclerView to configure it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SalesZoneBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected SalesZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static SalesZoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SalesZoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the data binding library having generated a concrete subclass for
        // this layout.
        return (SalesZoneBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.perut_hiyuvim_sales_zone, root, attachToRoot, component);
    }
}
