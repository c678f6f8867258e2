/*
 * Binds a layout that embeds two included layouts, held as header and footer child bindings,
 * beside plain views for titles, a sum, a note, a link and an icon. The class sets no values of
 * its own. Its work is to keep the two child bindings in step with it, invalidating, checking and
 * executing them together with its own flags. onFieldChange maps local slots 0 and 1 to the header
 * and footer and sets bits 0x1 and 0x2, while invalidateAll sets 0x4. Any set bit makes
 * hasPendingBindings true, and executeBindings then clears all bits and runs both children.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class FreelancersBindingImpl extends FreelancersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The root, at index 0, holds the two included layouts, which land in slots 1 and 2 of the
        // bindings array. The table is sized 11 to match the array length given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[] {"home_page_crypto_init_item", "home_page_crypto_error_item"}
                , new int[] {1, 2}
                , new int[] {com.renletix.leumicard.R.layout.home_page_crypto_init_item,com.renletix.leumicard.R.layout.home_page_crypto_error_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_layout, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_title, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_item_title, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_sum, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_note, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.open_transactions, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.icon_payments, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.freelancers_details_sso, 10);
    }
    public FreelancersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 and 2 are the included layouts, and 3 to 10 are the views
        // listed by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FreelancersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable slots, the same two that onFieldChange switches on.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextLinearConstraintBinding) bindings[2]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (HomePageCryptoInitItemBinding) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Registering each included binding as contained makes its rebind requests go up to this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    this.mDirtyFlags = 0x4L;
        }
        // Both children are invalidated along with this binding, so the requested pass redoes
        // their views as well.
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding's own flags are clear; the binding is
        // pending if any of the three has work.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TextLinearConstraintBinding) object, fieldId);
            case 1 :
                return onChangeFooterBinding((HomePageCryptoInitItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled, and it sets bit 0x2. Any other id returns false and marks
     * nothing dirty.
     */
    private boolean onChangeFooterBinding(HomePageCryptoInitItemBinding FooterBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the header in slot 0: field id 0 sets bit 0x1.
     */
    private boolean onChangeHeaderBinding(TextLinearConstraintBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during the pass sets a bit again and is not lost.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending pass right away, footer first, then header.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
