/*
 * Binds a panel with no variables, whose ScrollView root holds a LinearLayout container and a
 * title TextView. mapBindings collects three views. The private constructor passes slots 1 and 2
 * to the superclass and keeps slot 0 as scrollView. It then clears that view's tag, registers this
 * binding on the root view and requests a rebind. executeBindings just resets dirtyFlags, so no
 * view changes on rebind.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class InfoPanelBinding extends LayoutBudgetMoreInfoBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollView;

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.info_container, 1);
        // The slot numbers here must match the casts in the private constructor: info_container at
        // slot 1 is a LinearLayout and info_title at slot 2 is a TextView.
        sViewsWithIds.put(com.renletix.leumicard.R.id.info_title, 2);
    }

    public InfoPanelBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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

    private InfoPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        // Slot 0 holds the root view that was passed in, cast here to ScrollView.
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        // setRootTag stores this binding on the root view, so the library can find the binding
        // from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
