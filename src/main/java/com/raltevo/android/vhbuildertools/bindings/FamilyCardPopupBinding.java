/*
 * Abstract data binding for the family card popup layout. It only exposes final references to the
 * root, icon, content container and three text views, with no binding variables, so callers fill
 * the views directly. inflate forwards to inflateWithComponent with the default binding component,
 * which inflates R.layout.family_card_popup and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;

public abstract class FamilyCardPopupBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView actionText;

   /**
    * Each view argument is stored once in a final field, so a field always refers to the view
    * handed in here and can't be swapped later.
    */
   protected FamilyCardPopupBinding(Object _bindingComponent, View root_, int _localFieldCount,
         RelativeLayout rootLayout, ImageView iconImage, LinearLayout contentLayout,
         TextView titleText, TextView subtitleText, TextView actionText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
   }

   @NonNull
   public static FamilyCardPopupBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // Passing attachToRoot true adds the view to root; false leaves adding it to the caller.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FamilyCardPopupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this class.
      return (FamilyCardPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.family_card_popup, root, attachToRoot, component);
   }
}
