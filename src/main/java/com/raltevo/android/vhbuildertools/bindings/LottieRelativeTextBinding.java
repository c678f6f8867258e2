/*
 * Exposes a Lottie animation view, a RelativeLayout container and a text label from one layout,
 * with no data variables.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieRelativeTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    /**
     * The three views are stored in the order given.
     */
    protected LottieRelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
        , RelativeLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.container = container;
        this.label = label;
    }

}
