/*
 * Holds typed references to the ten views of the fragment_car_lead layout, and offers static
 * inflate methods that build that layout and return this binding. The short inflate overload
 * supplies the default binding component and delegates to the long one. The long one hands the
 * layout id to ViewDataBinding.inflateInternal. The constructor only passes the binding
 * bookkeeping to the superclass and stores each view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.textfield.TextInputField;

public abstract class CarLeadFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextInputField nameField;
    @NonNull
    public final PrimaryButton submitButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footnoteText;
    @NonNull
    public final TextInputField phoneField;
    @NonNull
    public final LinkButton cancelButton;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView disclaimerText;

    /**
     * The first three arguments go to ViewDataBinding, which uses the local field count to size
     * its tracking of observed fields. Each view argument is then stored once in a final field, so
     * a binding keeps the same views for its whole life.
     */
    protected CarLeadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, ImageView headerImage, TextInputField nameField, PrimaryButton submitButton, TextView subtitleText, TextView footnoteText, TextInputField phoneField, LinkButton cancelButton, TextView termsText, TextView disclaimerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerImage = headerImage;
        this.nameField = nameField;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.phoneField = phoneField;
        this.cancelButton = cancelButton;
        this.termsText = termsText;
        this.disclaimerText = disclaimerText;
    }

    @NonNull
    public static CarLeadFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarLeadFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((CarLeadFragmentBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_lead, root, attachToRoot, component)));
    }
}
