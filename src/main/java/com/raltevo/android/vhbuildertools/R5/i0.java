/*
 * Binds a layout rooted at a CardView whose view 1 holds two included bindings and which declares
 * no variables. The constructor maps six views, passes them to h0 and registers both includes as
 * contained. onFieldChange routes each include's change notice to q0 or r0, which set a dirty bit,
 * and executeBindings clears the bits and runs both includes' pending bindings.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvevo.app.views.arc_indicator.ArcIndicatorView;

public class i0
  extends h0
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts p0;
  private static final SparseIntArray q0;
  /**
   * Dirty bits are 1 for the R5 include, 2 for the c include and 4 for a full refresh. The
   * starting value -1 marks every bit until invalidateAll replaces it.
   */
  private long o0 = -1L;
  
  static
  {
    // view 1 holds the included loading and error layouts
    androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    p0 = includedLayouts;
    includedLayouts.setIncludes(1, new String[] { "home_page_init_loading_item", "abroad_error_loading" }, new int[] { 2, 3 }, new int[] { com.renletix.leumicard.R.layout.home_page_init_loading_item, com.renletix.leumicard.R.layout.abroad_error_loading });
    SparseIntArray viewsWithIds = new SparseIntArray();
    q0 = viewsWithIds;
    // These two views have ids instead of binding tags, so they go to slots 4 and 5.
    viewsWithIds.put(com.renletix.leumicard.R.id.indicator, 4);
    q0.put(com.renletix.leumicard.R.id.checklist_button, 5);
  }
  
  public i0(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, p0, q0));
  }
  
  private i0(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views)
  {
    // localFieldCount 2 covers the two includes. Slot 2 is the home_page_init_loading_item include
    // (R5) and slot 3 is the abroad_error_loading include (c), as set in the static block.
    super(bindingComponent, root, 2, (TextView)views[5], (c)views[3], (ArcIndicatorView)views[4], (R5)views[2], (ConstraintLayout)views[1], (CardView)views[0]);
    setContainedBinding(this.j0);
    setContainedBinding(this.l0);
    this.m0.setTag(null);
    this.n0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  // the included error layout changed
  private boolean q0(c errorBinding, int fieldId)
  {
    // Only fieldId 0 sets the bit. Any other id returns false and marks nothing.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.o0 |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  // the included loading layout changed
  private boolean r0(R5 loadingBinding, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.o0 |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.o0 != 0L) {
        return true;
      }
    }
    // The binding is pending if its own bits are set or either include has work.
    if (this.l0.hasPendingBindings()) {
      return true;
    }
    return this.j0.hasPendingBindings();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.o0 = 4L;
    }
    this.l0.invalidateAll();
    this.j0.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 goes to r0 and local field 1 goes to q0. Any other id is ignored.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return q0((c)object, fieldId);
    }
    return r0((R5)object, fieldId);
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.o0 = 0L;
    }
    // The bits are cleared first, so a change during this pass sets a new bit and leads to another
    // rebind.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.l0);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.j0);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
