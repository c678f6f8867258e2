/*
 * Binding that maps a ConstraintLayout root and the productsRecycler RecyclerView inside it. It
 * has no variables, so each pass only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ProductsRecyclerBinding extends ProductsSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.productsRecycler, 1);
    }

    /**
     * Starts at -1 so a pending binding is reported before the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProductsRecyclerBinding(DataBindingComponent component, @NonNull View view) {
        // 2 slots: the root at 0 and the recycler at 1.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ProductsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The recycler is only mapped, not bound, so a pass has nothing to write.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
