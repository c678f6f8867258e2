/*
 * Binds a layout whose root FrameLayout holds one inner FrameLayout looked up by id; it has no
 * variables, observed fields or included layouts. The constructor maps both views, passes the
 * inner one to the parent class, clears the root's tag and marks the binding dirty.
 * executeBindings only clears that flag, so hasPendingBindings turns false after the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renletix.leumicard.R;

public class FrameContainerBinding2 extends FrameContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingInclude =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ui_container view is found by this id and lands in slot 1 of the mapped array; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.ui_container, 1);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    // dirty flags
    private  long mDirtyFlags = -1;

    public FrameContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sBindingInclude, sViewsWithIds));
    }

    private FrameContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundLanguages) {
        // Zero observed local fields, which is why onFieldChange has nothing to report and always
        // returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) boundLanguages[1]
        );

        this.mRootLayout = (FrameLayout) boundLanguages[0];
        ((FrameLayout)this.mRootLayout).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing is bound selectively; any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @return true if any bindings have been invalidated and are waiting to be executed, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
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
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
