/*
 * Binds a layout whose only mapped view is its root ConstraintLayout and which has no variables,
 * so a rebind only clears the pending flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContainerBinding extends TravelLobbyCoinSpinnerPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All ones until the constructor's invalidateAll sets 0x1; executeBindings clears it to 0,
     * after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: with no includes and no id map, mapBindings fills only the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The superclass gets no views, so the root is held in mboundView0 here.
        super(bindingComponent, root, 0

        );


        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
