/*
 * Concrete binding for a join screen layout, extending EcoBillJoinBinding, with a title, a
 * recycler and a join button but no bound variables. The constructor maps four views, passes three
 * to the superclass by slot and keeps the root scroll view. executeBindings has nothing to write
 * and only clears the dirty flags, so callers set the views' content through the fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class RecyclerJoinScreenBindingImpl extends EcoBillJoinBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three non-root views are registered by id, at slots 1 to 3. The title id comes from a
     * library's R class rather than the app's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView rootScroll;

    static {
        sViewsWithIds.put(com.appsflyer.R.id.title, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.join_button, 3);
    }

    public RecyclerJoinScreenBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices, since full invalidation is the only case.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, which makes hasPendingBindings false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    private RecyclerJoinScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is the join button, 2 the recycler and 1 the title, in the superclass's parameter
        // order.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (RecyclerView) objArr[2], (TextView) objArr[1]);
        // Setting all bits marks the binding as pending until invalidateAll runs.
        this.mDirtyFlags = -1;
        this.rootScroll = (NestedScrollView) objArr[0];
        this.rootScroll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
