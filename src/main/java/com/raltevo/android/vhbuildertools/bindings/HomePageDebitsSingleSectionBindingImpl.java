/*
 * Binds the debits section layout, whose root holds two included layouts (a loading item and an
 * error panel) plus a container and a recycler found by id. The layout binds no values of its own,
 * so each rebind is passed on to the two included bindings. invalidateAll, onFieldChange and
 * executeBindings share dirtyFlags under the object lock: the constructor's invalidateAll sets it,
 * and executeBindings clears it and then runs each include's bindings. hasPendingBindings reports
 * true while this flag word or either include is dirty.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class HomePageDebitsSingleSectionBindingImpl extends HomePageDebitsSingleSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Five binding slots: 0 is the root, 1 and 2 are the included layouts placed under root
        // slot 0, and 3 and 4 are plain views found by id below.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"home_page_init_loading_item", "home_page_single_error_loading"}, new int[]{1, 2}, new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_single_error_loading});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_container, 3);
        viewsWithIds.put(R.id.debitsRecycler, 4);
    }

    /**
     * Bits: 0x1 loading include changed, 0x2 error include changed, 0x4 full rebind. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public HomePageDebitsSingleSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HomePageDebitsSingleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (PanelCardBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (ProgressAnimationBinding4) bindings[1]
                , (RelativeLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Makes each include a child of this binding, so its rebind requests go through this one
        // instead of being scheduled on their own.
        setContainedBinding(headerInclude);
        setContainedBinding(loadingInclude);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked outside the lock, so this binding never holds its own monitor
        // while taking theirs.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        loadingInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading include and 1 the error include, matching the bit order of
        // dirtyFlags.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingItem((ProgressAnimationBinding4) object, fieldId);
            case 1:
                return onChangeErrorItem((PanelCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingItem(ProgressAnimationBinding4 LoadingItem, int fieldId) {
        // Only field id 0, the whole-object change, marks the include dirty; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorItem(PanelCardBinding ErrorItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change that arrives during their
            // pass sets a fresh bit and is not lost.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(loadingInclude);
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
