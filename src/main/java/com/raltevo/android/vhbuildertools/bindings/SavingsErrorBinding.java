/*
 * Binds an error panel with a title text and a retry container under a constraint root. The 3
 * mapped slots go to the parent as retry container 2, title 1 and root 0. The root is kept as
 * containerLayout rather than in a field of this class. No data is bound, so a pass just clears
 * the pending flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SavingsErrorBinding extends ItemContainerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.savings_error_title, 1);
        // The retry entry maps to slot 2, which the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.pinukin_retry_btn, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write, so the pass exists only to clear the flag set at
        // construction.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public SavingsErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SavingsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // containerLayout is the root from slot 0, so this is where the root's binding tag gets
        // cleared.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled pass has run.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
