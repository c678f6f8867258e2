/*
 * Binds a row with an image, a title and a body text under a relative root. Unlike the other
 * bindings here it keeps no separate root field: slot 0 goes to the parent as rowLayout.
 * mapBindings yields 4 slots, and the only runtime state is the pending flag that executeBindings
 * clears.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class MoneyPlusRowBinding extends MoneyPlusRecommendRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the image, title and text; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.money_plus_img, 1);
        sViewsWithIds.put(R.id.money_plus_row_title, 2);
        sViewsWithIds.put(R.id.money_plus_row_text, 3);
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public MoneyPlusRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MoneyPlusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout, so the layout's root must be that type. Text 3 comes
        // before title 2 in the parent's order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // rowLayout is the root, so this clears the root's binding tag through the parent field.
        this.rowLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the pass that clears it again.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
