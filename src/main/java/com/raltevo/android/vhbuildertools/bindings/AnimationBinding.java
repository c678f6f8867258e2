/*
 * Holds the one Lottie animation view of a layout for data binding; the constructor passes the
 * binding setup to ViewDataBinding and then stores the view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    protected AnimationBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView animationView) {
        super(bindingComponent, view, localFieldCount);
        this.animationView = animationView;
    }
}
