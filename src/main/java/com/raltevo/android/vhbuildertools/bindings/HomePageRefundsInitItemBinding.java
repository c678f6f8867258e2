/*
 * Holds the single Lottie animation view of a home page refunds item. It declares no bound
 * variables and no inflate helper, so callers reach the view only through animationView.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HomePageRefundsInitItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    protected HomePageRefundsInitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }

}
