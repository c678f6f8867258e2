/*
 * Binds a row layout made of a LinearLayout that holds an icon and a text view. The layout has no
 * data variables, so a binding pass only clears the pending flag. The public constructor maps the
 * inflated view tree into a three-slot array, and the private constructor casts those slots into
 * fields. The private constructor then calls invalidateAll to schedule the first pass.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;

public class ActivateCardBenefitRowBindingImpl extends ActivateCardBenefitRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon and text view ids to array slots 1 and 2. Slot 0, the row itself, is found by
     * its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs. Any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout benefitRow;

    static {
        sViewsWithIds.put(R.id.activate_card_benefit_row_icon, 1);
        sViewsWithIds.put(R.id.activate_card_benefit_row_text, 2);
    }

    public ActivateCardBenefitRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two mapped children.
        this(bindingComponent, root,
            androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivateCardBenefitRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.benefitRow = (LinearLayout) bindings[0];
        // Clears the binding tag that mapping used to find the row.
        this.benefitRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this layout needs, because nothing else can change.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take data, so the pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
