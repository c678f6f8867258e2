/*
 * Holds the views of an item layout that has no bound variables. It maps 24 views into an array,
 * hands every one to the superclass constructor, and afterwards makes no view updates of its own.
 * invalidateAll only sets bit 0x2 and requests a rebind, and executeBindings merely clears the
 * flags, so hasPendingBindings is true only between those two calls. setVariable rejects every id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.views.ColorCircle;

public class HiyuvItemBinding extends ColorCircleDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 23 view ids to slots 1 to 23. Slot 0 is not listed; it is the root LinearLayout passed
     * last to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hiyuv_item_main_layout_seperator, 1);
        sViewsWithIds.put(R.id.hiyuv_item_main_layout, 2);
        sViewsWithIds.put(R.id.hiyuv_item_main_layout_details_panel, 3);
        sViewsWithIds.put(R.id.hiyuv_item_sum, 4);
        sViewsWithIds.put(R.id.hiyuv_item_name, 5);
        sViewsWithIds.put(R.id.hiyuv_item_circle, 6);
        sViewsWithIds.put(R.id.hiyuv_item_plan_desc, 7);
        sViewsWithIds.put(R.id.hiyuv_item_send_receive, 8);
        sViewsWithIds.put(R.id.hiyuv_item_details, 9);
        sViewsWithIds.put(R.id.hiyuv_item_transaction_sum, 10);
        sViewsWithIds.put(R.id.hiyuv_item_discount_section, 11);
        sViewsWithIds.put(R.id.hiyuv_item_discount_sum, 12);
        sViewsWithIds.put(R.id.hiyuv_item_discount, 13);
        sViewsWithIds.put(R.id.hiyuv_item_disc_key, 14);
        sViewsWithIds.put(R.id.hiyuv_item_final_sum, 15);
        sViewsWithIds.put(R.id.hiyuv_item_card_number_date, 16);
        sViewsWithIds.put(R.id.hiyuv_item_credit_card_no_section, 17);
        sViewsWithIds.put(R.id.hiyuv_item_card_no, 18);
        sViewsWithIds.put(R.id.hiyuv_item_credit_card_separator, 19);
        sViewsWithIds.put(R.id.hiyuv_item_date, 20);
        sViewsWithIds.put(R.id.hiyuv_item_already_billed, 21);
        sViewsWithIds.put(R.id.hiyuv_item_already_billed_text, 22);
        sViewsWithIds.put(R.id.hiyuv_item_split_payment_btn, 23);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public HiyuvItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 sizes the array to hold slots 0 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No test in executeBindings reads the value 2. It only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives 0 observable fields, so no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        synchronized (this) {
            // invalidateAll uses the same lock. A concurrent call therefore either lands before
            // this line and is cleared, or lands after it and leaves the flag set for the next
            // pass.
            mDirtyFlags = 0;
        }
    }

    private HiyuvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so a
        // moved view must be changed at its own position in this list.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[16]
                , (ColorCircle) bindings[6]
                , (LinearLayout) bindings[17]
                , (View) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Button) bindings[23]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[0]
        );
        // Apart from the root, handled by setRootTag, this is the only view whose tag is touched
        // here.
        this.footerRow.setTag(null);
        setRootTag(root);
        // Sets the pending bit so one pass still runs, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
