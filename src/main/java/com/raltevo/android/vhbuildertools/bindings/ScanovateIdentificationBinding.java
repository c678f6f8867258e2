package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.scanovate.ButtonContentModel;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.LoginScanovateIdentificationFragment;

/**
 * Holder for the scanovate login screen. It has two card buttons, each with its own caption, plus
 * a PrimaryButton. It is bound to the owning fragment and a ButtonContentModel.
 */
public abstract class ScanovateIdentificationBinding extends ViewDataBinding {
  protected LoginScanovateIdentificationFragment mFragment;

  protected ButtonContentModel mScanovateState;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final PrimaryButton actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Several arguments share a type, such as ConstraintLayout, CardView, Button and TextView. A
   * reordered call still compiles but swaps the views.
   */
  protected ScanovateIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ImageView iconImage, LinearLayout buttonsLayout, CardView primaryCard, Button primaryButton,
      TextView primaryText, CardView secondaryCard, Button secondaryButton, TextView secondaryText,
      PrimaryButton actionButton, AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.buttonsLayout = buttonsLayout;
    this.primaryCard = primaryCard;
    this.primaryButton = primaryButton;
    this.primaryText = primaryText;
    this.secondaryCard = secondaryCard;
    this.secondaryButton = secondaryButton;
    this.secondaryText = secondaryText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ScanovateIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so there is no root or attach choice.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanovateIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflating with a null root and attachToRoot false ignores the layout's root layout params.
    // The caller must attach the returned root view itself.
    return (ScanovateIdentificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_scanovate_identification, null, false, component);
  }

  public abstract void setScanovateState(ButtonContentModel scanovateState);

  public abstract void setFragment(LoginScanovateIdentificationFragment fragment);
}
