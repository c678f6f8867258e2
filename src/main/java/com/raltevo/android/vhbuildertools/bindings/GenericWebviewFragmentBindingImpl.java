/*
 * Backs a layout with a toolbar, a toolbar title, an action layout, a close button and a WebView,
 * all found by id and handed to the superclass. Only the root view is held here and has its tag
 * cleared. No values or listeners are bound: invalidateAll sets the flag to 1, requestRebind
 * schedules executeBindings, and that pass only resets the flag to 0.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public class GenericWebviewFragmentBindingImpl extends GenericWebviewFragmentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the only bit. R() sets it and o() clears it, so hasPendingBindings() is true only between those two
     * calls.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 5 match the casts in the private constructor; index 0 is the root.
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolBar, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolbar_action_layout, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.close_button, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.webView, 5);
    }

    public GenericWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indexes 0 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GenericWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (Toolbar) bindings[1], (LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (WebView) bindings[5]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; every child here is located through sViewsWithIds.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass; once it runs, hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            // Both -1 from construction and 1 from invalidateAll count as pending.
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            // With no bound values, clearing the flag is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
