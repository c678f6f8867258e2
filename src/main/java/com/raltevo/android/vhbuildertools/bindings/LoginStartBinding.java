/*
 * Holds the views of the login start section (two buttons, a title, a subtitle and an animation)
 * along with a LoginStartData variable named presenter. inflate passes the default binding
 * component to inflateInternal and casts the result. The concrete subclass implements setPresenter
 * and writes the protected presenter field, which getPresenter returns. Until then that field is
 * null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login5.LoginStartData;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class LoginStartBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final PrimaryButton primaryButton;

    protected LoginStartData presenter;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Order is rootLayout, primaryButton, titleText, linkButton, animationView, subtitleText.
     * titleText and subtitleText are both TextViews, so only their positions tell them apart.
     */
    protected LoginStartBinding(Object obj, View view, int i, ConstraintLayout rootLayout, PrimaryButton primaryButton, TextView titleText, LinkButton linkButton, LottieAnimationView animationView, TextView subtitleText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.linkButton = linkButton;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
    }

    /**
     * When z is true the inflated root is attached to viewGroup as part of inflation.
     */
    @NonNull
    public static LoginStartBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginStartBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LoginStartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_login_start_mvp, viewGroup, z, obj);
    }

    /**
     * Abstract, so the concrete binding decides how the presenter is stored and which bound views
     * refresh. getPresenter does no more than read the field.
     */
    public abstract void setPresenter(LoginStartData loginStartData);

    public LoginStartData getPresenter() {
        return presenter;
    }
}
