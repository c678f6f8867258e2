/*
 * Binds a savings section whose only variable is a Refreshable, and a click on the footer view
 * calls its refresh method. No fields are observed, so dirty bits come only from setViewModel (bit
 * 1) and invalidateAll (bit 2). executeBindings acts on bit 2 alone, attaching the click listener.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class FragmentMySavingsBindingImpl
  extends MySavingsBinding
  implements IndexedClickListener.ItemClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback;
  
  static
  {
    // There are no included layouts, so mapBindings receives null for them.
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Views found by id fill slots 2 to 7; slots 0 and 1 hold the two tagged views that the
    // constructor reads.
    localSparseIntArray.put(R.id.savings_title, 2);
    sViewsWithIds.put(R.id.recyclerSavings, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.progressAnimation, 5);
    sViewsWithIds.put(R.id.errorContainer, 6);
    sViewsWithIds.put(R.id.savings_error_title, 7);
  }
  
  public FragmentMySavingsBindingImpl(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 8 is the bindings array size, slots 0 to 7.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private FragmentMySavingsBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 is the number of observed local fields, which is why onFieldChange always returns
    // false.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[6], (RelativeLayout)paramArrayOfObject[0], (LottieAnimationView)paramArrayOfObject[5], (RelativeLayout)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.summary.setTag(null);
    this.footer.setTag(null);
    setRootTag(paramView);
    // The index 1 reaches onItemClick as its first argument and is ignored there.
    this.mCallback = new IndexedClickListener(this, 1);
    // Overwrites the starting -1 with bit 2, so the first pass attaches the footer listener.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including the lone bit 1 from setViewModel, counts as pending.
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // The model is read when the tap happens, so the footer reaches a newly set model without a
    // rebind; if no model is set the tap does nothing.
    Refreshable localRefreshable = this.viewModel;
    if (localRefreshable != null) {
      localRefreshable.refresh();
    }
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
    // the click listener is only attached on a full rebind
    if ((l & 0x2) != 0L) {
      this.footer.setOnClickListener(this.mCallback);
    }
  }
  
  @Override
  public void setViewModel(Refreshable paramRefreshable)
  {
    this.viewModel = paramRefreshable;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 16 is the variable id that setVariable also routes here.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id leaves the variable unset and returns false.
        if (16 == variableId) {
            setViewModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
