/*
 * Holds the views of a panel row: an icon, a name, two animations inside a container, and an
 * angle_left image. The layout binds no variables, so executeBindings only clears the dirty flags
 * that invalidateAll set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

public class PanelLottiesBinding extends HiyuvDetailsPanelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All six non-root views are found by id, in slots 1 to 6; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.renletix.leumicard.R.id.angle_left, 6);
    sViewsWithIds.put(com.renletix.leumicard.R.id.benefit_lottie, 5);
    sViewsWithIds.put(com.appsflyer.R.id.icon, 1);
    sViewsWithIds.put(com.renletix.leumicard.R.id.lotties_layout, 3);
    sViewsWithIds.put(com.renletix.leumicard.R.id.lottie, 4);
    sViewsWithIds.put(com.renletix.leumicard.R.id.panel_name, 2);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * Any nonzero value makes hasPendingBindings return true; after the constructor it is 0x1 until
   * the first executeBindings.
   */
  private long mDirtyFlags=-1L;

  public PanelLottiesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is sized 7: the root plus those six views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (PanelLottiesBinding.this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (PanelLottiesBinding.this) {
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
    synchronized (PanelLottiesBinding.this) {
      mDirtyFlags = 0;
    }
  }

  private PanelLottiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own order (angle_left 6, benefit animation 5, icon 1,
    // animation 4, container 3, name 2), so edits here must follow its parameter list.
    super(bindingComponent, root, 0, (ImageView) bindings[6], (LottieAnimationView) bindings[5],
        (ImageView) bindings[1], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[3],
        (TextView) bindings[2]);
    this.root = (ConstraintLayout) bindings[0];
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
