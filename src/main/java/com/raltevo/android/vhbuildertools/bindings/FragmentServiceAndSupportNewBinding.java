/*
 * Abstract binding for a support screen layout. It holds thirteen view references passed in by a
 * subclass constructor and inflates that layout through DataBindingUtil. It also exposes most of
 * the views again under other names through plain getters. The getters add no logic; each returns
 * one field, so those views are reachable under two names.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentServiceAndSupportNewBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView badge;

  @NonNull
  public final CardView optionCard;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  protected FragmentServiceAndSupportNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView title, TextView subtitle, TextView caption,
      ImageView image, TextView badge, CardView optionCard, TextView primaryText,
      TextView secondaryText, CheckBox selectCheckbox, TextView actionText, ConstraintLayout rootLayout,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.image = image;
    this.badge = badge;
    this.optionCard = optionCard;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.selectCheckbox = selectCheckbox;
    this.actionText = actionText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  @NonNull
  public static FragmentServiceAndSupportNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered there apply while inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceAndSupportNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides what inflateInternal builds, and the result is cast to this type.
    return (FragmentServiceAndSupportNewBinding) ViewDataBinding.inflateInternal(inflater,
        com.renletix.leumicard.R.layout.fragment_service_and_support_new, root, attachToRoot,
        component);
  }

  // Names the support screen reads; each is the field ContactSupportBinding fills from that view's id.
  public TextView getTitleText() {
    // Getter names do not follow the field names: getTitleText returns secondaryText, while the
    // title field is returned by getCardTextTitle.
    return secondaryText;
  }

  public TextView getDescriptionText() {
    return badge;
  }

  /**
   * getChatButton returns the subtitle TextView itself.
   */
  public TextView getChatButton() {
    return subtitle;
  }

  public ConstraintLayout getWhatsappAgreementContainer() {
    return rootLayout;
  }

  public TextView getInfoText() {
    return footerText;
  }

  public TextView getAgreeText() {
    return actionText;
  }

  public CheckBox getCheckBox() {
    return selectCheckbox;
  }

  /**
   * caption and primaryText back the two tech getters.
   */
  public TextView getTechText() {
    return caption;
  }

  public TextView getTitleTechText() {
    return primaryText;
  }

  public CardView getHelpCard() {
    return optionCard;
  }

  /**
   * Both card getters return CardViews: the help card is optionCard and the abroad container is
   * cardView.
   */
  public CardView getAbroadWhatsAppButtonContainer() {
    return cardView;
  }

  public TextView getCardTextTitle() {
    return title;
  }
}
