/*
 * Backs a layout with a ConstraintLayout root at index 0 and a WebView at index 1; the WebView is
 * found by id and passed to the superclass. It binds no values, so its dirty flag only records
 * whether the pass scheduled by invalidateAll has run, and executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class GenericWebFragmentBindingImpl extends GenericWebFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 matches the WebView cast in the private constructor.
        GenericWebFragmentBindingImpl.sViewsWithIds.put(R.id.webView, 1);
    }

    public GenericWebFragmentBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 2 slots: the root at 0 and the WebView at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, GenericWebFragmentBindingImpl.sIncludes, GenericWebFragmentBindingImpl.sViewsWithIds));
    }

    private GenericWebFragmentBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (WebView)array[1]);
        // -1 counts as pending until invalidateAll sets 1 and the first pass clears it.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first pass through requestRebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
