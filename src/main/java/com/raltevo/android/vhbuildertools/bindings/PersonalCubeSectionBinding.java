/*
 * Abstract data binding for the personal cube section layout. It exposes eleven final views: two
 * cards, a header with a title, a content container, a Lottie loading animation, an empty-state
 * layout, a RecyclerView and three text views. It also keeps one protected Refreshable field.
 * inflate forwards to inflateWithComponent with the default binding component, which inflates
 * R.layout.fragment_personal_cube_section and casts the result.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.renletix.leumicard.R;

public abstract class PersonalCubeSectionBinding extends androidx.databinding.ViewDataBinding {

   /**
    * No setter or getter is declared here, so only subclasses and classes in this package can
    * reach it. It stays null until one of them assigns it.
    */
   protected Refreshable sectionViewModel;
   @NonNull
   public final ConstraintLayout topCard;
   @NonNull
   public final ConstraintLayout bottomCard;
   @NonNull
   public final RelativeLayout headerLayout;
   @NonNull
   public final AppCompatTextView sectionTitle;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final LottieAnimationView loadingAnimation;
   @NonNull
   public final RelativeLayout emptyLayout;
   /**
    * A RecyclerView shows no rows until it has both an adapter and a layout manager.
    */
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView footerText;

   /**
    * Arguments follow field order. The three TextViews and the paired ConstraintLayouts and
    * RelativeLayouts share types, so a swapped pair compiles but binds the wrong view.
    */
   protected PersonalCubeSectionBinding(Object _bindingComponent, View root_, int _localFieldCount,
         ConstraintLayout topCard, ConstraintLayout bottomCard, RelativeLayout headerLayout,
         AppCompatTextView sectionTitle, LinearLayout contentLayout,
         LottieAnimationView loadingAnimation, RelativeLayout emptyLayout, RecyclerView itemList,
         TextView titleText, TextView subtitleText, TextView footerText
   ) {
      super(_bindingComponent, root_, _localFieldCount);
      this.topCard = topCard;
      this.bottomCard = bottomCard;
      this.headerLayout = headerLayout;
      this.sectionTitle = sectionTitle;
      this.contentLayout = contentLayout;
      this.loadingAnimation = loadingAnimation;
      this.emptyLayout = emptyLayout;
      this.itemList = itemList;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   @NonNull
   public static PersonalCubeSectionBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot
   ) {
      // Passing attachToRoot true adds the section to root. False leaves that to the caller.
      return inflateWithComponent(inflater, root, attachToRoot,
              androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static PersonalCubeSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot,
         Object component
   ) {
      // Throws ClassCastException if the layout's binding doesn't extend this type.
      return (PersonalCubeSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,
              R.layout.fragment_personal_cube_section, root, attachToRoot, component);
   }
}
