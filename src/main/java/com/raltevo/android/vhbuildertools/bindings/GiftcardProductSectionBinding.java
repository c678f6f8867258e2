/*
 * Holds the views of the home-page gift card product section, including two included bindings (a
 * progress animation and an error/loading card), all set once in the constructor. Several views
 * are published twice: once under their layout names and again under a second set of names. Both
 * names in each pair point to the same object, so a change made through one is seen through the
 * other. Subclasses store the bound SummaryModel and GiftCardHomeView through the abstract
 * setters, and the getters read them back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.giftcard.GiftCardHomeView;
import com.raltevo.android.vhbuildertools.panel.SummaryModel;
import com.renletix.leumicard.R;

public abstract class GiftcardProductSectionBinding extends ViewDataBinding {
  protected SummaryModel productItem;

  protected GiftCardHomeView productSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Included binding for the error/loading card. productError and getErrorBinding return this same
   * instance.
   */
  @NonNull
  public final HomePageProductErrorLoadingBinding actionCard;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The same view is also exposed as detailsLayout.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Included binding for the loading animation. initLoading and getProgressBinding return this
   * same instance.
   */
  @NonNull
  public final ProgressAnimationBinding4 progressAnimation;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final RelativeLayout chevronLayout;

  @NonNull
  public final AppCompatImageView chevronImage;

  /**
   * The same views and included bindings under the names GiftCardHomeBinding uses: the loading
   * and error includes, the balance row (detailsLayout) with its balance (valueText) and
   * currency text (currencyText), and the info icon (secondaryAction) that shows the tooltip.
   */
  @NonNull
  public final ProgressAnimationBinding4 initLoading;

  @NonNull
  public final HomePageProductErrorLoadingBinding productError;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final AppCompatImageView secondaryAction;

  protected GiftcardProductSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, LinearLayoutCompat contentLayout,
      AppCompatTextView subtitleText, HomePageProductErrorLoadingBinding actionCard, RelativeLayout cardLayout,
      AppCompatImageView iconImage, RelativeLayout headerLayout, ConstraintLayout rootLayout,
      RelativeLayout footerLayout, AppCompatTextView amountText, AppCompatTextView balanceText,
      LottieAnimationView animationView, ProgressAnimationBinding4 progressAnimation,
      ConstraintLayout productContainer, RelativeLayout chevronLayout,
      AppCompatImageView chevronImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.actionCard = actionCard;
    this.cardLayout = cardLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.animationView = animationView;
    this.progressAnimation = progressAnimation;
    this.productContainer = productContainer;
    this.chevronLayout = chevronLayout;
    this.chevronImage = chevronImage;
    // From here the alias fields are assigned from the same constructor arguments, so each pair is
    // one object: progressAnimation and initLoading, actionCard and productError, footerLayout and
    // detailsLayout, balanceText and valueText, amountText and currencyText, chevronImage and
    // secondaryAction. Changing which argument feeds one name changes it for both names only if
    // the alias line is updated too.
    this.initLoading = progressAnimation;
    this.productError = actionCard;
    this.detailsLayout = footerLayout;
    this.valueText = balanceText;
    this.currencyText = amountText;
    this.secondaryAction = chevronImage;
  }

  @NonNull
  public static GiftcardProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Short form that passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftcardProductSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates home_page_giftcard_product_section into root, attaching only when attachToRoot is
    // true, and casts the returned binding to this class.
    return (GiftcardProductSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_giftcard_product_section, root, attachToRoot, component);
  }

  public abstract void setProductItem(SummaryModel productItem);

  public abstract void setProductSection(GiftCardHomeView productSection);

    public GiftCardHomeView getProductSection() {
        return productSection;
    }

    public SummaryModel getProductItem() {
        return productItem;
    }

    /** The included bindings and views under the names GiftCardHomeView reads. */
    public ProgressAnimationBinding4 getProgressBinding() {
        // Same object as the initLoading field.
        return progressAnimation;
    }

    public HomePageProductErrorLoadingBinding getErrorBinding() {
        // Same object as the productError field.
        return actionCard;
    }

    public ConstraintLayout getItemRoot() {
        return rootLayout;
    }

    public AppCompatTextView getCTxtBaText() {
        // Returns amountText, which is also the view held as currencyText.
        return amountText;
    }

    public LottieAnimationView getLottieView() {
        // Returns the Lottie view directly. No alias field is kept for it.
        return animationView;
    }
}
