/*
 * Holds the views of a success screen: a message, a title, a details container, two button texts
 * and a Lottie animation. It also declares two variables, the hosting fragment and a
 * SuccessScreenModel. After inflating, the caller sets both through the abstract setters, which
 * the concrete subclass implements. The getters return the stored references.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.X7.SuccessScreenModel;
import com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment;

public abstract class GooglePaySuccessScreenBinding extends androidx.databinding.ViewDataBinding {

    protected GooglePaySuccessScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView messageText
            , android.widget.TextView titleText
            , android.widget.LinearLayout detailsLayout
            , androidx.appcompat.widget.AppCompatTextView primaryButtonText
            , androidx.appcompat.widget.AppCompatTextView secondaryButtonText
            , com.airbnb.lottie.LottieAnimationView animationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.animationView = animationView;
    }

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.LinearLayout detailsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryButtonText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryButtonText;

    /**
     * animationView is a LottieAnimationView, so playback is started and stopped through that
     * library's API on this reference.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public static GooglePaySuccessScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GooglePaySuccessScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id decides which concrete class inflateInternal builds, and the cast assumes
        // that class is a subclass of this one.
        return (GooglePaySuccessScreenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_google_pay_success_screen, root, attachToRoot, bindingComponent);
    }

    /**
     * The binding keeps a strong reference to the fragment in the protected field until another
     * value, such as null, is set.
     */
    public abstract void setFragment(GooglePaySuccessScreenFragment fragment);

    protected GooglePaySuccessScreenFragment fragment;

    public abstract void setViewModel(SuccessScreenModel viewModel);

    protected SuccessScreenModel viewModel;

    /**
     * Both getters return the stored references unchanged, or null if their setters were never
     * called.
     */
    public GooglePaySuccessScreenFragment getFragment() {
        return fragment;
    }

    public SuccessScreenModel getViewModel() {
        return viewModel;
    }
}
