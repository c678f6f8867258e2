/*
 * Base type for the perut_hiyuvim_split_payment_list_item layout binding. It exposes no view
 * fields, only a nullable Panels model that a subclass handles through the abstract setPanels.
 * getSplitPanels and getPanels both return that same field, so they can never disagree. The static
 * inflate and bind methods create or attach an instance for the layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elvevo.app.models.response.Interface458Response;

/**
 * Abstract binding that PerutHiyuvimSplitPaymentListItemBindingImpl fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class SplitPaymentListItemBinding extends ViewDataBinding {

    /**
     * Only subclasses write this field; both getters read it directly.
     */
    @Nullable
    protected Interface458Response.DO.Screen.Panels splitPanels;

    /**
     * No view handles are passed up, so this layout's views are reached through getRoot or a
     * subclass.
     */
    protected SplitPaymentListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPanels(@Nullable Interface458Response.DO.Screen.Panels splitPanels);

    @Nullable
    public Interface458Response.DO.Screen.Panels getSplitPanels() {
        return splitPanels;
    }

    @NonNull
    public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SplitPaymentListItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.perut_hiyuvim_split_payment_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<SplitPaymentListItemBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.perut_hiyuvim_split_payment_list_item, null, false, component);
    }

    public static SplitPaymentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplitPaymentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the binding class mapped to this layout id does not extend this one.
        return (SplitPaymentListItemBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.perut_hiyuvim_split_payment_list_item);
    }

    /**
     * Reads the same field as getSplitPanels, so the two getters always return the same value.
     */
    public Interface458Response.DO.Screen.Panels getPanels() {
        return splitPanels;
    }
}
