/*
 * Binds the bampyard payments screen: text views, a checkbox and two visibilities are filled from
 * one Screen model, and two included payment-details layouts are driven alongside. setScreen and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, walks the screen, transaction and billing-address objects with null checks,
 * and writes every bound view when bit 4 or 8 is set. The included bindings report their changes
 * as bits 1 and 2, and both are executed at the end of every pass whatever the bits.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

public class BampyardPaymentsBinding extends BampyardPaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 and bit 2 mark changes in the two included bindings, bit 4 a new screen and bit 8 a
     * full invalidation; the -1 start keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mPaymentsCardLabel;
    @NonNull
    private final TextView mPaymentsTitle;
    @NonNull
    private final TextView mPaymentsAmount;
    @NonNull
    private final TextView mPaymentsError;
    @NonNull
    private final LinearLayout mPaymentsLayout;

    static {
        // The slot count matches the 34 passed to mapBindings; views 6 and 7 each contain one
        // pwm_payments_details include, whose bindings land in slots 15 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(6, new String[]{"pwm_payments_details"}, new int[]{15},
                new int[]{R.layout.pwm_payments_details});
        sIncludes.setIncludes(7, new String[]{"pwm_payments_details"}, new int[]{16},
                new int[]{R.layout.pwm_payments_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_bampyard_scroll, 17);
        sViewsWithIds.put(R.id.fragment_bampyard_upper_lay, 18);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_logo_image, 19);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_ditails, 20);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payments_web_selection_lay, 21);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payments_amount_lay, 22);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payments_title_web, 23);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payments_amount_web, 24);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_CraditCardSelector_title, 25);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_CraditCardSelector, 26);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_error, 27);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payments_app_main_lay, 28);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payment_picker_lay, 29);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_payment_picker_text, 30);
        sViewsWithIds.put(R.id.bampyard_payments_spinner, 31);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_confirm, 32);
        sViewsWithIds.put(R.id.fragment_bampyard_payment_cancel, 33);
    }

    public BampyardPaymentsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 1; only field id 0 counts as a change, and it
     * sets bit 2, which the mask 12 checked in executeBindings does not include.
     */
    private boolean onSecondDetailsChanged(IncludedLayoutBinding detailsweb, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handler for local field 0; field id 0 sets bit 1, and any other id returns false, so the
     * library requests no rebind for it.
     */
    private boolean onFirstDetailsChanged(IncludedLayoutBinding detailsapp, int srcIndex) {
        switch (srcIndex) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Pending if any own bit is set or either included binding still has work; only the own-flag
     * check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.secondIncludedLayout.hasPendingBindings()) {
            return true;
        } else if (firstIncludedLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Overwrites the flags with bit 8 rather than OR-ing it in, then invalidates both included
     * bindings before a single rebind request, so one pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        secondIncludedLayout.invalidateAll();
        firstIncludedLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local fields 0 and 1 are the two included bindings; the cast assumes the observed object is
     * an IncludedLayoutBinding.
     */
    @Override
    protected boolean onFieldChange(int bindingTxt, Object object, int fieldBoolIndex) {
        switch(bindingTxt) {
            case 0:
                return onFirstDetailsChanged((IncludedLayoutBinding ) object, fieldBoolIndex);
            case 1:
                return onSecondDetailsChanged((IncludedLayoutBinding ) object, fieldBoolIndex);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setScreen arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one screen even if setScreen runs
        // meanwhile; with a null screen every text stays null, the checkbox is unchecked and both
        // address views are gone.
        Interface467Response.Do.Screen screenV = screen;
        String totalText2 = null;
        String mPaymentsExtra = null;
        String mPaymentsAmountText = null;
        String mPaymentsTitleText = null;
        String mtt = null;
        String hintText2 = null;
        String codeText2 = null;
        String statusText2 = null;
        boolean isAddrEnable = false;
        boolean checkboxChecked = false;
        String feeText2 = null;

        // Mask 12 is bits 4 and 8. Example: after setScreen the flags are 4, and 4 & 12 = 4, so
        // the views update; a change only in the first include gives 1, and 1 & 12 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 12) != 0L) {
            Interface467Response.Do.Screen.Transaction transactionV = null;
            Interface467Response.Do.Screen.BillingAddress billData = null;
            Interface467Response.Do.Screen.BillingAddress billAddress = null;

            if (screenV != null) {
                transactionV = screenV.getTransaction();
                feeText2 = screenV.getMTt();
                billData = screenV.getBillingAddress();
                billAddress = screenV.getBillingAddress();
                totalText2 = screenV.getTotal();
            }

            // The transaction name feeds mPaymentsTitle, its amount feeds both mPaymentsCardLabel
            // and mPaymentsError, and its TtAmount feeds mPaymentsAmount, so the local names do
            // not match the views they fill.
            if (transactionV != null) {
                mtt = transactionV.getTtAmount();
                mPaymentsAmountText = transactionV.getName();
                mPaymentsTitleText = transactionV.getAmount();
            }

            Interface467Response.Do.Screen.BillingAddress.UpdateLink updateLink = null;

            Interface467Response.Do.Screen.BillingAddress.SaveAddressCb SacV = null;

            if (billData != null) {
                statusText2 = billData.getTitle();
                updateLink = billData.getUpdateLink();
                hintText2 = billData.getFullDetails();
                SacV = billData.getSaveAddressCb();
            }

            // The address views are shown whenever a billing address object exists, even if all of
            // its fields are null.
            boolean pantsAddr = billAddress != null;

            if ((dirtyFlags & 12) != 0L) {
                if (pantsAddr) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if (updateLink != null) {
                mPaymentsExtra = updateLink.getName();
            }

            // The save-address checkbox text goes to hptDynamicCost and its state to
            // payoffCheckBox; with no checkbox object the box is set unchecked.
            if (SacV != null) {
                codeText2 = SacV.getTxt();
                checkboxChecked = SacV.getState();
            }

            isAddrEnable = pantsAddr;
        }

        // amountLabel gets the screen's MTt value, bampyardDueDate its total, headerBody and
        // hptAmount the billing details and title, and hptNoOf the update link name.
        if ((dirtyFlags & 12) != 0L) {
            // The address views are hidden when the screen has no billing address
            int addressVisibility = isAddrEnable ? View.VISIBLE : View.GONE;
            this.payoffCheckBox.setVisibility(addressVisibility);
            CompoundButtonBindingAdapter.setChecked(this.payoffCheckBox, checkboxChecked);
            TextViewBindingAdapter.setText(this.amountLabel, feeText2);
            TextViewBindingAdapter.setText(this.bampyardDueDate, totalText2);
            TextViewBindingAdapter.setText(this.mPaymentsCardLabel, mPaymentsTitleText);
            TextViewBindingAdapter.setText(this.mPaymentsTitle, mPaymentsAmountText);
            TextViewBindingAdapter.setText(this.mPaymentsAmount, mtt);
            TextViewBindingAdapter.setText(this.mPaymentsError, mPaymentsTitleText);
            TextViewBindingAdapter.setText(this.headerBody, hintText2);
            TextViewBindingAdapter.setText(this.hptAmount, statusText2);
            this.hptDueDate.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.hptDynamicCost, codeText2);
            TextViewBindingAdapter.setText(this.hptNoOf, mPaymentsExtra);
        }
        // Both included bindings run on every pass, even when only bit 1 or 2 was set, so their
        // own changes are applied here.
        executeBindingsOn(secondIncludedLayout);
        executeBindingsOn(firstIncludedLayout);
    }

    /**
     * Stores the screen, sets bit 4 under the lock, notifies listeners of property 8 (the same id
     * setVariable accepts) and requests a rebind; null is accepted and clears every bound text on
     * the next pass.
     */
    @Override
    public void setScreen(Interface467Response.Do.Screen screen) {
        this.screen = screen;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * A local field count of 2 covers the two included bindings; setContainedBinding makes each
     * include's rebind requests go through this binding, and views this class writes have their
     * tags cleared.
     */
    private BampyardPaymentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Spinner) bindings[31]
                , (CheckBox) bindings[12]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (CreditCardSelectorDL) bindings[26]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[29]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[28]
                , (IncludedLayoutBinding) bindings[16]
                , (RelativeLayout) bindings[7]
                , (IncludedLayoutBinding) bindings[15]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[21]
                , (ScrollView) bindings[17]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
        );
        this.payoffCheckBox.setTag(null);
        this.amountLabel.setTag(null);
        this.bampyardDueDate.setTag(null);
        this.setContainedBinding(firstIncludedLayout);
        this.debtRightColumn.setTag(null);
        this.setContainedBinding(secondIncludedLayout);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPaymentsCardLabel = (TextView) bindings[2];
        this.mPaymentsCardLabel.setTag(null);
        this.mPaymentsTitle = (TextView) bindings[3];
        this.mPaymentsTitle.setTag(null);
        this.mPaymentsAmount = (TextView) bindings[4];
        this.mPaymentsAmount.setTag(null);
        this.mPaymentsError = (TextView) bindings[5];
        this.mPaymentsError.setTag(null);
        this.mPaymentsLayout = (LinearLayout) bindings[6];
        this.mPaymentsLayout.setTag(null);
        this.headerBody.setTag(null);
        this.hptAmount.setTag(null);
        this.hptDueDate.setTag(null);
        this.hptDynamicCost.setTag(null);
        this.hptNoOf.setTag(null);
        // Tagging the root and then invalidating makes the first pass bind the current screen,
        // which is null until setScreen is called.
        super.setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 8 is the screen variable; any other id returns false, and a value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setScreen((Interface467Response.Do.Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
