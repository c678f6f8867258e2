/*
 * Abstract binding for a preview layout with no views or variables of its own. It only passes the
 * component, root and field count up to ViewDataBinding, and offers inflate methods that build
 * that layout.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TravelLobbyCoinSpinnerPreviewBinding extends ViewDataBinding {

  protected TravelLobbyCoinSpinnerPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TravelLobbyCoinSpinnerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelLobbyCoinSpinnerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides what inflateInternal builds, and the result is cast here to this type.
    return (TravelLobbyCoinSpinnerPreviewBinding) ViewDataBinding.inflateInternal(inflater,
        com.renletix.leumicard.R.layout.travel_lobby_coin_spinner_preview, root, attachToRoot,
        component);
  }
}
