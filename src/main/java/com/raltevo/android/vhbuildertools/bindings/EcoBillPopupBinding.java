/*
 * Exposes the five id-bearing views of layout eco_bill_popup, an icon and four text views, as
 * typed final fields, with static inflate and bind entry points. The shorter public forms pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads that call ViewDataBinding with
 * the layout id. The concrete subclass fills the fields through the protected constructor.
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
 * Binding of layout eco_bill_popup. Its views are the ones with ids; the layout binds no expressions.
 */
public abstract class EcoBillPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView popupIcon;
    @NonNull
    public final android.widget.TextView popupTitle;
    @NonNull
    public final android.widget.TextView popupMessage;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView popupSecondaryButton;

    /**
     * Parameters follow field order, and the Impl passes slots 1 to 5 in that order. The four
     * TextViews share a type, so a swap between them would still compile but wire the wrong view.
     */
    protected EcoBillPopupBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView popupIcon, android.widget.TextView popupTitle, android.widget.TextView popupMessage, android.widget.TextView text, android.widget.TextView popupSecondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.popupIcon = popupIcon;
        this.popupTitle = popupTitle;
        this.popupMessage = popupMessage;
        this.text = text;
        this.popupSecondaryButton = popupSecondaryButton;
    }

    @NonNull
    public static EcoBillPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcoBillPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the popup's root to root; false only uses root for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.eco_bill_popup, root, attachToRoot, component);
    }

    @NonNull
    public static EcoBillPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcoBillPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from eco_bill_popup, since the lookup is keyed by
        // that id.
        return (EcoBillPopupBinding) bind(component, view, R.layout.eco_bill_popup);
    }
}
