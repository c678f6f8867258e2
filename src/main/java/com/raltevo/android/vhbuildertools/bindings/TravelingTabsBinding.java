/*
 * Binds a ConstraintLayout holding a shadow View, a TabLayout and a FrameLayout container, found
 * by id and passed to the superclass. There are no variables, so executeBindings just clears
 * dirtyFlags and callers work with the three views directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public class TravelingTabsBinding extends TravelLobbyMainFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 take the shadow, tabs and container ids; the root fills slot 0, which gives
        // the four slots passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.shadowView, 1);
        viewIds.put(com.renletix.leumicard.R.id.tabLayout, 2);
        viewIds.put(com.renletix.leumicard.R.id.travelingContainer, 3);
    }

    public TravelingTabsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero flag makes hasPendingBindings true. Here 1 is set, and the requested
            // rebind clears it.
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }

    private TravelingTabsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is passed as a plain View, so the shadow may be any view type in the layout.
        super(bindingComponent, view, 0, (View) objArr[1], (TabLayout) objArr[2], (FrameLayout) objArr[3]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Once mapped, the root's layout tag is cleared, and setRootTag then attaches this binding
        // to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
