/*
 * Binds a relative layout holding a progress bar and two text views, which the constructor takes
 * from slots 1 to 3 of a four-slot bindings array and passes to the parent binding. With no
 * variables declared, construction marks one rebind as pending and executeBindings only clears
 * that mark, so hasPendingBindings turns false after the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class FrameProgressBinding extends TwoTextProgressBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1;

    public FrameProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root layout, and 1 to 3 come from the ids in the static
        // block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sBindingComponent, sViewsWithIds));
    }

    private FrameProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (frame_balance) and 3 go first and the progress bar from slot 1 goes last,
        // matching the parent's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[1]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.frame_progress_bar, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.frame_balance, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.frame_early_repayment, 3);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
