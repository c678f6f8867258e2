/*
 * Binds a card layout holding a title and a PrimaryButton, both found by id, with no data
 * variables. The constructor maps three slots, passes the button and title to the parent class,
 * clears the card root's tag and invalidates once. executeBindings has nothing to write and only
 * clears the dirty flag, so hasPendingBindings turns false after the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.elvevo.app.design_system.button.PrimaryButton;

public class PrimaryButtonCardBinding extends PromotedItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final CardView cardView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the button slot 2, and slot 0 is the CardView root.
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.button, 2);
    }

    public PrimaryButtonCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrimaryButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button before the title, the reverse of their slot order.
        super(bindingComponent, root, 0, (PrimaryButton) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
            // One bit is enough because no variable needs its own bit.
            this.mDirtyFlags = 1L;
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
