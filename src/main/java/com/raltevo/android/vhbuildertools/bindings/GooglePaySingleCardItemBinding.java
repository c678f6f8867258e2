/*
 * Abstract data binding for one card row in a card list. It holds thirteen final view references
 * and three binding variables: a row position, the list adapter and the row's card data. A
 * concrete subclass receives these through the abstract setters, and getters read them back from
 * the protected fields. inflate forwards to inflateWithComponent with the default binding
 * component, which inflates R.layout.google_pay_single_card_item.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter;
import com.raltevo.android.vhbuildertools.googlepay2.CardListAdapter.CardItem;
import com.renletix.leumicard.R;

public abstract class GooglePaySingleCardItemBinding extends androidx.databinding.ViewDataBinding {

   /**
    * An int field holds 0 until it is assigned, so getItemPosition returns 0 both for the first
    * row and for a row whose position was never set.
    */
   protected int itemPosition;
   /**
    * Holds the adapter object itself, not a row's data. Per-row data goes in itemDetail.
    */
   protected CardListAdapter item;
   protected CardItem itemDetail;
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final LinearLayout detailLayout;
   @NonNull
   public final AppCompatTextView priceText;
   @NonNull
   public final AppCompatTextView dateText;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final AppCompatTextView amountText;
   @NonNull
   public final AppCompatTextView balanceText;
   @NonNull
   public final RelativeLayout actionLayout;
   @NonNull
   public final ImageView leftIcon;
   @NonNull
   public final ImageView rightIcon;
   @NonNull
   public final LinearLayout footerLayout;

   /**
    * Views arrive in the same order as the field declarations. Several parameters share a type,
    * such as the seven AppCompatTextViews, so swapping two of them still compiles but binds the
    * wrong view.
    */
   protected GooglePaySingleCardItemBinding(Object _bindingComponent, View root_,
         int _localFieldCount, RelativeLayout rootLayout, AppCompatTextView titleText,
         AppCompatTextView subtitleText, LinearLayout detailLayout, AppCompatTextView priceText,
         AppCompatTextView dateText, ImageView statusIcon, AppCompatTextView amountText,
         AppCompatTextView balanceText, RelativeLayout actionLayout, ImageView leftIcon,
         ImageView rightIcon, LinearLayout footerLayout
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailLayout = detailLayout;
      this.priceText = priceText;
      this.dateText = dateText;
      this.statusIcon = statusIcon;
      this.amountText = amountText;
      this.balanceText = balanceText;
      this.actionLayout = actionLayout;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.footerLayout = footerLayout;
   }

   /**
    * The three setters are abstract, so their effect on the views depends on the concrete binding.
    * The getters below return only what a subclass stored.
    */
   public abstract void setItemDetail(CardItem itemDetail);

   public abstract void setItem(CardListAdapter item);

   public abstract void setItemPosition(int itemPosition);

   @NonNull
   public static GooglePaySingleCardItemBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // With attachToRoot true, the row is added to root. A list adapter usually passes false and
      // lets the list attach the row.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static GooglePaySingleCardItemBinding inflateWithComponent(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the inflated layout's binding doesn't extend this type.
      return (GooglePaySingleCardItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.google_pay_single_card_item, root, attachToRoot, component);
   }

    public int getItemPosition() {
        return itemPosition;
    }

    public CardListAdapter getItem() {
        return item;
    }

    public CardItem getItemDetail() {
        return itemDetail;
    }
}
