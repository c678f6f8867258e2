/*
 * Binds a layout with a root ConstraintLayout and a single RecyclerView to the fields of
 * SalesZoneBinding, with no bound variables. The public constructor has mapBindings fill a
 * two-slot array, root at 0 and the recycler at 1, and the private constructor passes the
 * RecyclerView up. mDirtyFlags alone tracks rebinding: it starts at -1, invalidateAll sets it to 1
 * and requests a rebind, and executeBindings resets it to 0.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecyclerViewBinding extends SalesZoneBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 matches the objArr[1] cast in the private constructor; changing one without the
        // other passes the wrong view.
        sViewsWithIds.put(com.renletix.leumicard.R.id.recycler, 1);
    }

    public RecyclerViewBinding(DataBindingComponent component, @NonNull View view) {
        // Count 2 covers slot 0 for the root and slot 1 for the recycler.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change ever schedules a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private RecyclerViewBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
