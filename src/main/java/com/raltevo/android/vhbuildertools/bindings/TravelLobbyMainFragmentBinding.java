/*
 * Declares the three views of the travel_lobby_main_fragment layout that callers use: a shadow
 * view, a TabLayout and a FrameLayout container. Static factories inflate or bind that layout and
 * return it as this type. The shorter inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated ones, which hand the layout id to ViewDataBinding. The views are
 * fixed at construction, and the class declares no variable setters.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding that TravelingTabsBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TravelLobbyMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View shadowView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * These public final fields are set once in the constructor and never change afterwards.
     */
    @NonNull
    public final FrameLayout travelingContainer;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed fields, and the three
     * views arrive already found by the subclass.
     */
    protected TravelLobbyMainFragmentBinding(Object bindingComponent, View root, int localFieldCount, View shadowView, TabLayout tabLayout, FrameLayout travelingContainer) {
        super(bindingComponent, root, localFieldCount);
        this.shadowView = shadowView;
        this.tabLayout = tabLayout;
        this.travelingContainer = travelingContainer;
    }

    @NonNull
    public static TravelLobbyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters for the view.
        return ViewDataBinding.<TravelLobbyMainFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TravelLobbyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters of the root element in the XML are not applied
        // until the caller adds the view to a container.
        return ViewDataBinding.<TravelLobbyMainFragmentBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_main_fragment, null, false, component);
    }

    public static TravelLobbyMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TravelLobbyMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding made for this layout id,
        // so the view must come from travel_lobby_main_fragment.
        return (TravelLobbyMainFragmentBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.travel_lobby_main_fragment);
    }
}
