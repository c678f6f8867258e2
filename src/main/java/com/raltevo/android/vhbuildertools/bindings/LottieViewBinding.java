/*
 * Exposes the single Lottie animation view of a layout, with no data variables or inflate helpers.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    /**
     * The animation view is stored as given.
     */
    protected LottieViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
    }

}
