/*
 * Binds an error layout with no variables: a ConstraintLayout root, a title text view and a retry
 * container found by id. Its shape matches CryptoErrorBinding, but the superclass takes the views
 * in a different order: text (slot 1), root (slot 0), then container (slot 2). Once the views are
 * passed up, the root's tag is cleared and this binding is set as the root's tag. invalidateAll
 * then schedules a rebind that only resets dirtyFlags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class MoneyPlusErrorBinding extends TextConstraintLinearBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.money_plus_error_title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.money_plus_retry_btn, 2);
    }

    public MoneyPlusErrorBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll write under, so it
            // never sees a half-written long.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag ever set after construction. hasPendingBindings() reports it until o() clears
            // it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private MoneyPlusErrorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The cast order follows the superclass constructor, not slot order. Slots 0 and 2 hold
        // different layout types, so swapping them would throw ClassCastException.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[1], (ConstraintLayout) objArr[0], (LinearLayout) objArr[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
