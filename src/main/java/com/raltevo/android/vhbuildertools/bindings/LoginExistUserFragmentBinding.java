/*
 * Binds the five views of the fragment_login_exist_user layout (a logo, a welcome text, a name
 * text, a login button and a link button) to a LoginExistUserModel. Callers build it through the
 * static inflate methods, pass the model to the abstract setModel, and can read it back with
 * getModel.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.login.LoginExistUserModel;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class LoginExistUserFragmentBinding extends ViewDataBinding {

    /**
     * Null until a model is stored; getModel returns this field as is.
     */
    protected LoginExistUserModel mModel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final PrimaryButton loginButton;
    @NonNull
    public final LinkButton forgotButton;
    @NonNull
    public final TextView welcomeText;
    @NonNull
    public final TextView userNameText;



    protected LoginExistUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , PrimaryButton loginButton
        , LinkButton forgotButton
        , TextView welcomeText
        , TextView userNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.loginButton = loginButton;
        this.forgotButton = forgotButton;
        this.welcomeText = welcomeText;
        this.userNameText = userNameText;
    }
    public abstract void setModel(LoginExistUserModel model);
    @NonNull
    public static LoginExistUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginExistUserFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The null parent and false attach flag mean that the root view comes back unattached and
        // its XML layout parameters are not resolved against any parent. The caller must add the
        // root view to the hierarchy, for example by returning it as a fragment's view.
        return ViewDataBinding.<LoginExistUserFragmentBinding>inflateInternal(inflater, R.layout.fragment_login_exist_user, null, false, component);
    }

    public LoginExistUserModel getModel() {
        return mModel;
    }
}
