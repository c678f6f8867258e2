/*
 * Binds a refunds section to one Refreshable variable, refundModel, so that tapping the footer
 * layout asks that model to refresh. Nothing is observed, so the dirty bits come only from
 * setRefundModel (bit 1) and invalidateAll (bit 2). executeBindings reacts only to bit 2,
 * attaching the shared click listener, and the model itself is read only when the click arrives.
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
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class FragmentRefundsBindingImpl extends RefundsBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits mark which bindings still have to be executed.
    private long mDirtyFlags;
    private final View.OnClickListener onClickListener;

    static {
        // No included layouts exist, so null is handed to mapBindings.
        ViewDataBinding.IncludedLayouts main = null;
        sIncludes = main;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id listed here is resolved into the slot given beside it, 2 to 7, while slots 0 and
        // 1 come from tagged views.
        sparseIntArray.put(R.id.refunds_title, 2);
        sparseIntArray.put(R.id.recyclerRefunds, 3);
        sparseIntArray.put(R.id.progressBar, 4);
        sparseIntArray.put(R.id.progressAnimation, 5);
        sparseIntArray.put(R.id.errorContainer, 6);
        sparseIntArray.put(R.id.refunds_error_title, 7);
    }

    public FragmentRefundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array for slots 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value counts as pending work, even bit 1, which updates no view.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits are dropped; bit 2 alone is enough,
            // since it is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The local copy is taken at tap time; a null model makes the tap a no-op.
        Refreshable refundModel = this.refundModel;
        if (refundModel != null) {
            refundModel.refresh();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a bit set by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidate reattaches the listener; the listener instance is fixed after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.footerLayout.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public void setRefundModel(Refreshable RefundModel) {
        this.refundModel = RefundModel;
        synchronized (this) {
            // Bit 1 requests a pass, but executeBindings ignores it, so this only updates what the
            // next click will call.
            this.mDirtyFlags |= 0x1L;
        }
        // 16 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    private FragmentRefundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, and the casts fix which view type sits in each slot
        // of the bindings array.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (LottieAnimationView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        // Every bit is set here, but invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);

        setRootTag(root);
        // The 1 is returned to onItemClick as its first argument, where it is not used.
        this.onClickListener = new IndexedClickListener(FragmentRefundsBindingImpl.this, 1);;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setRefundModel((Refreshable) variable);
        } else {
            // Unrecognized ids are reported with false so the caller can tell that the variable
            // belongs elsewhere.
            variableSet = false;
        }
        return variableSet;
    }
}
