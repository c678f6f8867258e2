/*
 * A binding for a layout whose only mapped view is the root ConstraintLayout; it has no variables
 * or expressions. The constructor clears the root tag, links the binding to the view and schedules
 * a full rebind. executeBindings has nothing to write and only clears the dirty flags, which makes
 * hasPendingBindings return false again.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PlainConstraintBinding extends TravelLobbyChecklistPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PlainConstraintBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot, index 0, for the root; no ids or included layouts are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses, so it stands for a full rebind.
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
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PlainConstraintBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor takes no views, and 0 observed fields.
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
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
