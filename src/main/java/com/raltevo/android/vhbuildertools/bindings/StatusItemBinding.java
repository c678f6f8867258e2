/*
 * Binding for a status item layout of five views: an image, a title, a subtitle and a continue
 * view found by id, plus the root LinearLayout. It passes the four child views to
 * TitleIconBinding, keeps the root in its own field and clears the root's tag. With no variables,
 * invalidateAll sets bit 0x1 and executeBindings only clears it, so no view content is written
 * here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class StatusItemBinding
  extends TitleIconBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 to 4 are listed by id; slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit set at first; the constructor's invalidateAll call replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  static
  {
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.imgStatus, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvSubTitle, 3);
    sViewsWithIds.put(R.id.btnContinue, 4);
  }
  
  public StatusItemBinding(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 5 is the slot count, indices 0 to 4.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private StatusItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // btnContinue from slot 4 is cast to TextView and comes first; the argument order must match
    // the parent constructor.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    this.rootLayout = (LinearLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The read sits inside the lock so it sees flags written on another thread.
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
