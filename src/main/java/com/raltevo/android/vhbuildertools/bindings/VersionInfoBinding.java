/*
 * Binds an update popup with no variables. The FrameLayout root is kept in rootView, and seven
 * views found by id go to the superclass. The public constructor fills an eight-slot array with
 * mapBindings. The private one casts each slot, clears the root's tag, sets this binding as the
 * root's tag and requests a rebind. With no variables, executeBindings only resets dirtyFlags, so
 * the views keep whatever the layout gave them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class VersionInfoBinding extends FragmentNewStyleUpdateVersionPopupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootView;

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.root_view, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.icon_layout, 2);
        // The icon and title ids come from a library's resource class rather than the app's. The
        // layout must use those same ids for the views to reach slots 3 and 4; otherwise those
        // slots stay empty.
        sViewsWithIds.put(com.appsflyer.R.id.icon, 3);
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.main_button, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.version_text, 7);
    }

    public VersionInfoBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets
            // dirtyFlags to 0.
            this.dirtyFlags = 1;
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

    private VersionInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The view with id root_view lands in slot 1 and is passed up as a LinearLayout. It is not
        // the rootView field, which holds slot 0.
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (FrameLayout) objArr[2], (TextView) objArr[6], (LinearLayout) objArr[1], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[7]);
        this.dirtyFlags = -1;
        this.rootView = (FrameLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
