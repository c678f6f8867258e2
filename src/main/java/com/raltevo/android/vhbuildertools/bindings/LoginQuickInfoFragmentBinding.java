/*
 * Binding for the login quick-info screen: a Lottie animation view, primary and link buttons, and
 * title and subtitle texts, plus a LoginQuickInfoDataObject presenter. Unlike the other inflate
 * helpers here, these overloads take no parent. The screen is inflated detached, and the caller
 * adds it where needed. A concrete class implements setPresenter, and getPresenter returns the
 * stored value.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login9.LoginQuickInfoDataObject;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class LoginQuickInfoFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Written by the concrete setPresenter and null until then.
     */
    protected LoginQuickInfoDataObject mPresenter;

    protected LoginQuickInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
        , PrimaryButton primaryButton
        , LinkButton linkButton
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Each concrete binding decides how the presenter updates the views.
     */
    public abstract void setPresenter(LoginQuickInfoDataObject presenter);

    @NonNull
    public static LoginQuickInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil and delegates to the longer
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginQuickInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        Object _bindingComponent) {
        // The null parent and false attach flag leave the root view unattached and without parent
        // layout parameters.
        return (LoginQuickInfoFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_login_quick_info, null, false, _bindingComponent);
    }

    public LoginQuickInfoDataObject getPresenter() {
        return mPresenter;
    }
}
