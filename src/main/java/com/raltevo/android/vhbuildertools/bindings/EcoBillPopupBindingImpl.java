/*
 * Concrete binding for eco_bill_popup. mapBindings fills six slots: the root, found by its layout
 * tag, and the five views found through sViewsWithIds. The constructor passes slots 1 to 5 to the
 * parent fields before registering on the root. With no variables or observables, invalidateAll
 * only marks one bit and schedules a rebind, and executeBindings only clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;

/**
 * Binding of layout eco_bill_popup. The root (slot 0) is found by its layout tag and the other views by their ids.
 * The layout binds no expressions.
 */
public class EcoBillPopupBindingImpl extends EcoBillPopupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the constructor casts: popup_icon at 1 is the ImageView, and
        // slots 2 to 5 are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_icon, 1);
        sViewsWithIds.put(R.id.popup_title, 2);
        sViewsWithIds.put(R.id.popup_message, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.popup_secondary_button, 5);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public EcoBillPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EcoBillPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
