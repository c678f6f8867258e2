/*
 * Declares the typed binding for the preliminary registration screen: six public view references
 * and a protected view model slot. The static inflate overloads create the layout through data
 * binding and return the concrete subclass it maps to. setViewModel is left to that subclass, and
 * getViewModel returns whatever it stored, or null before any set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.registration.PreliminaryRegistrationViewModel;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Binding for R.layout.fragment_preliminary_registration. Every view field is assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentPreliminaryRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout fastRegisterBtn;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final InputField idNumberField;
    @NonNull
    public final InputField phoneNumberField;
    @NonNull
    public final TextView footerText;
    /**
     * Starts null and is set only through setViewModel, which subclasses implement.
     */
    protected PreliminaryRegistrationViewModel viewModel;

    /**
     * obj is the binding component and i the number of observable local fields, both handed
     * straight to ViewDataBinding. The six views are stored by position, and the two LinearLayouts
     * and the two InputFields share types, so swapping those arguments still compiles but assigns
     * them to the wrong fields.
     */
    protected FragmentPreliminaryRegistrationBinding(Object obj, View view, int i, TextView titleText, LinearLayout fastRegisterBtn, LinearLayout secondSection, InputField idNumberField, InputField phoneNumberField, TextView footerText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.fastRegisterBtn = fastRegisterBtn;
        this.secondSection = secondSection;
        this.idNumberField = idNumberField;
        this.phoneNumberField = phoneNumberField;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentPreliminaryRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the process-wide default component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPreliminaryRegistrationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while this layout's binding class extends this type.
        return (FragmentPreliminaryRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preliminary_registration, root, attachToRoot, component);
    }

    /**
     * getViewModel returns the viewModel field, so a value passed here shows up there only if the
     * implementation assigns that field.
     */
    public abstract void setViewModel(PreliminaryRegistrationViewModel foundResultViewModel);

    public PreliminaryRegistrationViewModel getViewModel() {
        return viewModel;
    }
}
