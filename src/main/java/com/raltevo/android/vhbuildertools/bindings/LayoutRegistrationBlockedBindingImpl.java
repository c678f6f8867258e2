/*
 * Binds the blocked-registration layout: an ExpandingTileView root found by its binding tag and
 * four views found by id (title, cloud icon, text and back button). No variables are declared, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.views.homepage_animation.ExpandingTileView;

public class LayoutRegistrationBlockedBindingImpl extends LayoutRegistrationBlockedBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Null because the layout includes no other layouts.
        INCLUDES = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to slots 1 to 4; slot 0 is the root, so mapBindings is sized to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cloud_icon, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
    }

    @NonNull
    private final ExpandingTileView mTileView;
    private long mDirtyFlags = -1L;

    public LayoutRegistrationBlockedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private LayoutRegistrationBlockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: back button 4, cloud
        // icon 2, text 3, title 1.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mTileView = (ExpandingTileView) bindings[0];
        // Clears the binding tag on the root; setRootTag then ties the root view to this binding.
        this.mTileView.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were given to the base constructor, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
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
