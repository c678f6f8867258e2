/*
 * Binding for the card identification form. It holds a submit PrimaryButton and its wrapper, three
 * TextInputField inputs, a label and an error text, plus one LoginCardIdentificationDataObject
 * variable. Its inflate overloads take no parent, so the returned root is detached and the caller
 * must attach getRoot() to a container. getCardIdentification returns the protected field, which
 * stays null until a subclass assigns it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.login7.LoginCardIdentificationDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;

public abstract class FragmentLoginCardIdentificationBinding extends ViewDataBinding {
    /**
     * Declared before the views. Java field order has no effect on construction here.
     */
    protected LoginCardIdentificationDataObject cardIdentification;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final LinearLayout buttonWrapper;
    @NonNull
    public final TextInputField idNumberField;
    @NonNull
    public final TextInputField cvv;
    @NonNull
    public final TextInputField date;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView errorText;

    /**
     * The int is the local field count for ViewDataBinding. cvv and date are both TextInputField,
     * so swapping those arguments compiles but binds the wrong inputs.
     */
    protected FragmentLoginCardIdentificationBinding(Object obj, View view, int i, PrimaryButton submitButton, LinearLayout buttonWrapper, TextInputField idNumberField, TextInputField cvv, TextInputField date, TextView labelText, TextView errorText) {
        super(obj, view, i);
        this.submitButton = submitButton;
        this.buttonWrapper = buttonWrapper;
        this.idNumberField = idNumberField;
        this.cvv = cvv;
        this.date = date;
        this.labelText = labelText;
        this.errorText = errorText;
    }

    @NonNull
    public static FragmentLoginCardIdentificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginCardIdentificationBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // layout attributes on its root element are not resolved against any parent during
        // inflation.
        return (FragmentLoginCardIdentificationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login_card_identification, null, false, obj);
    }

    /**
     * Implemented by the concrete subclass, which decides how cardIdentification reaches the fields.
     */
    public abstract void setCardIdentification(LoginCardIdentificationDataObject cardIdentification);

    public LoginCardIdentificationDataObject getCardIdentification() {
        return cardIdentification;
    }
}
