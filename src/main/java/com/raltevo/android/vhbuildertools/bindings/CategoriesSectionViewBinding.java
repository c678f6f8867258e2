/*
 * Gives typed entry points to the categories_section_view layout. inflate builds a new view tree
 * with its binding, and bind attaches a binding to a view that already exists. Each two-argument
 * form fills in DataBindingUtil's default component and delegates to the deprecated form that
 * takes the component explicitly, so every path ends in ViewDataBinding.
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
 * Binding of layout categories_section_view. The layout binds no views and no expressions.
 */
public abstract class CategoriesSectionViewBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed local fields; the
     * implementation passes 0.
     */
    protected CategoriesSectionViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CategoriesSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoriesSectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, so no cast is written here; the caller
        // gets the binding that the library maps to this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.categories_section_view, root, attachToRoot, component);
    }

    @NonNull
    public static CategoriesSectionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoriesSectionViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only while categories_section_view maps to this binding type.
        return (CategoriesSectionViewBinding) bind(component, view, R.layout.categories_section_view);
    }
}
