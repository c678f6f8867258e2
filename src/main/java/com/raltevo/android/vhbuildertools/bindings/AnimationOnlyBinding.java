/*
 * Abstract data binding for a layout holding one Lottie animation view, exposed through two final
 * fields that point at the same view object.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationOnlyBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final LottieAnimationView animationView;

   /** animationView under the name the pinukim section reads. */
   @NonNull
   public final LottieAnimationView loadingView;

   protected AnimationOnlyBinding(Object _bindingComponent, View root_, int _localFieldCount,
         LottieAnimationView animationView
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.animationView = animationView;
      // Both fields refer to one view, so playing or hiding it through either name affects the
      // other.
      this.loadingView = animationView;
   }
}
