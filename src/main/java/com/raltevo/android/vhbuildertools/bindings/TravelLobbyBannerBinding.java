/*
 * Gives typed access to a travel lobby banner layout: a Lottie animation, a header RelativeLayout,
 * a content ConstraintLayout and a slide-to-act control. No variables are declared, so callers
 * drive the animation and the slider through the public fields after inflate.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvevo.app.views.sliding_button.SlideToActView;

public abstract class TravelLobbyBannerBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final SlideToActView slideButton;

    /**
     * The four parameters have four distinct types, so an out-of-order call fails to compile
     * instead of binding a wrong view.
     */
    protected TravelLobbyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animation2, RelativeLayout header2, ConstraintLayout content2, SlideToActView slideButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation2;
        this.header = header2;
        this.content = content2;
        this.slideButton = slideButton2;
    }

    @NonNull
    public static TravelLobbyBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding that the library builds for this layout, cast to this type.
        return (TravelLobbyBannerBinding) ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.fragment_travel_lobbi_banner, root, attachToRoot, component);
    }
}
