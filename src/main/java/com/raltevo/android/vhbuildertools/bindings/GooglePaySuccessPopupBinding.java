/*
 * Abstract data binding for the success popup layout. It exposes final references to title,
 * message and done text views and a Lottie animation view, plus two binding variables: the popup's
 * data object and the popup itself. A concrete subclass receives these through the abstract
 * setters. inflate forwards to inflateWithComponent with the default binding component, which
 * inflates R.layout.fragment_google_pay_success_popup and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.googlepaypopup.CardPopupData;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.google_pay.success_popup.GooglePaySuccessPopup;

public abstract class GooglePaySuccessPopupBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Both variables stay null until a subclass assigns them, so the getters return null before
    * that.
    */
   protected CardPopupData popupData;
   protected GooglePaySuccessPopup popup;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final TextView doneText;

   /**
    * The three TextView parameters share a type, so their order must match titleText, messageText,
    * doneText, or text lands in the wrong view.
    */
   protected GooglePaySuccessPopupBinding(Object _bindingComponent, View root_, int _localFieldCount,
         TextView titleText, TextView messageText, LottieAnimationView animationView, TextView doneText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.titleText = titleText;
      this.messageText = messageText;
      this.animationView = animationView;
      this.doneText = doneText;
   }

   /**
    * Abstract, so how popupData and popup reach the views is up to the concrete binding.
    */
   public abstract void setPopupData(CardPopupData popupData);

   public abstract void setPopup(GooglePaySuccessPopup popup);

   @NonNull
   public static GooglePaySuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static GooglePaySuccessPopupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding class doesn't extend this type.
      return (GooglePaySuccessPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.fragment_google_pay_success_popup, root, attachToRoot, component);
   }

    public CardPopupData getPopupData() {
        return popupData;
    }

    public GooglePaySuccessPopup getPopup() {
        return popup;
    }
}
