/*
 * Connects a fixed row layout of labels and sub-layouts to typed fields without binding any data.
 * The constructor maps the inflated tree into a 13-slot array, passes twelve of those views to the
 * superclass and keeps the root itself. The dirty-flag word only records that a pass was asked
 * for. executeBindings clears it and writes nothing, so hasPendingBindings turns false after the
 * first pass. No variable can be set, so the views change only through code that uses the fields
 * directly.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;

public class CryptoItemBindingImpl extends CryptoRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootContainer;

    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slot 0, the root, is not
        // listed here and is taken from bindings[0] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_upper_lay, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_details_lay, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_left_details, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_balance_txt_left, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_balance_sum_left, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_right_details, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_balance_txt_right, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_balance_sum_right, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_convert_info_lay, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_balance_txt, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_percentage, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.crypto_row_action, 12);
    }
    public CryptoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, slots 0 to 12, which matches the highest slot in the id table
        // above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CryptoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (TextView) bindings[11]
                , (LinearLayoutCompat) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootContainer = (RelativeLayout) bindings[0];
        // mapBindings has already placed this view in the array, so its tag is cleared once the
        // view is held in a field.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x2 is the only bit this class ever sets; any non-zero value just means a
                    // pass is owed.
                    this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change callback can mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
