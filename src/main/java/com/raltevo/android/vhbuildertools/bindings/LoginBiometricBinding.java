/*
 * Holds the six views of the biometric-identification layout: a terms checkbox, a Lottie
 * animation, confirm and cancel buttons, a title and a description. It also keeps a state object
 * that callers read back through getState. The single-argument inflate uses the default component,
 * and both inflate overloads create the layout with no parent.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login.LoginJoinBiometricIdentificationDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;

/**
 * Base binding for the fragment_login_join_biometric_identification layout. A subclass implements
 * setState, which binds LoginJoinBiometricIdentificationDataObject.
 */
public abstract class LoginBiometricBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView biometricAnimation;
    @NonNull
    public final LinkButton cancelLink;
    @NonNull
    public final PrimaryButton confirmButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final CheckBoxView termsCheckBox;
    @NonNull
    public final TextView titleText;
    protected LoginJoinBiometricIdentificationDataObject state;

    /**
     * The views are stored as passed, checkbox first and texts last, so a subclass must supply
     * them in this order.
     */
    protected LoginBiometricBinding(Object bindingComponent, View view, int localFieldCount, CheckBoxView termsCheckBox, LottieAnimationView biometricAnimation, PrimaryButton confirmButton, LinkButton cancelLink, TextView titleText, TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.termsCheckBox = termsCheckBox;
        this.biometricAnimation = biometricAnimation;
        this.confirmButton = confirmButton;
        this.cancelLink = cancelLink;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static LoginBiometricBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes DataBindingUtil's default component, null unless set app-wide.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setState(LoginJoinBiometricIdentificationDataObject loginJoinBiometricData);

    @Deprecated
    @NonNull
    public static LoginBiometricBinding inflate(@NonNull LayoutInflater layoutInflater, Object component) {
        // With a null parent and attachToParent false, the root is returned unattached and the
        // caller adds it to a container itself.
        return (LoginBiometricBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login_join_biometric_identification, null, false, component);
    }

    /**
     * Returns the state field, null until an implementation of setState assigns it.
     */
    public LoginJoinBiometricIdentificationDataObject getState() {
        return state;
    }
}
