/*
 * Base binding for fragment_digital_card_otp: it keeps the screen's six views as public fields and
 * a Screen model that a subclass binds through setScreen. The inflate pair creates the concrete
 * binding with the default or a given component. getButtonWrapper and getScreen hand callers the
 * stored rootLayout and screen.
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

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.otpview.OTPView;
import com.elvevo.app.models.response.Interface685Response;

public abstract class DigitalCardOtpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final OTPView otpView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView resendText;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    protected Interface685Response.Screen screen;

    /**
     * The six views are stored exactly as passed, so a subclass must supply them in this order:
     * root, button, OTP view, then the three texts.
     */
    protected DigitalCardOtpBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, PrimaryButton submitButton, OTPView otpView, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView resendText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.otpView = otpView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.resendText = resendText;
    }

    /**
     * An implementation receives the Screen model to bind; the screen field stays null until an
     * implementation assigns it.
     */
    public abstract void setScreen(Interface685Response.Screen screen);

    @NonNull
    public static DigitalCardOtpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component, null unless one was set for the whole app.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DigitalCardOtpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast requires the binding that inflateInternal returns for this layout to extend
        // DigitalCardOtpBinding.
        return (DigitalCardOtpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_digital_card_otp, viewGroup, attachToParent, component);
    }

    /**
     * The bottom button wrapper (R.id.buttonWrapper): the view the implementation hands in as
     * rootLayout.
     */
    public RelativeLayout getButtonWrapper() {
        return rootLayout;
    }

    /**
     * Returns whatever Screen was last stored in the field, or null before any assignment.
     */
    public Interface685Response.Screen getScreen() {
        return screen;
    }
}
