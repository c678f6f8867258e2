/*
 * Holds typed references to the views of the fragment_add_flight layout and to a VacationFormState
 * view model, and inflates that layout into a concrete subclass. A caller gets an instance from
 * inflate and passes the model through setViewModel, which a subclass implements; getViewModel
 * only reads the protected field back. The getters at the end expose the same views under other
 * names, and one of them looks its view up by id on every call.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.raltevo.android.vhbuildertools.vacation.VacationFormState;
import com.renletix.leumicard.R;
import com.elvevo.app.views.sliding_button.SlideToActView;

public abstract class AddFlightBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final AppCompatTextView arrivalLabel;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView departureLabel;
    @NonNull
    public final SlideToActView slideButton;

    /**
     * This class never assigns it, so getViewModel returns null until code outside this class
     * stores a model here.
     */
    protected VacationFormState viewModel;
    @NonNull
    public final TextView titleText;
    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order
     * above: title, subtitle, form container, slide button, the two labels, then each input layout
     * before its edit text, the check box, the form layout and the footer.
     */
    protected AddFlightBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, SlideToActView slideToActView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputLayout textInputLayout, EditText editText, TextInputLayout textInputLayout2, EditText editText2, CheckBox checkBox, ConstraintLayout constraintLayout, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.formContainer = linearLayout;
        this.slideButton = slideToActView;
        this.departureLabel = appCompatTextView;
        this.arrivalLabel = appCompatTextView2;
        this.emailInputLayout = textInputLayout;
        this.emailInput = editText;
        this.passwordInputLayout = textInputLayout2;
        this.passwordInput = editText2;
        this.agreeCheckBox = checkBox;
        this.formLayout = constraintLayout;
        this.footerText = textView3;
    }

    @NonNull
    public static AddFlightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument overload with the library's default binding component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddFlightBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself; the cast assumes the binding the library maps to this layout
        // extends this class.
        return (AddFlightBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_add_flight, null, false, obj);
    }

    public abstract void setViewModel(VacationFormState vacationFormState);

    public VacationFormState getViewModel() {
        return viewModel;
    }

    /**
     * The layout's vacationStartEditText view (held as passwordInput).
     */
    public android.widget.EditText getVacationStartEditText() {
        return passwordInput;
    }

    /**
     * The layout's vacationEndEditText view (held as emailInput).
     */
    public android.widget.EditText getVacationEndEditText() {
        return emailInput;
    }

    /**
     * The layout's whatsappAgreementSection view (held as formLayout).
     */
    public androidx.constraintlayout.widget.ConstraintLayout getWhatsappAgreementSection() {
        return formLayout;
    }

    /**
     * The layout's addCountryButton view (found by id).
     */
    public android.widget.TextView getAddCountryButton() {
        // Nothing is cached, so each call searches the root again; findViewById returns null when
        // the root holds no view with this id.
        return getRoot().findViewById(com.renletix.leumicard.R.id.add_country_button);
    }
}
