/*
 * Binding for a refunds error layout with three views and no bound variables. The constructor
 * casts the title, root and retry views into TextRowBinding's fields, clears the content view's
 * tag and marks itself dirty. executeBindings only clears mDirtyFlags, so a binding pass writes
 * nothing to the views, and hasPendingBindings reports true only between invalidateAll and the
 * next pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class RefundsErrorBinding
  extends TextRowBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The title is found by id in slot 1 and the retry view in slot 2; slot 0 is the root, passed as
   * a ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit set at first; invalidateAll replaces it with 0x1, the only bit used.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sIncludes = null;
    sViewsWithIds.put(R.id.refunds_error_title, 1);
    sViewsWithIds.put(R.id.refunds_retry_btn, 2);
  }
  
  public RefundsErrorBinding(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 3 is the slot count, indices 0 to 2.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private RefundsErrorBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The argument order must match the parent constructor's parameters.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[2]);
    this.content.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are bound, so no change reported here marks this binding dirty.
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    // no bound variables, only the dirty flags are cleared
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
