/*
 * Binds a layout that declares no variables: a ConstraintLayout root, an AppCompatTextView and a
 * LinearLayout, collected into a three-slot view array. Nothing is written to the views.
 * executeBindings only clears the single dirty bit set by invalidateAll. So hasPendingBindings is
 * true only between construction or invalidation and the next binding pass.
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

public class GiftCardErrorBinding extends TextConstraintBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public GiftCardErrorBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The root comes from its binding tag at slot 0. The other two views are found by id at
        // slots 1 and 2, as listed in sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private GiftCardErrorBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (AppCompatTextView) objects[1]
                , (ConstraintLayout) objects[0]
                , (LinearLayout) objects[2]
        );
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because invalidateAll is the only method shown that sets a dirty
            // bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Each entry maps a view id to its slot in the array handed to the private constructor.
        // These slot numbers must match the casts there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_card_error_title, 1);
        sViewsWithIds.put(R.id.gift_card_retry_btn, 2);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
