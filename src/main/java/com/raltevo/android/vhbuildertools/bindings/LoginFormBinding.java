/*
 * Holds the views of the username-and-password login layout: three text input fields, a checkbox,
 * a primary button, several text views, a logo and a card, plus the
 * LoginUsernamePasswordDataObject variable. Subclasses implement setLoginModel, and the static
 * inflate methods build the binding from the layout resource.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.login.LoginUsernamePasswordDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.checkbox.CheckBoxView;
import com.elvevo.app.design_system.textfield.TextInputField;

public abstract class LoginFormBinding extends ViewDataBinding {

    /**
     * Null until an implementation of setLoginModel stores a value; getLoginModel returns it
     * unchanged.
     */
    protected LoginUsernamePasswordDataObject loginModel;

    @NonNull
    public final PrimaryButton submitButton;

    @NonNull
    public final RelativeLayout formLayout;

    @NonNull
    public final CheckBoxView rememberCheckBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputField usernameField;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CardView formCard;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final TextInputField passwordField;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextInputField codeField;
    /**
     * The same views under the data-binding names of their layout ids: id_number (usernameField),
     * note_layout (formCard) and buttonWrapper (formLayout).
     */
    @NonNull
    public final TextInputField idNumber;
    @NonNull
    public final CardView noteLayout;
    @NonNull
    public final RelativeLayout buttonWrapper;

    /**
     * Stores each view in its field. The parameter order differs from the field declaration order,
     * so callers must follow the parameters.
     */
    protected LoginFormBinding(Object bindingComponent, View view, int localFieldCount, PrimaryButton submitButton, RelativeLayout formLayout, CheckBoxView rememberCheckBox, TextView titleText, TextInputField usernameField, ImageView logoImage, CardView formCard, TextView forgotPasswordText, TextInputField passwordField, TextView errorText, TextView helperText, TextInputField codeField) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.titleText = titleText;
        this.usernameField = usernameField;
        this.logoImage = logoImage;
        this.formCard = formCard;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordField = passwordField;
        this.errorText = errorText;
        this.helperText = helperText;
        this.codeField = codeField;
        // The three aliases are assigned from the same arguments, so each pair names one view
        // object. A change made through idNumber, noteLayout or buttonWrapper shows up through
        // usernameField, formCard or formLayout, and the reverse.
        this.idNumber = usernameField;
        this.noteLayout = formCard;
        this.buttonWrapper = formLayout;
    }

    public abstract void setLoginModel(LoginUsernamePasswordDataObject loginUsernamePasswordDataObject);

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to viewGroup. The cast requires the
        // layout to be bound to a subclass of this type.
        return (LoginFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login_username_password, viewGroup, attachToParent, bindingComponent);
    }

    public LoginUsernamePasswordDataObject getLoginModel() {
        return loginModel;
    }
}
