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
 * Holds only a RecyclerView at slot 1 and the root. With no variables, the dirty bits only record
 * whether the first pass has run.
 */
public class ProductsRecyclerBinding extends ProductsSectionBinding {

    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.productsRecycler, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProductsRecyclerBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, b0(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ProductsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        k0(root);
        R();
    }

    @Override
    protected void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean c0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void R() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        g0();
    }

}
