/*
 * Holds the three BottomNavigationView bars and the divider view of the navigation layout, and
 * inflates that layout into a typed binding. Callers use either inflate method and then reach the
 * bars through the public final fields. No data is bound here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renletix.leumicard.R;

public abstract class NavigationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView topNavigation;
    @NonNull
    public final BottomNavigationView middleNavigation;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final View navigationDivider;

    /**
     * Each view is stored once. The three bars share the BottomNavigationView type, so passing
     * them out of order would compile and silently swap them.
     */
    protected NavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull BottomNavigationView topNavigation, @NonNull BottomNavigationView middleNavigation, @NonNull BottomNavigationView bottomNavigation, @NonNull View navigationDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topNavigation = topNavigation;
        this.middleNavigation = middleNavigation;
        this.bottomNavigation = bottomNavigation;
        this.navigationDivider = navigationDivider;
    }

    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding built for this layout extending this class.
        return (NavigationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_layout, root, attachToRoot, component);
    }
}
