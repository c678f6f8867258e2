/*
 * Binds a layout that has a LinearLayout root and two AppCompatTextViews but no variables or
 * expressions, so each binding pass only clears the dirty state. mapBindings finds the two text
 * views by id and they are passed to TextPairBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public class PocketTextBinding extends TextPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits mark which bindings still have to be executed.
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout pocketLayout;

    static {
        ViewDataBinding.IncludedLayouts main = null;
        sIncludes = main;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids map to slots 1 and 2; slot 0 is the root.
        sparseIntArray.put(R.id.pocket_not_active_text, 1);
        sparseIntArray.put(R.id.pocket_text, 2);
    }

    public PocketTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is checked, so a single bit keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables; super receives 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to set, the pass only resets the flags, which ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private PocketTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are passed to the superclass in that order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.pocketLayout = (LinearLayout) bindings[0];
        this.pocketLayout.setTag(null);

        setRootTag(root);
        // Marks the binding as pending so that the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
