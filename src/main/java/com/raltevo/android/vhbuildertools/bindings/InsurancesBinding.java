/*
 * Binds an insurances layout of eleven views to the fields inherited from LottieRecyclerBinding
 * and attaches one click handler to the footer view. The constructor casts the mapped views into
 * the parent, clears the tags on emptyState and footer, then calls invalidateAll, which sets the
 * full-rebind bit 0x2 and requests a rebind. executeBindings takes and clears mDirtyFlags under
 * the object's lock and sets the footer listener only when that bit is set. A footer click reaches
 * onItemClick, which calls refresh on the inherited viewModel if it is not null.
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

public class InsurancesBinding
  extends LottieRecyclerBinding
  implements IndexedClickListener.ItemClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to their slots in the array mapBindings returns; slots 0 and 1 are not listed
   * here.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  /**
   * Created once in the constructor and attached to the footer on a full rebind; it forwards
   * clicks to onItemClick.
   */
  private final View.OnClickListener mCallback;
  
  static
  {
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.tvInsuranceTitle, 2);
    sViewsWithIds.put(R.id.recyclerInsurances, 3);
    sViewsWithIds.put(R.id.customerNotAgree, 4);
    sViewsWithIds.put(R.id.tvInsurance, 5);
    sViewsWithIds.put(R.id.tvInsuranceInfo, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.progressAnimation, 8);
    sViewsWithIds.put(R.id.errorContainer, 9);
    sViewsWithIds.put(R.id.personal_cube_error_title, 10);
  }
  
  public InsurancesBinding(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 11 is the slot count, so indices 0 to 10 are valid in the casts below.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
  }
  
  private InsurancesBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Each cast picks a view by slot index, and the argument order must match the parent
    // constructor's parameters, so moving a view in the layout means changing both the slot and
    // its position here.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[4], (ConstraintLayout)paramArrayOfObject[9], (RelativeLayout)paramArrayOfObject[0], (AppCompatTextView)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[1], (LottieAnimationView)paramArrayOfObject[8], (RelativeLayout)paramArrayOfObject[7], (RecyclerView)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2]);
    this.emptyState.setTag(null);
    this.footer.setTag(null);
    setRootTag(paramView);
    // The 1 comes back to onItemClick as paramInt, which ignores it.
    this.mCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // The read sits inside the lock so it sees flags written by invalidateAll or executeBindings
      // on another thread.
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
      // 0x2 is the only dirty bit this binding uses.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Copied to a local so the null check and the refresh call use the same reference.
    Refreshable localRefreshable = this.viewModel;
    if (localRefreshable != null) {
      localRefreshable.refresh();
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are bound, so no change reported here ever marks this binding dirty.
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the flags under one lock means a flag set during this pass starts a
      // new pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // the click listener is only attached on a full rebind
    if ((l & 0x2) != 0L) {
      this.footer.setOnClickListener(this.mCallback);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
