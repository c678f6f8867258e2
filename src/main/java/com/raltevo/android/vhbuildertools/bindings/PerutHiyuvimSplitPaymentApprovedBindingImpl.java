/*
 * Fills the approved split-payment screen from one data object given through setData. setData
 * stores the object, raises the data bit and requests a rebind, and invalidateAll raises the full
 * bit. executeBindings takes and clears the bits under the lock, then follows data, Screen and
 * each section with null checks, and writes nineteen TextViews in one block. The views come from
 * 27 slots: 20 found by tag and 7 by id. The parent class holds twelve of them, and this class
 * keeps the other fifteen as mboundViewN fields.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.elvevo.app.models.response.Interface400Response;

/**
 * Shows the approved split-payment screen from one Interface400Response.DO. Every text comes from
 * its Screen section. Dirty bits: 0x1 data, 0x2 full invalidate.
 */
public class PerutHiyuvimSplitPaymentApprovedBindingImpl extends PerutHiyuvimSplitPaymentApprovedBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to the slot it fills in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 20 to 26 are found by id. Slots 0 to 19 are tagged views, so mapBindings is sized
        // 27.
        sViewsWithIds.put(com.renletix.leumicard.R.id.scroll_view, 20);
        sViewsWithIds.put(com.renletix.leumicard.R.id.main_layout, 21);
        sViewsWithIds.put(com.renletix.leumicard.R.id.ph_split_payment_approved_edit_btn, 22);
        sViewsWithIds.put(com.renletix.leumicard.R.id.ph_split_payment_approved_persdet_info, 23);
        sViewsWithIds.put(com.renletix.leumicard.R.id.ph_split_payment_approved_persnom_info, 24);
        sViewsWithIds.put(com.renletix.leumicard.R.id.ph_split_payment_approved_persann_info, 25);
        sViewsWithIds.put(com.renletix.leumicard.R.id.ph_split_payment_approved_payment_list, 26);
    }

    /**
     * Root at slot 0. In this class it is only used to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView10 to mboundView12 show the personal-details text, description and value.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * mboundView13 and mboundView14 show the PersNom title and value.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    /**
     * mboundView15 and mboundView16 show the PersAnn title and value.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    /**
     * mboundView17 and mboundView18 show the screen's details title and details text.
     */
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Shows the screen subtitle.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows the average-payment title. Its value goes to the parent's total-loan view.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the before-deposit title. Its value goes to splitPaymentApprovedAvPayTotal2.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Shows the after-deposit title. Its value goes to splitPaymentApprovedAvPayTotal.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows the personal-details title.
     */
    @NonNull
    private final TextView mboundView9;

    /**
     * Every bit starts set, so the binding counts as pending from construction. invalidateAll at
     * the end of the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PerutHiyuvimSplitPaymentApprovedBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by slot, and the private constructor reads it by those
        // same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PerutHiyuvimSplitPaymentApprovedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the id-found views plus the tagged views at slots 1, 4, 6, 8 and 19.
        // The rest of 0 to 19 are kept here as mboundViewN, where N is the slot number.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[19]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[26]
                , (ImageView) bindings[25]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ScrollView) bindings[20]
        );
        // Tagged views have their tags cleared once located. The seven views found by id keep
        // theirs.
        this.splitPaymentApprovedAvPayTotal.setTag(null);
        this.splitPaymentApprovedAvPayTotal2.setTag(null);
        this.splitPaymentApprovedMainTitle.setTag(null);
        this.splitPaymentApprovedTotalLoan.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Slot 19 is a parent field, so it is cleared here along with the mboundView fields.
        this.splitPaymentApprovedAvPayStatus.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field assigned.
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
            // Plain assignment drops any pending data bit. That loses nothing, because 0x2 alone
            // already recomputes every text under mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. A bit raised by setData after this point
        // stays set, and hasPendingBindings keeps reporting it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Interface400Response.DO data = mData;
        // Every string starts as null. When data is null, the titles and plain texts stay null,
        // while the six value strings still become "null" below.
        java.lang.String amountAftDepValue = null;
        java.lang.String amountBefDepValue = null;
        java.lang.String mainTitle = null;
        java.lang.String avPayAmountValue = null;
        java.lang.String persDetText = null;
        java.lang.String persDetDescription = null;
        java.lang.String persDetValue = null;
        java.lang.String persNomTitle = null;
        java.lang.String persNomValue = null;
        java.lang.String persAnnTitle = null;
        java.lang.String persAnnValue = null;
        java.lang.String detailsTitle = null;
        java.lang.String detailsText = null;
        java.lang.String subtitle = null;
        java.lang.String avPayAmountTitle = null;
        java.lang.String amountBefDepTitle = null;
        java.lang.String amountAftDepTitle = null;
        java.lang.String persDetTitle = null;
        java.lang.String statusText = null;

        // 0x3 is the data bit plus the invalidate bit. Either one recomputes every text, since
        // there is no per-field bit.
        if ((dirtyFlags & 0x3L) != 0) {
            Interface400Response.DO.Screen dataScreen = null;
            // Every level of the path is null-checked. Missing data, a missing screen or a missing
            // sub-object leaves the affected strings unset instead of throwing.
            if (data != null) {
                dataScreen = data.getScreen();
            }
            Interface400Response.DO.Screen.AmountAftDep amountAftDep = null;
            Interface400Response.DO.Screen.PersDet persDet = null;
            Interface400Response.DO.Screen.AmountBefDep amountBefDep = null;
            Interface400Response.DO.Screen.AvPayAmount avPayAmount = null;
            Interface400Response.DO.Screen.PersNom persNom = null;
            Interface400Response.DO.Screen.PersAnn persAnn = null;
            if (dataScreen != null) {
                // Eleven getters read the screen: five plain strings (details text, subtitle,
                // status, main title, details title) and six sections.
                detailsText = dataScreen.getDetailsText();
                amountAftDep = dataScreen.getAmountAftDep();
                subtitle = dataScreen.getSubtitle();
                persDet = dataScreen.getPersDet();
                amountBefDep = dataScreen.getAmountBefDep();
                avPayAmount = dataScreen.getAvPayAmount();
                statusText = dataScreen.getStatusText();
                persNom = dataScreen.getPersNom();
                persAnn = dataScreen.getPersAnn();
                mainTitle = dataScreen.getMainTitle();
                detailsTitle = dataScreen.getDetailsTitle();
            }
            // Raw values are held apart from titles because only values go through String.valueOf
            // below.
            java.lang.String amountAftDepRawValue = null;
            if (amountAftDep != null) {
                amountAftDepTitle = amountAftDep.getTitle();
                amountAftDepRawValue = amountAftDep.getValue();
            }
            java.lang.String persDetRawValue = null;
            // PersDet is the only section read for four fields. The other five sections give just
            // a title and a value.
            if (persDet != null) {
                persDetTitle = persDet.getTitle();
                persDetRawValue = persDet.getValue();
                persDetText = persDet.getText();
                persDetDescription = persDet.getDescription();
            }
            java.lang.String amountBefDepRawValue = null;
            if (amountBefDep != null) {
                amountBefDepTitle = amountBefDep.getTitle();
                amountBefDepRawValue = amountBefDep.getValue();
            }
            java.lang.String avPayAmountRawValue = null;
            if (avPayAmount != null) {
                avPayAmountTitle = avPayAmount.getTitle();
                avPayAmountRawValue = avPayAmount.getValue();
            }
            java.lang.String persNomRawValue = null;
            if (persNom != null) {
                persNomTitle = persNom.getTitle();
                persNomRawValue = persNom.getValue();
            }
            java.lang.String persAnnRawValue = null;
            if (persAnn != null) {
                persAnnRawValue = persAnn.getValue();
                persAnnTitle = persAnn.getTitle();
            }
            // values are shown through String.valueOf, so a missing value reads "null"
            amountAftDepValue = String.valueOf(amountAftDepRawValue);
            // For example, with PersDet missing, persDetTitle stays null but persDetValue is the
            // string "null", which mboundView12 receives.
            persDetValue = String.valueOf(persDetRawValue);
            amountBefDepValue = String.valueOf(amountBefDepRawValue);
            avPayAmountValue = String.valueOf(avPayAmountRawValue);
            persNomValue = String.valueOf(persNomRawValue);
            persAnnValue = String.valueOf(persAnnRawValue);
        }
        // All views are written together. Titles and texts from a missing section are set to null,
        // unlike the value fields converted above.
        if ((dirtyFlags & 0x3L) != 0) {
            // The before and after deposit amounts go to the two AvPayTotal views, and the average
            // payment amount goes to the total-loan view.
            TextViewBindingAdapter.setText(this.splitPaymentApprovedAvPayTotal, amountAftDepValue);
            TextViewBindingAdapter.setText(this.splitPaymentApprovedAvPayTotal2, amountBefDepValue);
            TextViewBindingAdapter.setText(this.splitPaymentApprovedMainTitle, mainTitle);
            TextViewBindingAdapter.setText(this.splitPaymentApprovedTotalLoan, avPayAmountValue);
            // The personal-details block spans mboundView9 to mboundView12: title, text,
            // description and value, in that order of slots.
            TextViewBindingAdapter.setText(this.mboundView10, persDetText);
            TextViewBindingAdapter.setText(this.mboundView11, persDetDescription);
            TextViewBindingAdapter.setText(this.mboundView12, persDetValue);
            TextViewBindingAdapter.setText(this.mboundView13, persNomTitle);
            TextViewBindingAdapter.setText(this.mboundView14, persNomValue);
            TextViewBindingAdapter.setText(this.mboundView15, persAnnTitle);
            TextViewBindingAdapter.setText(this.mboundView16, persAnnValue);
            TextViewBindingAdapter.setText(this.mboundView17, detailsTitle);
            TextViewBindingAdapter.setText(this.mboundView18, detailsText);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
            TextViewBindingAdapter.setText(this.mboundView3, avPayAmountTitle);
            TextViewBindingAdapter.setText(this.mboundView5, amountBefDepTitle);
            TextViewBindingAdapter.setText(this.mboundView7, amountAftDepTitle);
            TextViewBindingAdapter.setText(this.mboundView9, persDetTitle);
            // The status text goes to slot 19, the parent's AvPayStatus field.
            TextViewBindingAdapter.setText(this.splitPaymentApprovedAvPayStatus, statusText);
        }
    }

    @Override
    public  void setData(Interface400Response.DO DataParam) {
        // The field is written before the flag is raised, so the pass triggered by this flag reads
        // the new data.
        this.mData = DataParam;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a queued full invalidate survives a data change.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the property id passed to observers of this binding.
        notifyPropertyChanged(8);
        // Schedules the pass that consumes the bit raised above.
        super.requestRebind();
    }

    /**
     * Returns false for every id, including 8 above, so data reaches this binding only through
     * setData.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
