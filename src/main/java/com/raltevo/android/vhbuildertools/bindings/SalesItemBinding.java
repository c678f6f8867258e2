/*
 * Holds the icon, title, subtitle and amount views of a sales item row, plus its ConstraintLayout
 * root, and inflates that row with the default or a given binding component. No bindable variables
 * are declared, so the row's content is written into the public views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public abstract class SalesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  protected SalesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, ConstraintLayout rootLayout, TextView subtitleText,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  @NonNull
  public static SalesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SalesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates perut_hiyuvim_sales_item, attaching to root only when attachToRoot is true.
    return (SalesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perut_hiyuvim_sales_item, root, attachToRoot, component);
  }
}
