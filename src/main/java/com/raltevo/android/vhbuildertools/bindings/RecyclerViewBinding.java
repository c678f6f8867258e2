package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.component.BindingComponent;

/**
 * Binding whose only id-mapped view is the recycler; the root ConstraintLayout fills slot 0.
 */
public class RecyclerViewBinding extends SalesZoneBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 must match the objArr[1] that the private constructor casts to RecyclerView.
        sViewsWithIds.put(com.renletix.leumicard.R.id.recycler, 1);
    }

    public RecyclerViewBinding(BindingComponent component, @NonNull View view) {
        // The 2 covers slot 0 for the root and slot 1 for the recycler.
        this(component, view, androidx.databinding.p.b0(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.p
    public boolean K() {
        // The lock keeps reads and writes of the long flag word whole across threads.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p
    public void R() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g0();
    }

    @Override // androidx.databinding.p
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, matching the 0 passed to the superclass.
        return false;
    }

    @Override // androidx.databinding.p
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private RecyclerViewBinding(BindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        k0(view);
        R();
    }
}
