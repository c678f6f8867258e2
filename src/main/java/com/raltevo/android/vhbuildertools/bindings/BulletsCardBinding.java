/*
 * Binds a bullets card that has no variables of its own. It maps the card container, icon,
 * subtitle and bullets RecyclerView out of the inflated tree and passes them to its
 * RecyclerCardItemBinding parent. A single dirty flag is the only state: invalidateAll sets it and
 * requests a rebind. executeBindings merely clears it, since there is no data to copy into the
 * views, and hasPendingBindings reports whether it is still set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class BulletsCardBinding  extends RecyclerCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is not listed here and is cast to
        // the CardView container in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.icon, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.bullets_recycler, 3);
    }

    public BulletsCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container plus the three ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BulletsCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are cast in the parent constructor's order: slot 3 is the RecyclerView, 1 the
        // icon, 0 the container and 2 the subtitle.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (ImageView) bindings[1],
                (CardView) bindings[0], (TextView) bindings[2]);
        // Clears the layout tag on the container once mapBindings has used it to locate the view.
        cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the 1 set by invalidateAll, means executeBindings has
            // not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false after this pass; no view is
            // written because the layout declares no variables.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
