package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

/**
 * Wraps a single RecyclerView found by id at index 1. No expressions are bound, so o only clears
 * the dirty flags.
 */
public class ExpensesRecyclerBinding extends TravelLobbyExpensesGroupBinding {
    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.expenses_recycler_view, 1);
    }


    public ExpensesRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: slot 0 is the root ConstraintLayout and slot 1 is the recycler.
        this(bindingComponent, root, p.b0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void R() {
        synchronized (this) {
            // Leaves one bit pending so K reports true until o clears it.
            mDirtyFlags = 1L;
        }
        g0();
    }

    @Override
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void o() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    private ExpensesRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        k0(root);

        R();
    }
}
