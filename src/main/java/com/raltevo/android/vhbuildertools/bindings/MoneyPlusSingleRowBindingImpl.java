/*
 * Binds the single-row layout for a money-plus entry by capturing its views into fields. The
 * layout declares no variables, and executeBindings writes nothing to any view. The constructor
 * maps 15 binding slots and passes thirteen of them to the superclass. It keeps the two linear
 * layouts in slots 1 and 2 in private fields, clears tags and calls invalidateAll. The bind that
 * this schedules only clears the dirty flags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class MoneyPlusSingleRowBindingImpl extends MoneyPlusSingleRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Holds the id-to-slot map for slots 3 to 14; slots 0 to 2 are not in it.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tooltip_anchor_left, 3);
        sViewsWithIds.put(R.id.right_tooltip_anchor, 4);
        sViewsWithIds.put(R.id.money_plus_row_title, 5);
        sViewsWithIds.put(R.id.money_plus_row_description, 6);
        sViewsWithIds.put(R.id.money_plus_details_lay, 7);
        sViewsWithIds.put(R.id.money_plus_left_details, 8);
        sViewsWithIds.put(R.id.money_plus_row_balance_txt_left, 9);
        sViewsWithIds.put(R.id.money_plus_row_balance_sum_left, 10);
        sViewsWithIds.put(R.id.money_plus_right_details, 11);
        sViewsWithIds.put(R.id.money_plus_row_balance_txt_right, 12);
        sViewsWithIds.put(R.id.money_plus_row_balance_sum_right, 13);
        sViewsWithIds.put(R.id.money_plus_row_action, 14);
    }

    @NonNull
    private final LinearLayoutCompat mTooltipRow;
    @NonNull
    private final LinearLayoutCompat mDetailsRow;
    private long mDirtyFlags = -1L;

    public MoneyPlusSingleRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, slots 0 through 14.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
    }

    private MoneyPlusSingleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the first view is slot 0, the root
        // RelativeLayout, and the last two are slots 4 and then 3.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[11],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (View) bindings[4],
                (View) bindings[3]);
        // Slots 1 and 2 are kept only in these private fields; the superclass does not receive
        // them.
        this.mTooltipRow = (LinearLayoutCompat) bindings[1];
        this.mTooltipRow.setTag(null);
        this.mDetailsRow = (LinearLayoutCompat) bindings[2];
        this.mDetailsRow.setTag(null);
        // rootLayout is the superclass field that was set from slot 0.
        this.rootLayout.setTag(null);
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
            // 0x4 is a nonzero value, so hasPendingBindings reports true until the next bind runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, after which hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
