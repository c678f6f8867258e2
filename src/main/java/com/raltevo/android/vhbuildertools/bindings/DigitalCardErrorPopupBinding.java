/*
 * Holds the views of the digital card error popup: an icon, a primary button, a link button, a
 * title and a description. No bound variables are declared, so callers fill the views directly
 * through the public final fields. The two static inflate methods inflate the
 * digital_card_error_popup layout and cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class DigitalCardErrorPopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final LinkButton linkButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    protected DigitalCardErrorPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , PrimaryButton primaryButton
        , LinkButton linkButton
        , TextView titleText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static DigitalCardErrorPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. Passing a parent root with attachToRoot
        // false gives the view layout params from root without adding it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DigitalCardErrorPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DigitalCardErrorPopupBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.digital_card_error_popup, root, attachToRoot, component);
    }

}
