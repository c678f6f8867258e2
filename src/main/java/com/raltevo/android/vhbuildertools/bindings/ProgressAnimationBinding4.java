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

    protected ProgressAnimationBinding4(Object bindingComponent, View view, int localFieldCount, LottieAnimationView progressAnimation) {
        super(bindingComponent, view, localFieldCount);
        this.progressAnimation = progressAnimation;
    }
}
