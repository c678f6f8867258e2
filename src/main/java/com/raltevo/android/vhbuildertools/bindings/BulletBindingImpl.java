/*
 * Concrete binding for a layout with a LinearLayout root holding one TextView with id bullet. It
 * declares no variables, so a binding pass only clears its dirty flag. Its work is to resolve the
 * two views and hand the TextView to its superclass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class BulletBindingImpl extends EcoBillPaymentMethodBulletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;
    @NonNull
    private final LinearLayout bulletContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the bullet view in slot 1 of the array that mapBindings fills. Slot 0 is the root,
        // which gives the array size of 2 passed below.
        BulletBindingImpl.sViewsWithIds.put(R.id.bullet, 1);
    }

    public BulletBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, BulletBindingImpl.sIncludes, BulletBindingImpl.sViewsWithIds));
    }

    private BulletBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (TextView)array[1]);
        // All bits stay set until invalidateAll narrows this to its single flag.
        this.dirtyFlags = -1L;
        (this.bulletContainer = (LinearLayout)array[0]).setTag((Object)null);
        // Clears the root's tag, which mapBindings has already used to locate it.
        this.setRootTag(view);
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
        // Nothing in the layout is bound, so a pass only marks the binding clean, which makes
        // hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
