/*
 * Concrete binding for credit_card_selector_item_medium_single. The constructor runs mapBindings
 * over the view tree to fill a seven-slot array, hands slots 1 to 6 to the parent fields, and then
 * registers itself on the root. The layout has no variables or observables, so the dirty-flag
 * cycle is trivial: invalidateAll marks one bit and schedules a rebind, and executeBindings only
 * clears that bit.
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
 * Binding of layout credit_card_selector_item_medium_single. The root (slot 0) is found by its layout tag and the other views by their ids.
 * The layout binds no expressions.
 */
public class CreditCardSelectorItemMediumSingleBindingImpl extends CreditCardSelectorItemMediumSingleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot numbers must match the indexes
        // the private constructor reads, for example the card icon at 1 and the selected icon at
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit_card_selector_asset_item_card_icon, 1);
        sViewsWithIds.put(R.id.credit_card_selector_asset_item_date, 2);
        sViewsWithIds.put(R.id.credit_card_selector_asset_item_extra, 3);
        sViewsWithIds.put(R.id.credit_card_selector_asset_item_number, 4);
        sViewsWithIds.put(R.id.credit_card_selector_item_title_selected, 5);
        sViewsWithIds.put(R.id.credit_card_selector_small_item_selected_icon, 6);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public CreditCardSelectorItemMediumSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one root slot plus the six id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreditCardSelectorItemMediumSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root so that a later bind on the same view can
        // find it. The root's layout tag was cleared just before this call.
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
