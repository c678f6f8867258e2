/*
 * Holds the views of the second registration step and the form model bound to them. The views are
 * a title, a consent check box with its text, email, phone and password input fields, a footer and
 * two layouts. The constructor stores the views handed in by a subclass and, in addition, looks up
 * the register button in the root by its id. inflate uses the
 * fragment_preliminary_registration_second_step layout, and setFormModel is left to the subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.registration.FormModel;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputField;

public abstract class FragmentPreliminaryRegistrationSecondStepBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final CheckBox consentCheckBox;
    @NonNull
    public final TextView consentText;
    @NonNull
    public final LinearLayout firstStepLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final InputField emailField;
    @NonNull
    public final InputField phoneField;
    @NonNull
    public final InputField passwordField;
    @NonNull
    public final TextView footerText;
    /**
     * Returned as is by getFormModel; nothing in this class assigns it, so it is null until the
     * subclass's setter runs.
     */
    protected FormModel formModel;

    /** The register button (R.id.fast_register_second_step_btn). */
    public final View btnRegister2;

    protected FragmentPreliminaryRegistrationSecondStepBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView title, CheckBox consentCheckBox, TextView consentText,
            LinearLayout firstStepLayout, LinearLayout buttonsLayout, InputField emailField,
            InputField phoneField, InputField passwordField, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.consentCheckBox = consentCheckBox;
        this.consentText = consentText;
        this.firstStepLayout = firstStepLayout;
        this.buttonsLayout = buttonsLayout;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.footerText = footerText;
        // findViewById searches the whole inflated tree and returns null when no view carries this
        // id, so callers should check the button before using it.
        this.btnRegister2 = _root.findViewById(R.id.fast_register_second_step_btn);
    }

    @NonNull
    public static FragmentPreliminaryRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, so callers without a custom
        // component can use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPreliminaryRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout resource fixed here decides which generated subclass, and therefore which
        // views, the caller receives.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_preliminary_registration_second_step, root,
                attachToRoot, component);
    }

    public abstract void setFormModel(FormModel formModel);

    public FormModel getFormModel() {
        return formModel;
    }
}
