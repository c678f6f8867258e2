/*
 * Binding for a layout with an icon, a title, a subtitle, a button and a close button under a
 * ConstraintLayout root, with no data variables and no binding expressions. The constructor only
 * maps the views and hands them to the base class, and executeBindings has nothing to apply, so it
 * only clears the dirty flag set by invalidateAll.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.leumicard.R;

public class SubtitleButtonBinding extends TravelSummaryErrorScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings places each view found by one of these ids into the given slot, so slots 1
        // to 5 are filled by id alone, while slot 0 is the root.
        sViewsWithIds.put(com.appsflyer.R.id.icon, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    public SubtitleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private SubtitleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base class takes the slots in the order button, close button, icon, subtitle, title,
        // which is not their slot order.
        super(bindingComponent, view, 0,(TextView) objArr[4],(ImageView) objArr[5],(ImageView) objArr[1],(TextView) objArr[3],(TextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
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
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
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
            // There is nothing to bind, so a pass just clears the flags and hasPendingBindings() then reports no
            // pending work.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
