/*
 * Abstract data binding for the travel benefit no more item layout. It exposes a card, a spacer,
 * an icon, two text views and a content layout, plus two binding variables: the benefit's details
 * and a callback. A concrete subclass receives these through the abstract setters, and the getters
 * read them back. inflate forwards to inflateWithComponent with the default binding component,
 * which inflates R.layout.travel_benefit_no_more_item.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.benefits.ItemDetails;
import com.raltevo.android.vhbuildertools.benefits.BenefitsSection;
import com.renletix.leumicard.R;

public abstract class TravelBenefitNoMoreItemBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Both variables stay null until a subclass assigns them, so the getters return null before the
    * setters run.
    */
   protected ItemDetails benefitInfo;
   /**
    * Despite its name, this field holds a callback rather than item data.
    */
   protected BenefitsSection.Callback benefitItem;
   @NonNull
   public final CardView cardView;
   /**
    * A Space view draws nothing and only takes up room in the layout.
    */
   @NonNull
   public final Space spacer;
   @NonNull
   public final AppCompatImageView benefitIcon;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView messageText;
   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * titleText and messageText share a type, so only their argument order decides which view each
    * field refers to.
    */
   protected TravelBenefitNoMoreItemBinding(Object _bindingComponent, View root_,
         int _localFieldCount, CardView cardView, Space spacer, AppCompatImageView benefitIcon,
         AppCompatTextView titleText, AppCompatTextView messageText,
         ConstraintLayout contentLayout
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.cardView = cardView;
      this.spacer = spacer;
      this.benefitIcon = benefitIcon;
      this.titleText = titleText;
      this.messageText = messageText;
      this.contentLayout = contentLayout;
   }

   /**
    * Abstract: the concrete binding decides how the details and callback reach the views.
    */
   public abstract void setBenefitInfo(ItemDetails benefitInfo);

   public abstract void setBenefitItem(BenefitsSection.Callback benefitItem);

   @NonNull
   public static TravelBenefitNoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // With attachToRoot true, the item is added to root. False leaves adding it to the caller.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static TravelBenefitNoMoreItemBinding inflateWithComponent(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this class.
      return (TravelBenefitNoMoreItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.travel_benefit_no_more_item, root, attachToRoot, component);
   }

    /**
     * Returns the stored reference, which may be null.
     */
    public ItemDetails getBenefitInfo() {
        return benefitInfo;
    }

    public BenefitsSection.Callback getBenefitItem() {
        return benefitItem;
    }
}
