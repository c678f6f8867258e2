/*
 * Exposes the insurance_agency layout's text views as public final fields and declares the agency
 * response variable. setAgency is abstract, so storing the response in mAgency and updating the
 * views are left to a concrete subclass. getAgency returns that field, which stays null until the
 * subclass assigns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface465Response;

/**
 * Binding for insurance_agency. The five text views are filled from the agency response held in
 * mAgency.
 */
public abstract class InsuranceAgencyBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView hoursText;
    /**
     * Protected so the subclass setter can write it; within this class only getAgency reads it.
     */
    protected Interface465Response mAgency;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    /**
     * Argument order is name, address, phone, email, hours, unlike the declaration order; all are
     * TextView, so a mismatch compiles silently.
     */
    protected InsuranceAgencyBinding(Object bindingComponent, View view, int i, TextView nameText, TextView addressText, TextView phoneText, TextView emailText, TextView hoursText) {
        super(bindingComponent, view, i);
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.hoursText = hoursText;
    }

    public abstract void setAgency(Interface465Response response);

    @NonNull
    public static InsuranceAgencyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InsuranceAgencyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only while the insurance_agency layout generates this binding type.
        return (InsuranceAgencyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.insurance_agency, viewGroup, attachToParent, bindingComponent);
    }

    public Interface465Response getAgency() {
        return mAgency;
    }
}
