package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Exposes a single LottieAnimationView; it declares no variables and no inflate helpers.
 */
public abstract class LottieAnimationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    /** The same view as animationView, under the name the points screen reads (its loading shimmer). */
    @NonNull
    public final LottieAnimationView shimmer;

    /** The same view as animationView, under the name the money-plus section reads (its progress view). */
    @NonNull
    public final LottieAnimationView progressView;

    protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.shimmer = animationView;
        this.progressView = animationView;
    }
}
