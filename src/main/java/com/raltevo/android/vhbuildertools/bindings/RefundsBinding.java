/*
 * Holds the views of the refunds fragment layout and inflates that layout. The views are a root, a
 * header, a Lottie loading animation, a content area with the refunds RecyclerView and an
 * empty-state text, and a footer with a total text. One bound value, typed only as Refreshable, is
 * stored by subclasses through setRefundModel and read back with getRefundModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.renletix.leumicard.R;

public abstract class RefundsBinding extends ViewDataBinding {
  /**
   * Typed as the Refreshable interface, so any implementation of it can be bound. It is null until
   * a subclass sets it.
   */
  protected Refreshable refundModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView refundsList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView totalText;

  protected RefundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout headerLayout,
      LottieAnimationView loadingAnimation, RelativeLayout contentLayout, RecyclerView refundsList,
      AppCompatTextView emptyText, LinearLayout footerLayout, TextView totalText) {
    // The base class is built first with the component, root and local field count, and then each
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.refundsList = refundsList;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
  }

  @NonNull
  public static RefundsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_refunds, attaching to root only when attachToRoot is true.
    return (RefundsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refunds, root, attachToRoot, component);
  }

  public abstract void setRefundModel(Refreshable refundModel);

    public Refreshable getRefundModel() {
        return refundModel;
    }
}
