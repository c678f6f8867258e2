/*
 * Gives typed access to three text views of the success_stage_popup layout and holds one popup
 * variable. A binding comes either from inflating that layout or from attaching to a root already
 * inflated from it. Each static inflate and bind overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one, which passes
 * the layout id to ViewDataBinding. setPopup is left to the subclass, and getPopup reads back the
 * protected popup field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elvevo.app.models.response.Interface444Response;
import com.renletix.leumicard.R;

/**
 * Abstract binding that SuccessStagePopupBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class SuccessStagePopupBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView view1;

    @Nullable
    protected Interface444Response.PopUP popup;

    /**
     * Each view argument is stored once in its final field. localFieldCount is the number of
     * observable fields the base class tracks, and SuccessStagePopupBindingImpl passes 0.
     */
    protected SuccessStagePopupBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView view1) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.view1 = view1;
    }

    public abstract void setPopup(@Nullable Interface444Response.PopUP popup);

    /**
     * Returns whatever a setter last stored, or null before any value is stored, since the field
     * starts unset.
     */
    @Nullable
    public Interface444Response.PopUP getPopup() {
        return popup;
    }

    @NonNull
    public static SuccessStagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessStagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // to build the layout parameters of the inflated root.
        return ViewDataBinding.<SuccessStagePopupBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.success_stage_popup, root, attachToRoot, component);
    }

    @NonNull
    public static SuccessStagePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessStagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the returned root is detached, and its XML layout parameters are
        // dropped because LayoutInflater needs a parent to build them.
        return ViewDataBinding.<SuccessStagePopupBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.success_stage_popup, null, false, component);
    }

    public static SuccessStagePopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessStagePopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the layout id maps to this class, so view must be the root of an
        // inflated success_stage_popup layout.
        return (SuccessStagePopupBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.success_stage_popup);
    }
}
