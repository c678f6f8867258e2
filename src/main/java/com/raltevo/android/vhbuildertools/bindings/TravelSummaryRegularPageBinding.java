package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;

/**
 * Binding for fragment_travel_summary_regular_page: seven views and no layout variables.
 */
public abstract class TravelSummaryRegularPageBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView amountText;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView detailText;

   /**
    * Six of the seven parameters are TextView, so argument order alone ties each text field to its
    * view. A swap compiles silently.
    */
   protected TravelSummaryRegularPageBinding(Object _bindingComponent, View root_,
         int _localFieldCount, TextView titleText, TextView subtitleText, TextView amountText,
         ImageView icon, TextView dateText, TextView statusText, TextView detailText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.amountText = amountText;
      this.icon = icon;
      this.dateText = dateText;
      this.statusText = statusText;
      this.detailText = detailText;
   }

   @NonNull
   public static TravelSummaryRegularPageBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // When root is null, attachToRoot has no effect.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TravelSummaryRegularPageBinding inflateWithComponent(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // The cast holds only while this layout maps to this binding class; otherwise inflation
      // throws ClassCastException.
      return (TravelSummaryRegularPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.fragment_travel_summary_regular_page, root, attachToRoot, component);
   }

    /**
     * The layout's title view, which the concrete binding passes in the detailText slot.
     */
    @NonNull
    public TextView getTitle() {
        return detailText;
    }

    /**
     * The layout's subtitle view, which the concrete binding passes in the statusText slot.
     */
    @NonNull
    public TextView getSubtitle() {
        return statusText;
    }

    /**
     * The layout's firstText view, which the concrete binding passes in the amountText slot.
     */
    @NonNull
    public TextView getFirstText() {
        return amountText;
    }

    /**
     * The layout's secondText view, which the concrete binding passes in the dateText slot.
     */
    @NonNull
    public TextView getSecondText() {
        return dateText;
    }

    /**
     * The layout's asterisk view, which the concrete binding passes in the titleText slot.
     */
    @NonNull
    public TextView getAsterisk() {
        return titleText;
    }

    /**
     * The layout's button view, which the concrete binding passes in the subtitleText slot.
     */
    @NonNull
    public TextView getButton() {
        return subtitleText;
    }
}
