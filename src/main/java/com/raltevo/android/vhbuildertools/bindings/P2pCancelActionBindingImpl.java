/*
 * Binds a layout whose root is a ScrollView and whose four text views are found by id. No data is
 * bound, so the dirty flags only record that a binding pass is due. invalidateAll sets the flags
 * and requests a rebind, and executeBindings just clears them under the lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class P2pCancelActionBindingImpl extends P2pCancelActionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four child views are located through this id map, filling slots 1 to 4 of the
     * mapBindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p2p_cancel_action_sub_title, 1);
        sViewsWithIds.put(R.id.p2p_cancel_action_body, 2);
        sViewsWithIds.put(R.id.p2p_cancel_action_ok_btn, 3);
        sViewsWithIds.put(R.id.p2p_cancel_action_rejection_btn, 4);
    }

    @NonNull
    private final ScrollView mRoot;
    private long mDirtyFlags;

    public P2pCancelActionBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private P2pCancelActionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are handed to the base class in the order 2, 3, 4, 1 to match its parameter
        // order rather than the array order.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4],
                (TextView) objArr[1]);
        // invalidateAll below overwrites this value; -1 only covers the moment in between.
        this.mDirtyFlags = -1;
        this.mRoot = (ScrollView) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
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
            // Any nonzero value makes hasPendingBindings() report pending work. A pass only clears it again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are written, so clearing the flags is the whole pass. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
