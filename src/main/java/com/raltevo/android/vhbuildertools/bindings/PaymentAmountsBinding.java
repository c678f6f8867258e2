/*
 * Binds a layout with a RelativeLayout root and four text views found by resource id, passes the
 * four views to the superclass and declares no variables. The dirty flag only records that the
 * first pass is due, and executeBindings clears it without writing to any view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class PaymentAmountsBinding extends FourTextViewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a slot from 1 to 4 in the array that mapBindings fills; slot 0 is the root,
     * which needs no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_other_payment_title, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_other_payment_amount, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_first_payment_title, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.payments_first_payment_amount, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentAmountsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentAmountsBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The text views go to the superclass in reverse slot order, 4 down to 1, so each position
        // must line up with the view that parameter expects.
        super(bindingComponent, root, 0

                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );


        // The root is not passed to the superclass, so it is held here; its tag is cleared after
        // mapping.
        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because executeBindings has nothing to choose between.
            mDirtyFlags = 0x1L;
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
            // Only clears the flag, so hasPendingBindings turns false; the text views are left
            // unchanged.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
