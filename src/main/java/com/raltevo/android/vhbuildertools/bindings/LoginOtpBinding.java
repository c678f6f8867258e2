/*
 * Data-binding holder for the OTP login screen. It keeps the container, the submit button, the OTP
 * entry view and three text views. The static inflate methods create the concrete binding for
 * fragment_login_otp, and getListener returns the protected listener field, which only subclasses
 * write.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.otpdata.LoginOTPDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.otpview.OTPView;

/**
 * Abstract holder for the OTP login views. Subclasses implement setListener to bind an
 * LoginOTPDataObject.
 */
public abstract class LoginOtpBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setListener stores a value; nothing in this class assigns it.
     */
    protected LoginOTPDataObject listener;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final OTPView otpView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView errorText;

    protected LoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout container
            , PrimaryButton submitButton
            , OTPView otpView
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView errorText
    ) {
        // The base constructor runs first; each view reference is final and set once here, so the
        // binding never swaps views afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.submitButton = submitButton;
        this.otpView = otpView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    public abstract void setListener(LoginOTPDataObject Listener);


    @NonNull
    public static LoginOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding comes from the library's mapping for fragment_login_otp; the cast
        // needs it to be a subclass of this type.
        return (LoginOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_otp, root, attachToRoot, component);
    }

    public LoginOTPDataObject getListener() {
        return listener;
    }
}
