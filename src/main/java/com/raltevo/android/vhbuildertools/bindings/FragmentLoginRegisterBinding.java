/*
 * Gives typed access to the views of the fragment_login_register layout: a primary button, a
 * checkbox, a radio button, three text input fields, and helper, error and forgot-password texts.
 * It also carries two binding variables, the hosting LoginRegisterFragment and a LoginViewModel.
 * The variables go in through the abstract setters, which a concrete subclass implements, and come
 * back through getters that read the protected fields. An instance must be inflated before either
 * variable can be set, and until a value is stored each getter returns null.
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

import com.raltevo.android.vhbuildertools.login.LoginViewModel;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;
import com.elvevo.app.design_system.radio_button.RadioButton;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.fragments.login_mvp.login_register_fragment.LoginRegisterFragment;

public abstract class FragmentLoginRegisterBinding extends ViewDataBinding
{

    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CheckBoxView checkBoxView;
    @NonNull
    public final AppCompatTextView helperText;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextInputField textInputField;
    @NonNull
    public final TextInputField textInputField2;
    @NonNull
    public final TextInputField textInputField3;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView forgotPasswordText;
    /**
     * Backing fields for the two binding variables; they are protected so the concrete subclass
     * can write them in its setters.
     */
    protected LoginRegisterFragment fragment;
    protected LoginViewModel viewModel;

    /**
     * Stores each view in the order the arguments arrive. The three TextInputField arguments share
     * one type, as do the three AppCompatTextView ones, so swapping their order would compile but
     * bind the wrong fields.
     */
    protected FragmentLoginRegisterBinding(Object obj, View view, int i, PrimaryButton primaryButton, RelativeLayout relativeLayout, CheckBoxView checkBoxView, AppCompatTextView helperText, RadioButton radioButton, TextInputField textInputField, TextInputField textInputField2, TextInputField textInputField3, AppCompatTextView errorText, AppCompatTextView forgotPasswordText)
    {
        super(obj, view, i);
        this.primaryButton = primaryButton;
        this.relativeLayout = relativeLayout;
        this.checkBoxView = checkBoxView;
        this.helperText = helperText;
        this.radioButton = radioButton;
        this.textInputField = textInputField;
        this.textInputField2 = textInputField2;
        this.textInputField3 = textInputField3;
        this.errorText = errorText;
        this.forgotPasswordText = forgotPasswordText;
    }

    @NonNull
    public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginRegisterBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // Returns the typed binding for the login layout. attach true adds the view to root
        // immediately, while false leaves attaching to the caller.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_login_register, root, attach, component);
    }

    /**
     * Abstract: the concrete subclass decides how the fragment is kept and when the bound
     * expressions refresh from it.
     */
    public abstract void setFragment(LoginRegisterFragment loginRegisterFragment);

    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Reads the protected field directly; it returns null if the subclass has not stored a
     * fragment.
     */
    public LoginRegisterFragment getFragment() {
        return fragment;
    }

    /**
     * Same rule as getFragment: null until the subclass stores a view model.
     */
    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
