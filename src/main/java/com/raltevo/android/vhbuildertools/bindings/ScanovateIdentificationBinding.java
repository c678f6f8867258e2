/*
 * Binding for the login identification screen. It offers two document options, each a CardView
 * with a circular button, a label and a description, plus a selection error row with an icon, a
 * highlights container and a primary button. Unlike the other inflating bindings here, its inflate
 * methods take no parent and inflate detached, with a null root and attachToRoot false, so the
 * caller attaches the returned root itself. Subclasses store the hosting fragment and a
 * ButtonContentModel through the abstract setters, and the getters return them.
 */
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

public abstract class ScanovateIdentificationBinding extends ViewDataBinding {
  /**
   * Null until setFragment is called on a subclass. getFragment returns it unchanged.
   */
  protected LoginScanovateIdentificationFragment fragment;

  protected ButtonContentModel scanovateState;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout selectionError;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout highlightsContainer;

  @NonNull
  public final CardView idOption;

  @NonNull
  public final Button idCircularImage;

  @NonNull
  public final TextView licenseOptionLabel;

  @NonNull
  public final CardView licenseOption;

  @NonNull
  public final Button licenseCircularImage;

  @NonNull
  public final TextView licenseDescriptionView;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final AppCompatTextView idOptionLabel;

  @NonNull
  public final AppCompatTextView idDescriptionView;

  protected ScanovateIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsLayout, ConstraintLayout selectionError,
      ImageView errorIcon, LinearLayout highlightsContainer, CardView idOption, Button idCircularImage,
      TextView licenseOptionLabel, CardView licenseOption, Button licenseCircularImage, TextView licenseDescriptionView,
      PrimaryButton primaryButton, AppCompatTextView idOptionLabel, AppCompatTextView idDescriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.selectionError = selectionError;
    this.errorIcon = errorIcon;
    this.highlightsContainer = highlightsContainer;
    this.idOption = idOption;
    this.idCircularImage = idCircularImage;
    this.licenseOptionLabel = licenseOptionLabel;
    this.licenseOption = licenseOption;
    this.licenseCircularImage = licenseCircularImage;
    this.licenseDescriptionView = licenseDescriptionView;
    this.primaryButton = primaryButton;
    this.idOptionLabel = idOptionLabel;
    this.idDescriptionView = idDescriptionView;
  }

  @NonNull
  public static ScanovateIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent parameter. This passes the default binding component to the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanovateIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root the layout is not attached, and by LayoutInflater rules the root element's
    // layout params are not applied until the caller adds it to a parent.
    return (ScanovateIdentificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_scanovate_identification, null, false, component);
  }

  public abstract void setScanovateState(ButtonContentModel scanovateState);

  public abstract void setFragment(LoginScanovateIdentificationFragment fragment);

    public LoginScanovateIdentificationFragment getFragment() {
        return fragment;
    }

    public ButtonContentModel getScanovateState() {
        return scanovateState;
    }
}
