/*
 * Exposes the views of the fragment_preliminary_registration_otp layout, including an InputField
 * for the code and an error text view, together with a ContentDetails presenter read back by
 * getPresenter. Unlike every other view field, btnSendOtp is not passed to the constructor but
 * found by id in the root view once the other fields are set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.registration.ContentDetails;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Views of fragment_preliminary_registration_otp. The presenter variable is a
 * ContentDetails.
 */
public abstract class PreliminaryRegistrationOtpBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout codeContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout otpContainer;

    @NonNull
    public final InputField otpField;

    @NonNull
    public final TextView errorText;

    /**
     * Null until assigned; only the abstract setPresenter or other code with protected access can
     * set it.
     */
    protected ContentDetails presenter;

    /** The send-code button (R.id.fast_register_otp_btn). */
    public final View btnSendOtp;

    protected PreliminaryRegistrationOtpBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout codeContainer, TextView descriptionText, LinearLayout otpContainer, InputField otpField, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.codeContainer = codeContainer;
        this.descriptionText = descriptionText;
        this.otpContainer = otpContainer;
        this.otpField = otpField;
        this.errorText = errorText;
        // Searched once in root's view tree at construction, so a button added later is not picked
        // up; findViewById returns null when no descendant has this id, and the field has no
        // NonNull mark, so check it before use.
        this.btnSendOtp = root.findViewById(R.id.fast_register_otp_btn);
    }

    @NonNull public static PreliminaryRegistrationOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PreliminaryRegistrationOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only while inflateInternal maps this layout to this class.
        return (PreliminaryRegistrationOtpBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preliminary_registration_otp, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(ContentDetails presenter);

    public ContentDetails getPresenter() {
        return presenter;
    }
}
