/*
 * Wires an inflated details layout to IncludedLayoutBinding. The public constructor has
 * mapBindings gather five views. The private constructor passes slots 1 to 4 up as text views,
 * clears their tags and requests a first pass. The only state is a dirty-flag long, guarded by
 * synchronizing on this: invalidateAll sets it to 1, executeBindings resets it to 0 and
 * hasPendingBindings tests it. No text is ever written here.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout pwm_payments_details. Each text view of IncludedLayoutBinding is found by its
 * binding_N tag (N = its place in the constructor, counting from 1; 0 is the root). The layout binds
 * no expressions: the including screen sets the texts.
 */
public class PwmPaymentsDetailsBindingImpl extends IncludedLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit pending, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public PwmPaymentsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PwmPaymentsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // can return false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.numberText.setTag(null);
        this.nameText.setTag(null);
        this.secondaryNumberText.setTag(null);
        this.secondaryNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; without it hasPendingBindings would stay true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
