/*
 * Holds the views of an error row that has a title and a retry control, found by id in the
 * constructor. The layout binds no data, so no method writes to these views. mDirtyFlags only
 * records whether a pass is pending: invalidateAll sets it to 0x1, and executeBindings clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ManagementErrorBinding extends ConstraintRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Fills slots 1 and 2 by id; slot 0 is the root, which the superclass stores as rowLayout.
        sViewsWithIds.put(com.renletix.leumicard.R.id.management_error_title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.management_retry_btn, 2);
    }
    
    private long mDirtyFlags = -1L;
    
    public ManagementErrorBinding(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Three slots cover indices 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ManagementErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the root has its tag cleared here.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, only bit 0x1 is ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass just clears the flags, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
