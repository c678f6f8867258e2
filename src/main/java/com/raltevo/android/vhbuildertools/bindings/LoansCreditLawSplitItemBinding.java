/*
 * Abstract data binding for one split item row in the loans credit law layout. It exposes a single
 * title text view and one binding variable, a nested response type. A concrete subclass receives
 * that variable through setSplitItem, and getSplitItem reads it back. inflate forwards to
 * inflateWithComponent with the default component, which inflates
 * R.layout.loans_credit_law_split_item_main.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface453Response;

public abstract class LoansCreditLawSplitItemBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Null until a subclass assigns it, so getSplitItem returns null before then.
    */
   protected Interface453Response.DO.DLPan splitItem;
   @NonNull
   public final TextView titleText;

   protected LoansCreditLawSplitItemBinding(Object _bindingComponent, View root_,
         int _localFieldCount, TextView titleText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.titleText = titleText;
   }

   /**
    * Abstract, so how the item fills titleText depends on the concrete binding.
    */
   public abstract void setSplitItem(Interface453Response.DO.DLPan splitItem);

   @NonNull
   public static LoansCreditLawSplitItemBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static LoansCreditLawSplitItemBinding inflateWithComponent(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the inflated layout's binding doesn't extend this type.
      return (LoansCreditLawSplitItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.loans_credit_law_split_item_main, root, attachToRoot, component);
   }

    public Interface453Response.DO.DLPan getSplitItem() {
        return splitItem;
    }
}
