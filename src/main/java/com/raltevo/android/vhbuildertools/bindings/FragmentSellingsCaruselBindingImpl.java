/*
 * Binds a sellings carousel section to one Refreshable, carouselModel, so that a tap on
 * itemsContainer triggers its refresh. mDirtyFlags starts with every bit set, and the
 * constructor's invalidateAll reduces it to bit 2, the only bit executeBindings checks before
 * attaching the click listener. setCarouselModel adds bit 1 and requests a rebind, but the model
 * is read only when a click arrives.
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

public class FragmentSellingsCaruselBindingImpl extends SellingsCaruselBinding
    implements IndexedClickListener.ItemClickHandler {

  /**
   * This layout includes no other layouts, so the includes table is null.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The id entries fill slots 2 to 7, in whatever order they are put; slots 0 and 1 come from
    // tagged views.
    sViewsWithIds.put(com.renletix.leumicard.R.id.errorContainer, 6);
    sViewsWithIds.put(com.renletix.leumicard.R.id.progressAnimation, 5);
    sViewsWithIds.put(com.renletix.leumicard.R.id.progressBar, 4);
    sViewsWithIds.put(com.renletix.leumicard.R.id.recycler_selling_carusel, 3);
    sViewsWithIds.put(com.renletix.leumicard.R.id.selling_carusel_error_title, 7);
    sViewsWithIds.put(com.renletix.leumicard.R.id.selling_carusel_title, 2);
  }

  private final View.OnClickListener mCallback;

  private long mDirtyFlags=-1L;

  public FragmentSellingsCaruselBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the bindings array length for slots 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (FragmentSellingsCaruselBindingImpl.this) {
      // Any set bit, even the lone bit 1 that changes no view, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (FragmentSellingsCaruselBindingImpl.this) {
      // Overwriting with 2 drops partial bits; 2 is the single bit that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int id, View v) {
    // Read at tap time: a later setCarouselModel reaches the click without a rebind, and a null
    // model makes the tap a no-op.
    final Refreshable carouselModel = this.carouselModel;

    if (carouselModel != null) {
      carouselModel.refresh();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized (FragmentSellingsCaruselBindingImpl.this) {
      // The copy and clear happen together under the lock, so a bit set concurrently survives for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listener never changes after construction, so it is attached only on a full invalidate.
    if ((dirtyFlags & 0x2L) != 0) {
      this.itemsContainer.setOnClickListener(mCallback);
    }
  }

    @Override
    public void setCarouselModel(Refreshable CarouselModel) {
        this.carouselModel = CarouselModel;
        synchronized (this) {
            // Bit 1 requests a pass that changes no view; 16 below is the variable id that
            // setVariable uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

  private FragmentSellingsCaruselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observed-field count, and the slot-to-type casts must match the layout.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (RelativeLayout) bindings[0],
        (LottieAnimationView) bindings[5], (RelativeLayout) bindings[4], (RecyclerView) bindings[3],
        (AppCompatTextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[2]);
    this.rootLayout.setTag(null);
    this.itemsContainer.setTag(null);
    setRootTag(root);
    // 1 reaches onItemClick as its unused first argument.
    mCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            // Only id 16 is handled; other ids return false.
            setCarouselModel((Refreshable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
