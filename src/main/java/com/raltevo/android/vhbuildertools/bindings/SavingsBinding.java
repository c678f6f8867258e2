/*
 * Binds a savings row whose seven child views are located by resource id and passed to the
 * superclass. The layout declares no variables, so executeBindings() writes nothing and only
 * clears the pending flag that construction and invalidateAll() set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class SavingsBinding extends RowSavingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // These ids fill slots 1 to 7; the root always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.savings_title, 1);
        sViewsWithIds.put(R.id.savings_deposit_text, 2);
        sViewsWithIds.put(R.id.savings_balance_lin, 3);
        sViewsWithIds.put(R.id.tooltip_anchor, 4);
        sViewsWithIds.put(R.id.savings_balance_text, 5);
        sViewsWithIds.put(R.id.savings_amount, 6);
        sViewsWithIds.put(R.id.savings_action, 7);
    }

    public SavingsBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root plus the seven ids registered above.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SavingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are passed in the superclass's parameter order, for example the root in slot 0
        // goes sixth.
        super(dataBindingComponent, view, 0, (TextView) objArr[7], (TextView) objArr[6],
                (LinearLayout) objArr[3], (TextView) objArr[5], (TextView) objArr[2],
                (RelativeLayout) objArr[0], (TextView) objArr[1], (ImageView) objArr[4]);
        this.mDirtyFlags = -1;
        // The root is held by the superclass as rowLayout, so its tag is cleared through that
        // field.
        this.rowLayout.setTag(null);
        setRootTag(view);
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
            // A single full-rebind bit; the next pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
