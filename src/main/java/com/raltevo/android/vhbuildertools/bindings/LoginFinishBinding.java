/*
 * Abstract data binding base for the fragment_login_finish layout. It exposes an animation view,
 * two text views and a PrimaryButton, and holds a LoginFinishViewModel that the concrete subclass
 * sets. inflate creates the view with no parent and without attaching it, using the default
 * component unless one is given. The caller must attach the root view itself.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login.LoginFinishViewModel;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class LoginFinishBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PrimaryButton actionButton;
    /**
     * Null until a subclass assigns it; getViewModel returns it as it is.
     */
    protected LoginFinishViewModel mViewModel;

    /**
     * The button comes before the two texts here, unlike the field order, so callers must match
     * this parameter order.
     */
    protected LoginFinishBinding(Object obj, View view, int i, LottieAnimationView animationView, PrimaryButton actionButton, TextView titleText, TextView subtitleText) {
        super(obj, view, i);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static LoginFinishBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFinishBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false means layout parameters from a container are not
        // applied.
        return (LoginFinishBinding) ViewDataBinding.inflateInternal(layoutInflater, com.renletix.leumicard.R.layout.fragment_login_finish, null, false, obj);
    }

    public abstract void setViewModel(LoginFinishViewModel loginFinishViewModel);

    public LoginFinishViewModel getViewModel() {
        return mViewModel;
    }
}
