/*
 * Holds the views of the fragment_login_start screen, a primary button, a link button, a Lottie
 * animation view and two text views inside a ConstraintLayout, plus one bound presenter of type
 * LoginStartData. The owner inflates it and passes its LoginStartData to setPresenter, which the
 * concrete subclass implements, while getPresenter reads back the protected field.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.login5.LoginStartData;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class FragmentLoginStartBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinkButton linkButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Null until assigned; set through the abstract setPresenter, never by this class itself.
     */
    protected LoginStartData presenter;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the six views in their final
     * fields in the order given.
     */
    protected FragmentLoginStartBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, PrimaryButton primaryButton, TextView titleText, LinkButton linkButton, LottieAnimationView animationView, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.linkButton = linkButton;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
    }

    @NonNull public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal creates the binding for fragment_login_start; the cast to this type
        // succeeds only while that layout is bound to this class.
        return (FragmentLoginStartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_start, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(LoginStartData presenter);

    public LoginStartData getPresenter() {
        return presenter;
    }
}
