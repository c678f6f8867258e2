/*
 * Gives typed entry points to the collapsible_test_item layout. inflate creates the views with a
 * binding, and bind wraps a view that already exists. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding directly.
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
 * Binding of layout collapsible_test_item. The layout binds no views and no expressions.
 */
public abstract class CollapsibleTestItemBinding extends ViewDataBinding {

    /**
     * The value passes unchanged to ViewDataBinding; the implementation passes 0 because nothing
     * is observed.
     */
    protected CollapsibleTestItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CollapsibleTestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollapsibleTestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is needed because inflateInternal infers its return type from the assignment
        // target.
        return ViewDataBinding.inflateInternal(inflater, R.layout.collapsible_test_item, root, attachToRoot, component);
    }

    @NonNull
    public static CollapsibleTestItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollapsibleTestItemBinding bind(@NonNull View view, @Nullable Object component) {
        // This succeeds only while collapsible_test_item maps to this binding type; otherwise the
        // cast fails.
        return (CollapsibleTestItemBinding) bind(component, view, R.layout.collapsible_test_item);
    }
}
