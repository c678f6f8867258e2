/*
 * Binds one repayment deal row: a selection checkbox plus text views for name, amount, date,
 * status, detail and an action note. The deal also exposes two ObservableBoolean fields, selected
 * and disabled. These are registered in local slots 0 and 1, so flipping either one marks only the
 * views that depend on it. Bits 0x1 and 0x2 stand for selected and disabled, 0x4 for
 * setRepaymentDeal and 0x8 for invalidateAll. executeBindings groups its reads and writes under
 * three masks built from these bits.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.repayment.RepaymentDealItem;

public class ToggleRowBindingImpl extends ItemRepaymentDealBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // With no id table, every slot in the eight-slot array is filled by mapBindings from view
        // tags, and slot 0 is the root.
        sViewsWithIds = null;
    }
    public ToggleRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToggleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that updateRegistration uses for selected and
        // disabled.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        this.selectionCheckBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dealNameText.setTag(null);
        this.dealAmountText.setTag(null);
        this.dealDateText.setTag(null);
        this.dealStatusText.setTag(null);
        this.dealDetailText.setTag(null);
        this.dealActionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    this.mDirtyFlags = 0x8L;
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
    public void setRepaymentDeal(@Nullable RepaymentDealItem RepaymentDeal) {
        this.repaymentDeal = RepaymentDeal;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 23 is the id that setVariable accepts below.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, so only the checked state is redone.
     */
    private boolean onChangeFirstObservable(androidx.databinding.ObservableBoolean FirstObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, which feeds the enabled state, the row's clickability and the
     * action note.
     */
    private boolean onChangeSecondObservable(androidx.databinding.ObservableBoolean SecondObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String repaymentDealGetDate = null;
        RepaymentDealItem repaymentDeal = this.repaymentDeal;
        java.lang.String repaymentDealGetDetail = null;
        int repaymentDealStatusVISIBLEVISIBLEGone = 0;
        java.lang.String repaymentDealGetAmount = null;
        boolean repaymentDealEnabled = false;
        java.lang.String repaymentDealGetStatus = null;
        boolean repaymentDealDisabledGet = false;
        int repaymentDealDisabledViewVISIBLEViewGONE = 0;
        java.lang.String repaymentDealGetName = null;
        boolean repaymentDealGetSelected = false;
        androidx.databinding.ObservableBoolean repaymentDealSelected = null;
        androidx.databinding.ObservableBoolean repaymentDealDisabled = null;
        // 0xF covers every bit, so nothing below runs when the flags are clear.
        if (((dirtyFlags & 0xFL) != 0)) {
            // 0xC is 0x4 | 0x8. The plain text fields change only when a new deal is set or
            // everything is invalidated, never on an observable change.
            if (((dirtyFlags & 0xCL) != 0)) {
                if (repaymentDeal != null) {
                    repaymentDealGetStatus = repaymentDeal.getStatus();
                    repaymentDealGetAmount = repaymentDeal.getAmount();
                    repaymentDealGetDetail = repaymentDeal.getDetail();
                    repaymentDealGetName = repaymentDeal.getName();
                    repaymentDealGetDate = repaymentDeal.getDate();
                }
                // TextUtils.isEmpty treats null as empty, so a missing deal or a missing status
                // hides the status view.
                repaymentDealStatusVISIBLEVISIBLEGone = (TextUtils.isEmpty(repaymentDealGetStatus))? View.GONE : View.VISIBLE;
            }
            // 0xD is 0x1 | 0x4 | 0x8. For example, toggling selected on the current deal leaves
            // the flags at 0x1. 0x1 & 0xD is non-zero, so the checkbox is updated, while 0x1 & 0xC
            // and 0x1 & 0xE are 0, so the texts and enabled state are left alone.
            if (((dirtyFlags & 0xDL) != 0)) {
                if (repaymentDeal != null) {
                    repaymentDealSelected = repaymentDeal.selected;
                }
                // This is called even with null: it moves the slot 0 listener to the new deal's
                // observable, or drops it when there is none, so the old deal's changes stop
                // reaching this row.
                updateRegistration(0, repaymentDealSelected);
                if (repaymentDealSelected != null) {
                    repaymentDealGetSelected = repaymentDealSelected.get();
                }
            }
            if (((dirtyFlags & 0xEL) != 0)) {
                if (repaymentDeal != null) {
                    repaymentDealDisabled = repaymentDeal.disabled;
                }
                // Same as above for slot 1. A null observable leaves the flag false, so the row
                // counts as enabled.
                updateRegistration(1, repaymentDealDisabled);
                if (repaymentDealDisabled != null) {
                    repaymentDealDisabledGet = repaymentDealDisabled.get();
                }
                // A disabled deal cannot be toggled and shows the action text instead
                repaymentDealEnabled = !repaymentDealDisabledGet;
                // For example, disabled true gives enabled false and shows the action note, while
                // false gives enabled true and hides it.
                repaymentDealDisabledViewVISIBLEViewGONE = (repaymentDealDisabledGet)? View.VISIBLE : View.GONE;
            }
        }
        // 0xE is 0x2 | 0x4 | 0x8.
        if ((dirtyFlags & 0xEL) != 0) {
            this.selectionCheckBox.setEnabled(repaymentDealEnabled);
            // The whole row's clickability follows the same flag as the checkbox.
            this.rootLayout.setClickable(repaymentDealEnabled);
            this.dealActionText.setVisibility(repaymentDealDisabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            this.selectionCheckBox.setChecked(repaymentDealGetSelected);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(this.dealNameText, repaymentDealGetName);
            TextViewBindingAdapter.setText(this.dealAmountText, repaymentDealGetAmount);
            TextViewBindingAdapter.setText(this.dealDateText, repaymentDealGetDate);
            TextViewBindingAdapter.setText(this.dealStatusText, repaymentDealGetStatus);
            this.dealStatusText.setVisibility(repaymentDealStatusVISIBLEVISIBLEGone);
            TextViewBindingAdapter.setText(this.dealDetailText, repaymentDealGetDetail);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the current deal in place.
        if (23 == variableId) {
            setRepaymentDeal((RepaymentDealItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
