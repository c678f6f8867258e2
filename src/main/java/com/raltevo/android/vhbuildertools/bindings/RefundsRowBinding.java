/*
 * Holds references to the views of a refunds row; the layout has no includes, variables or
 * observed fields, so mapBindings only locates the root and the seven views listed in VIEW_ID_MAP.
 * The private constructor hands those seven views to the superclass and keeps the root here.
 * invalidateAll sets a single dirty bit, which executeBindings clears without touching any view,
 * so the binding cycle runs but writes nothing.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class RefundsRowBinding extends MultiRowRefundsBinding {
    /**
     * Null because this layout contains no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * After construction this holds either 1, set by invalidateAll, or 0, set by executeBindings.
     */
    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Views without bindings, mapped to their slots in the bindings array
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refunds_row, 1);
        VIEW_ID_MAP.put(R.id.refunds_name_number_lay, 2);
        VIEW_ID_MAP.put(R.id.refunds_number, 3);
        VIEW_ID_MAP.put(R.id.refunds_title, 4);
        VIEW_ID_MAP.put(R.id.refunds_amount, 5);
        VIEW_ID_MAP.put(R.id.refunds_date, 6);
        VIEW_ID_MAP.put(R.id.refunds_action, 7);
    }

    public RefundsRowBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The eight slots are the root at 0 and the id-mapped views at 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, the own flags decide the whole answer.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The superclass is given 0 observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pending state, since there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private RefundsRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts follow the superclass's parameter order, and 0 is the number of observed
        // fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[6], (LinearLayout) objArr[2], (TextView) objArr[3], (RelativeLayout) objArr[1], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Queues one pass whose only effect is resetting dirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
