/*
 * Abstract data binding for the p2p cancel action layout. It only exposes four final text views,
 * with no binding variables, so callers set text and click handling on the views directly. inflate
 * forwards to inflateWithComponent with the default binding component, which inflates
 * R.layout.p2p_cancel_action and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;

public abstract class P2pCancelActionBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView confirmText;
   @NonNull
   public final TextView cancelText;

   /**
    * All four arguments are TextViews, so only their order maps them to title, message, confirm
    * and cancel. A swapped pair compiles but binds the wrong view.
    */
   protected P2pCancelActionBinding(Object _bindingComponent, View root_, int _localFieldCount,
         TextView titleText, TextView messageText, TextView confirmText, TextView cancelText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
      this.cancelText = cancelText;
   }

   @NonNull
   public static P2pCancelActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot
   ) {
      // With attachToRoot true, the view is added to root. With false, the caller adds it.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static P2pCancelActionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this class.
      return (P2pCancelActionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.p2p_cancel_action, root, attachToRoot, component);
   }
}
