/*
 * Gives fragment_personetics a typed binding with static factories. inflate builds the view
 * hierarchy from the layout, and bind attaches a binding to a view already inflated from it. Each
 * short overload forwards to its deprecated twin with the default binding component.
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
 * Binding of layout fragment_personetics. The layout binds no views and no expressions.
 */
public abstract class FragmentPersoneticsBinding extends ViewDataBinding {

    protected FragmentPersoneticsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentPersoneticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersoneticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result is inferred as this type without an explicit
        // cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personetics, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersoneticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersoneticsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so data binding creates the binding that layout maps to. The cast
        // holds only while that binding extends this type.
        return (FragmentPersoneticsBinding) bind(component, view, R.layout.fragment_personetics);
    }
}
