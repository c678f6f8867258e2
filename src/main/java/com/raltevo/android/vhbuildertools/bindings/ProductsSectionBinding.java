/*
 * Wraps the home-page products section layout, whose only held view is a RecyclerView, and
 * inflates it with the default or a given binding component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.leumicard.R;

public abstract class ProductsSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ProductsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProductsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates home_page_products_section, attaching to root only when attachToRoot is true.
    return (ProductsSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_products_section, root, attachToRoot, component);
  }
}
