/*
 * Holds a FrameLayout root and a TextView found by view id, with no variables and no bound values.
 * The dirty flag only lets hasPendingBindings report true until the rebind requested at
 * construction has run, after which executeBindings clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TitleViewBinding extends FrameTextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is located through the title id of the com.appsflyer R class.
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1;

    public TitleViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes to the superclass as the frame rather than into a private field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.frame.setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until the next rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only zeroes the flag.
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
