/*
 * Gives static factories that inflate or bind the travel_lobby_checklist_options_preview layout
 * and return the result typed as this binding. The shorter overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding. No
 * view fields or variables are declared here, so callers reach the layout only through getRoot of
 * the base class.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that PlainConstraintBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class TravelLobbyChecklistPreviewBinding extends ViewDataBinding {

    /**
     * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and this
     * constructor only passes it on.
     */
    protected TravelLobbyChecklistPreviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TravelLobbyChecklistPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyChecklistPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<TravelLobbyChecklistPreviewBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_preview, root, attachToRoot, component);
    }

    @NonNull
    public static TravelLobbyChecklistPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TravelLobbyChecklistPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the view comes back unattached and the
        // caller must add it to a container.
        return ViewDataBinding.<TravelLobbyChecklistPreviewBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_preview, null, false, component);
    }

    public static TravelLobbyChecklistPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TravelLobbyChecklistPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from travel_lobby_checklist_options_preview, because the cast expects
        // the binding made for that layout id.
        return (TravelLobbyChecklistPreviewBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.travel_lobby_checklist_options_preview);
    }
}
