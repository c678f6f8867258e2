/*
 * Abstract binding for a split-payment approval layout. It holds twelve view references from a
 * subclass constructor, an Interface400Response.DO data object, and inflate methods that build the
 * layout through DataBindingUtil. setData is left to the subclass, and getData returns whatever
 * mData holds.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvevo.app.models.response.Interface400Response;

public abstract class PerutHiyuvimSplitPaymentApprovedBinding extends ViewDataBinding {

  @NonNull
  public final TextView splitPaymentApprovedAvPayTotal;

  @NonNull
  public final TextView splitPaymentApprovedAvPayTotal2;

  @NonNull
  public final TextView splitPaymentApprovedMainTitle;

  @NonNull
  public final TextView splitPaymentApprovedTotalLoan;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView splitPaymentApprovedAvPayStatus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not set in this class; it stays null until a subclass's setData stores a value, and getData
   * reads it directly.
   */
  protected Interface400Response.DO mData;

  /**
   * Each parameter goes to the field of the same name, so a subclass must pass the views in
   * exactly this order.
   */
  protected PerutHiyuvimSplitPaymentApprovedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView splitPaymentApprovedAvPayTotal, TextView splitPaymentApprovedAvPayTotal2, TextView splitPaymentApprovedMainTitle, TextView splitPaymentApprovedTotalLoan,
      LinearLayout content, TextView splitPaymentApprovedAvPayStatus, ImageView icon, RelativeLayout bottomBar,
      ImageView closeIcon, ImageView shareIcon, ImageView backIcon, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splitPaymentApprovedAvPayTotal = splitPaymentApprovedAvPayTotal;
    this.splitPaymentApprovedAvPayTotal2 = splitPaymentApprovedAvPayTotal2;
    this.splitPaymentApprovedMainTitle = splitPaymentApprovedMainTitle;
    this.splitPaymentApprovedTotalLoan = splitPaymentApprovedTotalLoan;
    this.content = content;
    this.splitPaymentApprovedAvPayStatus = splitPaymentApprovedAvPayStatus;
    this.icon = icon;
    this.bottomBar = bottomBar;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.backIcon = backIcon;
    this.scrollView = scrollView;
  }

  public abstract void setData(Interface400Response.DO mData);

  @NonNull
  public static PerutHiyuvimSplitPaymentApprovedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerutHiyuvimSplitPaymentApprovedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates by this layout id and casts the result to this type; root and attachToRoot pass
    // straight through.
    return (PerutHiyuvimSplitPaymentApprovedBinding) ViewDataBinding.inflateInternal(inflater,
        com.renletix.leumicard.R.layout.perut_hiyuvim_split_payment_approved, root, attachToRoot,
        component);
  }

    /**
     * Returns the field as stored; null means no data has been set.
     */
    public Interface400Response.DO getData() {
        return mData;
    }
}
