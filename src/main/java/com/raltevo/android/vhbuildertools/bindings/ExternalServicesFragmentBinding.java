/*
 * Wraps the external services screen layout, whose only exposed view is a RecyclerView. It
 * inflates that layout through inflateInternal. The short inflate overload adds the default
 * binding component and delegates to the longer one.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class ExternalServicesFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView is stored as given. This class attaches no adapter or layout manager to it.
     */
    protected ExternalServicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ExternalServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Same result as the longer overload, with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExternalServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // With attachToRoot true the inflated screen is added to root. Otherwise root only
        // supplies layout parameters.
        return (ExternalServicesFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_external_services, root, attachToRoot, _bindingComponent);
    }

}
