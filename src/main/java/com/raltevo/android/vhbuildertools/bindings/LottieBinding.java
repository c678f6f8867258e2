/*
 * Holds the single LottieAnimationView of a layout as a final field set once by the constructor,
 * with no data variables.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;

    protected LottieBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView) {
        super(obj, view, i);
        this.animation = lottieAnimationView;
    }
}
