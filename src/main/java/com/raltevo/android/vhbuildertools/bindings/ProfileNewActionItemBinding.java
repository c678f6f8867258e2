/*
 * Abstract data binding for a profile action item layout. It holds a Lottie animation view and a
 * text view, with no binding variables, so callers drive both views directly. inflate forwards to
 * inflateWithComponent with the default binding component, which inflates
 * R.layout.profile_actions_new_action_item and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;

public abstract class ProfileNewActionItemBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final TextView actionText;

   /**
    * Each view is stored once in a final field, so later code can't point these fields at other
    * views.
    */
   protected ProfileNewActionItemBinding(Object _bindingComponent, View root_, int _localFieldCount,
         LottieAnimationView animationView, TextView actionText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.animationView = animationView;
      this.actionText = actionText;
   }

   @NonNull
   public static ProfileNewActionItemBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // With attachToRoot true, the item is added to root. With false, root only supplies layout
      // parameters.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ProfileNewActionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this class.
      return (ProfileNewActionItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.profile_actions_new_action_item, root, attachToRoot, component);
   }
}
