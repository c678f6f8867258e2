/*
 * Abstract data binding for the benefit travel popup layout. It holds final references to the
 * popup's root layout, icon and four text views, plus two binding variables, a popup object and
 * the fragment, which a concrete subclass receives through the abstract setters. Callers get an
 * instance from inflate, which forwards to inflateWithComponent with the default binding
 * component. That method inflates R.layout.benefit_travel_popup and casts the result to this type.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.benefittravel.BenefitTravelPopupFragment;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public abstract class BenefitTravelPopupBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Binding variables start as null and stay null unless a subclass assigns them, so the getters
    * return null before that.
    */
   protected GeneralPopupObj popupObj;
   protected BenefitTravelPopupFragment popupData;
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView messageText;
   @NonNull
   public final AppCompatTextView confirmText;
   @NonNull
   public final AppCompatTextView cancelText;

   protected BenefitTravelPopupBinding(Object _bindingComponent, View root_, int _localFieldCount,
         RelativeLayout rootLayout, AppCompatImageView icon, AppCompatTextView titleText,
         AppCompatTextView messageText, AppCompatTextView confirmText,
         AppCompatTextView cancelText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.rootLayout = rootLayout;
      this.icon = icon;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
      this.cancelText = cancelText;
   }

   /**
    * Left to the concrete binding, which decides how the value reaches the views.
    */
   public abstract void setPopupObj(GeneralPopupObj popupObj);

   public abstract void setPopupData(BenefitTravelPopupFragment popupData);

   @NonNull
   public static BenefitTravelPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot
   ) {
      // With attachToRoot true, the inflated view is added to root. With false, root only supplies
      // layout parameters, and the caller must add the view.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static BenefitTravelPopupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // The cast succeeds only if the layout's binding class extends this type, and throws
      // ClassCastException otherwise.
      return (BenefitTravelPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.benefit_travel_popup, root, attachToRoot, component);
   }

    /**
     * Returns the field as it stands, with no copy or null check.
     */
    public GeneralPopupObj getPopupObj() {
        return popupObj;
    }

    public BenefitTravelPopupFragment getPopupData() {
        return popupData;
    }
}
