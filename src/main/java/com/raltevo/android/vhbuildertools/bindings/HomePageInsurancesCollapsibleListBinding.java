/*
 * Declares an abstract data binding for the home_page_insurances_collapsible_list layout that
 * holds no view fields or variables, so it adds only static inflate and bind factories over
 * ViewDataBinding.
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
 * Binding of layout home_page_insurances_collapsible_list. The layout binds no views and no expressions.
 */
public abstract class HomePageInsurancesCollapsibleListBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed through unchanged; with no observed fields, the subclass passes 0.
     */
    protected HomePageInsurancesCollapsibleListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static HomePageInsurancesCollapsibleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageInsurancesCollapsibleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through ViewDataBinding.inflateInternal; attachToRoot adds the view
        // to root only when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_insurances_collapsible_list, root, attachToRoot, component);
    }

    @NonNull
    public static HomePageInsurancesCollapsibleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomePageInsurancesCollapsibleListBinding bind(@NonNull View view, @Nullable Object component) {
        // With three arguments, this call resolves to ViewDataBinding's static bind rather than
        // the two-argument overload here, so it cannot recurse.
        return (HomePageInsurancesCollapsibleListBinding) bind(component, view, R.layout.home_page_insurances_collapsible_list);
    }
}
