/*
 * Abstract data binding for the family product section of the home page. It holds final references
 * to fourteen views and two nested bindings, plus two binding variables: the family product data
 * and a family member model. A concrete subclass receives the variables through the abstract
 * setters. inflate forwards to inflateWithComponent with the default binding component, which
 * inflates R.layout.home_page_family_product_section and casts the result. Views inside the nested
 * bindings are reached through those bindings' own fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.family.FamilyMemberModel;
import com.raltevo.android.vhbuildertools.familydata.FamilyProductData;
import com.renletix.leumicard.R;

public abstract class HomePageFamilyProductSectionBinding extends androidx.databinding.ViewDataBinding {

   /**
    * Binding variables start null and stay null until a subclass assigns them, so
    * getFamilyProductData and getFamilyMember return null before the setters run.
    */
   protected FamilyProductData familyProductData;
   protected FamilyMemberModel familyMember;
   @NonNull
   public final LinearLayoutCompat rootLayout;
   /**
    * headerView and initLoading are nested bindings, not views. Reach their views through their
    * own fields and their root view through getRoot().
    */
   @NonNull
   public final HomePageProductErrorLoadingBinding headerView;
   @NonNull
   public final RelativeLayout productLayout;
   @NonNull
   public final ImageView productIcon;
   /**
    * leftCard and rightCard share a type, so only the constructor's argument order decides which
    * layout view each field refers to.
    */
   @NonNull
   public final ConstraintLayout leftCard;
   @NonNull
   public final ConstraintLayout rightCard;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final LinearLayout actionLayout;
   @NonNull
   public final TextView actionText;
   @NonNull
   public final ImageView actionIcon;
   @NonNull
   public final ProgressAnimationBinding4 initLoading;
   @NonNull
   public final ConstraintLayout memberLayout;
   @NonNull
   public final RelativeLayout memberCard;
   @NonNull
   public final TextView memberName;
   @NonNull
   public final TextView memberRole;

   /**
    * Sixteen arguments follow the count, in field order. Two of them, headerView and initLoading,
    * are bindings rather than views. Several arguments share a type, so a swapped pair still
    * compiles but binds the wrong view.
    */
   protected HomePageFamilyProductSectionBinding(Object _bindingComponent, View root_,
         int _localFieldCount, LinearLayoutCompat rootLayout, HomePageProductErrorLoadingBinding headerView,
         RelativeLayout productLayout, ImageView productIcon, ConstraintLayout leftCard,
         ConstraintLayout rightCard, TextView titleText, TextView subtitleText,
         LinearLayout actionLayout, TextView actionText, ImageView actionIcon,
         ProgressAnimationBinding4 initLoading, ConstraintLayout memberLayout,
         RelativeLayout memberCard, TextView memberName, TextView memberRole
   ) {
      // The superclass must be set up first, and each final field must be assigned exactly once
      // before the constructor returns.
      super(_bindingComponent, root_, _localFieldCount);
      this.rootLayout = rootLayout;
      this.headerView = headerView;
      this.productLayout = productLayout;
      this.productIcon = productIcon;
      this.leftCard = leftCard;
      this.rightCard = rightCard;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionLayout = actionLayout;
      this.actionText = actionText;
      this.actionIcon = actionIcon;
      this.initLoading = initLoading;
      this.memberLayout = memberLayout;
      this.memberCard = memberCard;
      this.memberName = memberName;
      this.memberRole = memberRole;
   }

   /**
    * Abstract: the concrete binding decides how each value reaches the views.
    */
   public abstract void setFamilyProductData(FamilyProductData familyProductData);

   public abstract void setFamilyMember(FamilyMemberModel familyMember);

   @NonNull
   public static HomePageFamilyProductSectionBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // With attachToRoot true, the section is added to root. With false, root only supplies
      // layout parameters.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static HomePageFamilyProductSectionBinding inflateWithComponent(
         @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this class.
      return (HomePageFamilyProductSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.home_page_family_product_section, root, attachToRoot, component);
   }

    /**
     * Returns the field as stored, which may be null.
     */
    public FamilyProductData getFamilyProductData() {
        return familyProductData;
    }

    public FamilyMemberModel getFamilyMember() {
        return familyMember;
    }
}
