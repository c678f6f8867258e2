/*
 * Binds a ScrollView screen with thirteen slots (icons, title and detail texts, an info row, and
 * approve and reject buttons), all found by id and handed to the superclass. The layout has no
 * variables, so executeBindings only resets dirtyFlags, and callers set texts and listeners
 * through the superclass fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class TransactionDetailsBinding extends TransactionConfirmationBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The icon and title ids come from another package's R class and the rest from the app's
        // own. Each id still maps to one slot from 1 to 12, with the ScrollView at 0.
        sparseIntArray.put(com.appsflyer.R.id.icon, 1);
        viewIds.put(com.appsflyer.R.id.title, 2);
        viewIds.put(com.renletix.leumicard.R.id.subtitle, 3);
        viewIds.put(com.renletix.leumicard.R.id.business_name, 4);
        viewIds.put(com.renletix.leumicard.R.id.purchasing_branch, 5);
        viewIds.put(com.renletix.leumicard.R.id.sum, 6);
        viewIds.put(com.renletix.leumicard.R.id.coin, 7);
        viewIds.put(com.renletix.leumicard.R.id.card, 8);
        viewIds.put(com.renletix.leumicard.R.id.info_icon, 9);
        viewIds.put(com.renletix.leumicard.R.id.info_text, 10);
        viewIds.put(com.renletix.leumicard.R.id.approve_button, 11);
        viewIds.put(com.renletix.leumicard.R.id.reject_button, 12);
    }

    public TransactionDetailsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the rebind requested below runs
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private TransactionDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The arguments follow the superclass parameter order, not slot order: slot 11 (approve
        // button) is first and slot 12 (reject button) is ninth. The id table and this list must
        // change together.
        super(bindingComponent, view, 0, (TextView) objArr[11], (TextView) objArr[4], (TextView) objArr[8], (TextView) objArr[7], (ImageView) objArr[1], (ImageView) objArr[9], (TextView) objArr[10], (TextView) objArr[5], (TextView) objArr[12], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[2]);
        // The -1 marks every bit dirty before invalidateAll replaces it with 1.
        this.dirtyFlags = -1;
        ScrollView scrollView = (ScrollView) objArr[0];
        this.scrollRootLayout = scrollView;
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
