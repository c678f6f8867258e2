/*
 * Builds the concrete binding for the freelancers first screen. A static table assigns each of the
 * 24 view ids to a slot from 1 to 24, and mapBindings uses it to fill a 25-slot array with the
 * root at slot 0. The private constructor passes slots 1 to 24 to the superclass in that same
 * order. Only the root's tag is reset here. mDirtyFlags goes from -1 at creation to 1 after
 * invalidateAll and to 0 after executeBindings, and hasPendingBindings reports it.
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
 * Binding of layout fragment_freelancers_first_screen. The root (slot 0) is found by its layout tag and the other views by their ids.
 * The layout binds no expressions.
 */
public class FragmentFreelancersFirstScreenBindingImpl extends FragmentFreelancersFirstScreenBinding {
    /**
     * No included layouts, so no include slots are needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the indices the constructor reads. For example,
        // R.id.phone_text_field goes to slot 17, the seventeenth view argument, which becomes
        // phoneTextField.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_error, 1);
        sViewsWithIds.put(R.id.amount_text_field, 2);
        sViewsWithIds.put(R.id.amount_type_floating_text, 3);
        sViewsWithIds.put(R.id.chars_amount, 4);
        sViewsWithIds.put(R.id.contacts_balance_wrapper, 5);
        sViewsWithIds.put(R.id.contacts_choose, 6);
        sViewsWithIds.put(R.id.freelancers_selector, 7);
        sViewsWithIds.put(R.id.freelancers_send_money_button, 8);
        sViewsWithIds.put(R.id.how_much_title, 9);
        sViewsWithIds.put(R.id.name_error, 10);
        sViewsWithIds.put(R.id.name_floating_text, 11);
        sViewsWithIds.put(R.id.name_text_field, 12);
        sViewsWithIds.put(R.id.payments_section, 13);
        sViewsWithIds.put(R.id.payments_title, 14);
        sViewsWithIds.put(R.id.phone_error, 15);
        sViewsWithIds.put(R.id.phone_floating_text, 16);
        sViewsWithIds.put(R.id.phone_text_field, 17);
        sViewsWithIds.put(R.id.reason_floating_text, 18);
        sViewsWithIds.put(R.id.reason_text_field, 19);
        sViewsWithIds.put(R.id.reason_title, 20);
        sViewsWithIds.put(R.id.send_money_scroller, 21);
        sViewsWithIds.put(R.id.to_title, 22);
        sViewsWithIds.put(R.id.tooltip_anchor, 23);
        sViewsWithIds.put(R.id.type_note, 24);
    }

    private long mDirtyFlags = -1;

    public FragmentFreelancersFirstScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot 0 plus the 24 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentFreelancersFirstScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to plain View, so the cast cannot fail whatever widget the layout
        // holds.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[24]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so a lookup for that view finds this instance.
        setRootTag(root);
        // Runs last, so the pass it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting -1 with bit 1, marking one pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means a pass is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions the pass only clears the flag, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, so the caller is told the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
}
