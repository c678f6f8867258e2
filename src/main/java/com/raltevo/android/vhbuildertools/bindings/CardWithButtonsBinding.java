/*
 * Holds the views of a card with an icon, a title, a subtitle and two buttons. Its layout declares
 * no bound variables, so the binding only maps views. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings does nothing but clear the flags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class CardWithButtonsBinding extends DigitalCardErrorPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every view besides the root is found by id: icon 1, title 2, subtitle 3, main button 4,
   * secondary button 5, with the root at 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.appsflyer.R.id.icon, 1);
    sViewsWithIds.put(com.renletix.leumicard.R.id.main_btn, 4);
    sViewsWithIds.put(com.renletix.leumicard.R.id.secondary_btn, 5);
    sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 3);
    sViewsWithIds.put(com.appsflyer.R.id.title, 2);
  }

  @NonNull
  private final CardView root;

  /**
   * Any nonzero value means a pass is pending. It starts with all bits set and becomes 0x1 after
   * the constructor's invalidateAll, staying nonzero until executeBindings clears it.
   */
  private long mDirtyFlags=-1L;

  public CardWithButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (CardWithButtonsBinding.this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (CardWithButtonsBinding.this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (CardWithButtonsBinding.this) {
      mDirtyFlags = 0;
    }
  }

  private CardWithButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slots in the superclass's parameter order (icon, main, secondary, subtitle,
    // title), not in slot order, so the two must be kept in step.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (PrimaryButton) bindings[4],
        (LinkButton) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
    this.root = (CardView) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
