/*
 * Holds a single typed reference, a Lottie animation view, and declares no variable or inflate
 * method, so an instance comes from a concrete subclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HomePageManagementInitItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    protected HomePageManagementInitItemBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
