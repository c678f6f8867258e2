/*
 * Base binding for fragment_clal_preliminary_registration: it holds the form's title, two layouts,
 * two input fields and an error text. It exposes the inputs a second time under idNumberField and
 * phoneNumberField, and looks up a submit view by id when constructed. A subclass binds
 * MessageTexts through setState, and getState returns the stored state.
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

import com.raltevo.android.vhbuildertools.account.MessageTexts;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

public abstract class PreliminaryRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorText;
    @NonNull
    public final InputField firstInput;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final InputField secondInput;
    @NonNull
    public final TextView titleText;
    protected MessageTexts state;
    /** The screens' names for the ID and phone inputs (firstInput and secondInput). */
    @NonNull
    public final InputField idNumberField;
    @NonNull
    public final InputField phoneNumberField;
    /** The form's submit button, which the pre-paid recovery screen presses from the phone field. */
    public final TextView clalRegisterBtn;

    protected PreliminaryRegistrationBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, LinearLayout contentLayout, LinearLayout footerLayout, InputField firstInput, InputField secondInput, TextView errorText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.errorText = errorText;
        // These are aliases, not copies: idNumberField and firstInput refer to the same
        // InputField, as do phoneNumberField and secondInput, so input read through either name is
        // the same.
        this.idNumberField = firstInput;
        this.phoneNumberField = secondInput;
        // findViewById searches the root view's hierarchy once, at construction; it returns null
        // if no view carries R.id.clal_register_btn, and a view of another type with that id fails
        // the implicit cast to TextView.
        this.clalRegisterBtn = view.findViewById(R.id.clal_register_btn);
    }

    public abstract void setState(MessageTexts messageTexts);

    @NonNull
    public static PreliminaryRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component, null unless one was set app-wide.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreliminaryRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast requires the binding returned for this layout to extend
        // PreliminaryRegistrationBinding.
        return (PreliminaryRegistrationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clal_preliminary_registration, viewGroup, attachToParent, component);
    }

    /**
     * Returns the state field, null until an implementation of setState assigns it.
     */
    public MessageTexts getState() {
        return state;
    }
}
