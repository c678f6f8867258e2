/*
 * Binds a layout with an icon and a text inside a ConstraintLayout that has no variables or
 * expressions, so a binding pass only clears the dirty state. mapBindings finds the two views by
 * id and they are passed to HighlightItemBinding.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

public class TipBinding extends HighlightItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits mark which bindings still have to be executed.
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout tipLayout;

    static {
        ViewDataBinding.IncludedLayouts main = null;
        sIncludes = main;

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids map to slots 1 and 2; slot 0 is the ConstraintLayout root.
        sparseIntArray.put(R.id.tip_icon, 1);
        sparseIntArray.put(R.id.tip_text, 2);
    }

    public TipBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
            // One bit is enough, because hasPendingBindings only compares the flags with zero.
            mDirtyFlags = 1L;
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
        // With nothing to bind, the pass only resets the flags, which ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private TipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (the icon) and slot 2 (the text) are passed to the superclass in that order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.tipLayout = (ConstraintLayout) bindings[0];
        this.tipLayout.setTag(null);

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
