/*
 * Abstract data binding for a savings row layout. It exposes eight final views: five text views, a
 * detail container, a row layout and an icon. There are no binding variables, so callers write
 * text and images into the views directly. inflate forwards to inflateWithComponent with the
 * default binding component, which inflates R.layout.row_savings and casts the result.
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

public abstract class RowSavingsBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final LinearLayout detailLayout;
   @NonNull
   public final TextView amountText;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final RelativeLayout rowLayout;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final ImageView icon;

   /**
    * Five parameters are TextViews and are matched to fields only by position: title, subtitle,
    * amount, date, then status. A swapped pair compiles but shows text in the wrong place.
    */
   protected RowSavingsBinding(Object _bindingComponent, View root_, int _localFieldCount,
         TextView titleText, TextView subtitleText, LinearLayout detailLayout, TextView amountText,
         TextView dateText, RelativeLayout rowLayout, TextView statusText, ImageView icon
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailLayout = detailLayout;
      this.amountText = amountText;
      this.dateText = dateText;
      this.rowLayout = rowLayout;
      this.statusText = statusText;
      this.icon = icon;
   }

   @NonNull
   public static RowSavingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot
   ) {
      // A list usually passes attachToRoot false and attaches the row itself. True adds it to root
      // at once.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static RowSavingsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this type.
      return (RowSavingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.row_savings, root, attachToRoot, component);
   }
}
