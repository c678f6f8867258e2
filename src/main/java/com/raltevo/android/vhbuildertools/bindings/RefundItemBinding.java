/*
 * Holds the views of a refund row inside a RelativeLayout root: a name and number group, number,
 * title, amount, date and an action view, all found by layout id. Nothing is bound, so a pass only
 * clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class RefundItemBinding extends RowRefundsBinding {

    private static final IncludedLayouts dataBindingHolder;
    private static final SparseIntArray viewIds;
    /**
     * Bit 0x1 is the only flag and marks a full pass as pending. The starting value of -1 keeps
     * the binding pending until invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        dataBindingHolder = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refunds_name_number_lay, 1);
        viewIds.put(R.id.refunds_number, 2);
        viewIds.put(R.id.refunds_title, 3);
        viewIds.put(R.id.refunds_amount, 4);
        viewIds.put(R.id.refunds_date, 5);
        viewIds.put(R.id.refunds_action, 6);
    }

    public RefundItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots hold the root in 0 and the six id-mapped views in 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, dataBindingHolder, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables, resetting the flag is all a pass does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five TextView slots are passed in the superclass order 6, 4, 5, 2, 3. A mixed-up index
        // would compile and still bind the wrong text view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Only this tagged view has its tag cleared. The id-mapped views were found by id and are
        // left as they are.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
