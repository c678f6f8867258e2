/*
 * Binds a RelativeLayout row with five text views and one image view, found by id and handed to
 * the superclass. The layout has no variables, so executeBindings only clears the dirty flags. The
 * constructor maps seven slots, tags the root and calls invalidateAll, which schedules one rebind
 * that changes no view.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FreelancersItemBinding extends TextInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 6 come from these ids and the root takes slot 0, which gives the seven slots
     * passed to mapBindings.
     */
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.renletix.leumicard.R.id.freelancers_item_title, 1);
        viewIds.put(com.renletix.leumicard.R.id.freelancers_sum, 2);
        viewIds.put(com.renletix.leumicard.R.id.freelancers_note, 3);
        viewIds.put(com.renletix.leumicard.R.id.open_transactions, 4);
        viewIds.put(com.renletix.leumicard.R.id.icon_payments, 5);
        viewIds.put(com.renletix.leumicard.R.id.freelancers_details_sso, 6);
    }

    public FreelancersItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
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
            // Bit 1 is the only flag this class uses. Until executeBindings clears it,
            // hasPendingBindings returns true.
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

    private FreelancersItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass parameters are not in slot order: slot 6 (freelancers_details_sso) goes
        // first and slot 1 (the title) second. Adding an id means keeping this list and the id
        // table in step.
        super(bindingComponent, view, 0, (TextView) objArr[6], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (ImageView) objArr[5], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
