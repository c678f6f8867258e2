/*
 * Binds an error layout with a title and a retry area, both found by layout id. It has no
 * variables, so each binding pass only clears the dirty flag.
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

public class PinukimRetryBinding extends TextConstraintListBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 marks a full pass as pending. The starting value of -1 keeps the binding pending
     * until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pinukim_error_title, 1);
        viewIds.put(R.id.pinukin_retry_btn, 2);
    }

    public PinukimRetryBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots hold the root in 0, the title in 1 and the LinearLayout retry area in 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private PinukimRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order of title, root, then retry area, not
        // slot order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // This schedules the single pass that moves the binding from pending to bound.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
