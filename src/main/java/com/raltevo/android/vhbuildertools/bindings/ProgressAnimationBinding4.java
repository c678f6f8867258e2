package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Wraps one Lottie animation view and, unlike most bindings here, declares no inflate method.
 */
public abstract class ProgressAnimationBinding4 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView progressAnimation;

    /** The same view as progressAnimation, under the name the card-details screens read. */
    @NonNull
    public final LottieAnimationView loader;

    /** The same view again, under the name the insurance section reads. */
    @NonNull
    public final LottieAnimationView animationView;

    protected ProgressAnimationBinding4(Object bindingComponent, View view, int localFieldCount, LottieAnimationView progressAnimation) {
        super(bindingComponent, view, localFieldCount);
        this.progressAnimation = progressAnimation;
        this.loader = progressAnimation;
        this.animationView = progressAnimation;
    }

    /**
     * The layout's animationView view (held as progressAnimation).
     */
    public com.airbnb.lottie.LottieAnimationView getAnimationView() {
        return progressAnimation;
    }
}
