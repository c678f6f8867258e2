package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Wraps one LottieAnimationView with no variables; callers drive the animation directly.
 */
public abstract class HomePageCryptoInitItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    /** animation under the name the freelancers cube reads (its footer loader). */
    @NonNull
    public final LottieAnimationView loader;

    protected HomePageCryptoInitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.loader = animation;
    }

    /**
     * The layout's progressAnimation view (held as animation).
     */
    public com.airbnb.lottie.LottieAnimationView getProgressAnimation() {
        return animation;
    }
}
