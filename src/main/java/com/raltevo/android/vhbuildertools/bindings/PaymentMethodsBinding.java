/*
 * Binds a scrolling payment-method screen that has no variables of its own but includes three
 * child layouts: two copies of one panel layout and one "or" panel. mapBindings fills an 8-slot
 * array, and the private constructor passes the child bindings and three id-mapped text views to
 * the superclass, then registers each child with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings all cascade to the three children, so running this
 * binding runs them too. onFieldChange turns each child's change notice into its own bit in
 * mDirtyFlags.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class PaymentMethodsBinding extends EcoBillPaymentMethodBinding {
    /**
     * Sized 8 to match the slot count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    private final NestedScrollView mRootScroll;

    static {
        String[] strArr = new String[3];
        strArr[0] = "eco_bill_payment_method_panel";
        strArr[1] = "eco_bill_or_panel";
        strArr[2] = "eco_bill_payment_method_panel";
        // These includes belong to slot 1, the content layout; the tag at index i goes to slot
        // array[i]. So the first panel lands in slot 2, the or panel in slot 3 and the second
        // panel in slot 4, which must agree with the casts in the private constructor.
        sIncludes.setIncludes(1, strArr, new int[]{2, 3, 4}, new int[]{com.renletix.leumicard.R.layout.eco_bill_payment_method_panel, com.renletix.leumicard.R.layout.eco_bill_or_panel, com.renletix.leumicard.R.layout.eco_bill_payment_method_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.subtitle, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.join_button, 7);
    }

    public PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange. Slot 4 is the first argument and slot 2 the last, so argument order is
        // not slot order.
        super(bindingComponent, root, 3, (RecyclerCardItemBinding) bindings[4], (TextView) bindings[7], (FrameTextViewBinding) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (RecyclerCardItemBinding) bindings[2]);
        // Registering each child makes it part of this binding, so its rebinds are driven through
        // this one.
        setContainedBinding(this.headerInclude);
        this.mRootScroll = (NestedScrollView) bindings[0];
        this.mRootScroll.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setContainedBinding(this.methodSelector);
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerInclude.hasPendingBindings() || this.methodSelector.hasPendingBindings() || this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 sits above the child bits 1, 2 and 4, so a full invalidation never collides with a
            // child change; executeBindings resets to 0 whichever bits are set.
            this.mDirtyFlags = 8;
        }
        // Children are invalidated as well so the next pass rebinds them in full, not only this
        // level.
        this.footerInclude.invalidateAll();
        this.methodSelector.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTopPanel(RecyclerCardItemBinding RecyclerCardItemBinding, int fieldId) {
        // fieldId 0 is the whole-object change id; a top-panel notice with fieldId 0 sets bit 2
        // and returns true, and any other fieldId returns false with the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOrPanel(FrameTextViewBinding FrameTextViewBinding, int fieldId) {
        // Same pattern as the top panel, but the "or" panel owns bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBottomPanel(RecyclerCardItemBinding RecyclerCardItemBinding, int fieldId) {
        // The bottom panel owns bit 4, completing the 1, 2, 4 set below the full-invalidation bit
        // 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the or panel, 1 the top panel and 2 the bottom panel; any other id
        // returns false.
        if (localFieldId == 0) {
            return onChangeOrPanel((FrameTextViewBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTopPanel((RecyclerCardItemBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeBottomPanel((RecyclerCardItemBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings here, in the same footer, selector, header
        // order used by invalidateAll.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footerInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.methodSelector);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
