/*
 * Binds a scrolling card layout: seven child views are located by resource id and passed to the
 * superclass, and no variables exist, so nothing is written to the views after setup. The dirty
 * flag only records whether the full-rebind pass has run yet; construction and invalidateAll()
 * request that pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ActionCardBinding extends TravelSummaryRegularPageBinding {

    /**
     * The layout includes no other layouts, so there is no include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills for it; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mRoot;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.first_text, 3);
        sViewsWithIds.put(R.id.second_text, 4);
        sViewsWithIds.put(com.appsflyer.R.id.icon, 5);
        sViewsWithIds.put(R.id.asterisk, 6);
        sViewsWithIds.put(R.id.button, 7);
    }

    public ActionCardBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for 8 slots: slot 0 for the root and slots 1 through 7 for the ids registered
        // above.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are passed in the superclass's parameter order, not index order, so the id
        // table and this argument list must be changed together.
        super(dataBindingComponent, view, 0, (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[3],
                (ImageView) objArr[5], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[1]);
        // All bits stay set until invalidateAll() below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.mRoot = (ScrollView) objArr[0];
        this.mRoot.setTag(null);
        // Links this binding to its root view so the binding can be looked up from the view later.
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
            // Clearing the flag is the whole pass; afterwards hasPendingBindings() reports false
            // until the next invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
