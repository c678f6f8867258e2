/*
 * Binds a layout with a toolbar, title, action area, close button and web view to the fields of
 * ScanovateWebviewBinding, with no bound variables. The public constructor lets mapBindings fill a
 * six-slot array by the ids in sViewsWithIds, and the private constructor casts each slot and
 * hands it to the parent. mDirtyFlags is the only rebinding state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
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

import androidx.databinding.DataBindingComponent;

public class WebViewToolbarBinding extends ScanovateWebviewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five ids below take slots 1 to 5; slot 0 is the root ConstraintLayout, read as
     * objArr[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolBar, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.toolbar_action_layout, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.close_button, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.webView, 5);
    }

    public WebViewToolbarBinding(DataBindingComponent component, @NonNull View view) {
        // Count 6 is one more than the largest slot index, 5, so every mapped view has a place in
        // the array.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private WebViewToolbarBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The parent takes close button (4), toolbar (1), action layout (3), title (2) and web
        // view (5) in that order; a wrong index throws ClassCastException when the types differ.
        super(component, view, 0, (ImageButton) objArr[4], (Toolbar) objArr[1], (LinearLayout) objArr[3], (AppCompatTextView) objArr[2], (WebView) objArr[5]);
        this.mDirtyFlags = -1L;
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
