/*
 * Binds a layout rooted at a ScrollView that declares no variables and includes no layouts, so it
 * only maps views. The constructor looks up fourteen views by id into a 15-slot array and passes
 * them to h1. The dirty flag x0 is set by invalidateAll and cleared by executeBindings, which has
 * nothing else to do.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class i1
  extends h1
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts y0 = null;
  private static final SparseIntArray z0 = new SparseIntArray();
  /**
   * The value -1 marks all bits dirty until invalidateAll replaces it with 1.
   */
  private long x0 = -1L;
  @NonNull
  private final ScrollView w0;
  
  /**
   * Each id maps to the array slot that the constructor reads, and slot 0 is the root.
   */
  static
  {
    z0.put(com.appsflyer.R.id.title, 1);
    z0.put(com.renletix.leumicard.R.id.subtitle, 2);
    z0.put(com.renletix.leumicard.R.id.cards_label, 3);
    z0.put(com.renletix.leumicard.R.id.cards_list, 4);
    z0.put(com.renletix.leumicard.R.id.cards_error, 5);
    z0.put(com.renletix.leumicard.R.id.no_cards_layout, 6);
    z0.put(com.renletix.leumicard.R.id.no_cards_title, 7);
    z0.put(com.renletix.leumicard.R.id.no_cards_subtitle, 8);
    z0.put(com.renletix.leumicard.R.id.note_layout, 9);
    z0.put(com.renletix.leumicard.R.id.note_icon, 10);
    z0.put(com.renletix.leumicard.R.id.note_title, 11);
    z0.put(com.renletix.leumicard.R.id.eco_bill_sign, 12);
    z0.put(com.renletix.leumicard.R.id.main_button, 13);
    z0.put(com.renletix.leumicard.R.id.secondary_button, 14);
  }
  
  public i1(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, y0, z0));
  }
  
  private i1(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views)
  {
    // localFieldCount is 0 because no observable fields exist. The casts read slots out of numeric
    // order, so each index must match the table above; for example, slot 5 (cards_error) comes
    // first and slot 1 (title) comes last.
    super(bindingComponent, root, 0, (TextView)views[5], (TextView)views[3], (RecyclerView)views[4], (FrameLayout)views[12], (TextView)views[13], (LinearLayout)views[6], (TextView)views[8], (TextView)views[7], (ImageView)views[10], (CardView)views[9], (TextView)views[11], (TextView)views[14], (TextView)views[2], (TextView)views[1]);
    this.w0 = (ScrollView)views[0];
    // Clears the root's binding tag after mapping.
    this.w0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.x0 == 0L) {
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
      this.x0 = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // There are no observed fields, so no change notice ever marks this binding dirty.
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.x0 = 0L;
      return;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
