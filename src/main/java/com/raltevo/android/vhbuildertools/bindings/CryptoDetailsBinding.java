/*
 * Binds a crypto recommendation row layout that declares no variables. The static table maps six
 * view ids to slots 1 to 6 of the array that mapBindings fills, and slot 0 holds the root; the
 * private constructor casts those slots and hands them to the superclass. The only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, so hasPendingBindings reports
 * true only between those two calls.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public class CryptoDetailsBinding extends CryptoRecommendationRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot index in the array mapBindings returns, and the casts in the private
     * constructor depend on it; for example, crypto_row_action lands in slot 6 and is passed on as
     * a TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_upper_lay, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_details_lay, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_recommend_details, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_recommend_txt, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_recommend_bold_txt, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_action, 6);
    }

    public CryptoDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root in slot 0 plus the six mapped ids, so adding a mapped view means
        // raising this count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CryptoDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to route
        // and returns false.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marking everything dirty last means the first rebind runs only after all fields above
        // are assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // o() never reads the flags, so the value 2 matters only in making hasPendingBindings() report dirty
            // until the next pass.
            this.mDirtyFlags = 2;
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
