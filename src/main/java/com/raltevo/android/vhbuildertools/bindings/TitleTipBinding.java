/*
 * Binds a title string to the label view of a three-view layout whose tip icon is found by id.
 * setTitle stores the string, sets bit 0x1, notifies property id 27 and requests a rebind;
 * setVariable routes id 27 there. executeBindings takes and clears the flags under the lock and
 * sets the label text when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class TitleTipBinding
  extends HighlightsListTitleBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only the icon, in slot 2, is listed by id; the label in slot 1 and the root in slot 0 have
   * their tags cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Every bit set at first; the constructor's invalidateAll call replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  static
  {
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.title_tip_icon, 2);
  }
  
  public TitleTipBinding(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private TitleTipBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The argument order must match the parent constructor: icon first, then label.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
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
      // 0x2 marks a full rebind, leaving 0x1 for title changes.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read after the flags are cleared, so a title set before this point is the one shown.
    String str = this.title;
    // 0x1: title changed, 0x2: full rebind
    if ((0x3 & l) != 0L) {
      // Example: the constructor's pass has l equal to 2 and a lone setTitle gives 1; both pass
      // the 0x3 mask, while 0 skips the write.
      TextViewBindingAdapter.setText(this.label, str);
    }
  }
  
  @Override
  public void setTitle(String paramString)
  {
    // The field is set before the flag, so a pass that sees bit 0x1 reads the new title.
    this.title = paramString;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 27 is the title's property id, the same id setVariable accepts.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (27 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
