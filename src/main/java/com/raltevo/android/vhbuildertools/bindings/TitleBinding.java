/*
 * Binds the travel lobby checklist title item, a layout with no variables. Construction maps two
 * views, passes them to the superclass, and schedules a pass that only clears the dirty flags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import androidx.databinding.DataBindingComponent;

public class TitleBinding extends TravelLobbyChecklistTitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Holds one entry, which sends the view with id title to slot 1.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;

    public TitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, bindingInfo, viewIdIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for a full pass; executeBindings has nothing to write and just
            // sets the flags back to zero.
            dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the layout tag used to find the root view, which the superclass holds as
        // itemContainer from slot 0.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.title, 1);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
