/*
 * Gives typed access to the external-service register row layout: a divider, an icon, and title,
 * subtitle and action text views. It also provides inflate helpers. Neither overload takes data.
 * Both inflate the same layout through inflateInternal and cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renletix.leumicard.R;

public abstract class ExternalServiceRegisterRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView action;

    /**
     * Views arrive in the order divider, icon, title, subtitle, action. Three of them are
     * TextViews, so passing them in the wrong order would still compile but bind the wrong fields.
     */
    protected ExternalServiceRegisterRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView icon
        , TextView title
        , TextView subtitle
        , TextView action
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @NonNull
    public static ExternalServiceRegisterRowBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, then takes the same path as the longer
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExternalServiceRegisterRowBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object _bindingComponent) {
        // root supplies the row's layout parameters, and when attachToRoot is true the row is also
        // added to it.
        return (ExternalServiceRegisterRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.row_external_service_register, root, attachToRoot, _bindingComponent);
    }
}
