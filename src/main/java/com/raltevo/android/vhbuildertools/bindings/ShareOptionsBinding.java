/*
 * Fills a share screen from one SummaryUiModel: fourteen getters feed fourteen text views. The
 * four ImageButtons, their LinearLayout containers, a ConstraintLayout and a TextView are only
 * captured. setModel, or setVariable with id 10, stores the model, sets bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears dirtyFlags under the lock.
 * When bit 1 or 2 was set, it reads every getter and writes every text view; a null model writes
 * null to all fourteen.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.travelsummary.SummaryUiModel;

public class ShareOptionsBinding extends FragmentFreelancersPhase2Binding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollView;

    static {
        // Slots 15 to 24 are views found by id. Slots 1 to 14 are the bound text views and slot 0
        // is the ScrollView root, together filling the 25 slots passed to mapBindings.
        sViewsWithIds.put(com.renletix.leumicard.R.id.constraintLayout, 15);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_container, 16);
        sViewsWithIds.put(com.renletix.leumicard.R.id.whatsapp_button, 17);
        sViewsWithIds.put(com.renletix.leumicard.R.id.middle, 18);
        sViewsWithIds.put(com.renletix.leumicard.R.id.sms_container, 19);
        sViewsWithIds.put(com.renletix.leumicard.R.id.sms_button, 20);
        sViewsWithIds.put(com.renletix.leumicard.R.id.qr_container, 21);
        sViewsWithIds.put(com.renletix.leumicard.R.id.qr_button, 22);
        sViewsWithIds.put(com.renletix.leumicard.R.id.credit_card_container, 23);
        sViewsWithIds.put(com.renletix.leumicard.R.id.credit_card_button, 24);
    }

    public ShareOptionsBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String contactEmail;
        String contactWebsite;
        String contactAddress;
        String summaryStatus;
        String summaryHint;
        String summaryLabel;
        String summaryValue;
        String summaryNote;
        String summaryTitle;
        String summarySubtitle;
        String summaryAmount;
        String contactPhone;
        String contactTitle;
        String summaryFooter;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setModel arriving after this
            // point sets bit 1 again and requests another rebind rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single local read keeps the whole pass on one model even if setModel replaces it
        // meanwhile.
        SummaryUiModel summaryUiModel = this.model;
        // bit 1: bound variable changed, bit 2: full rebind requested
        long changed = flags & 3;
        // For example, invalidateAll gives 2 & 3 = 2 and setModel gives 1 & 3 = 1; either one
        // writes the views. Only a run with no flags set gives 0 and leaves them unchanged.
        if (changed != 0) {
            // With no model set, every string stays null, so a rebind after setModel(null) blanks
            // all fourteen views.
            if (summaryUiModel != null) {
                contactAddress = summaryUiModel.getContactAddress();
                summaryValue = summaryUiModel.getSummaryValue();
                summaryTitle = summaryUiModel.getSummaryTitle();
                contactTitle = summaryUiModel.getContactTitle();
                summaryFooter = summaryUiModel.getSummaryFooter();
                contactWebsite = summaryUiModel.getContactWebsite();
                summaryLabel = summaryUiModel.getSummaryLabel();
                contactEmail = summaryUiModel.getContactEmail();
                summaryHint = summaryUiModel.getSummaryHint();
                summaryAmount = summaryUiModel.getSummaryAmount();
                summarySubtitle = summaryUiModel.getSummarySubtitle();
                summaryNote = summaryUiModel.getSummaryNote();
                summaryStatus = summaryUiModel.getSummaryStatus();
                contactPhone = summaryUiModel.getContactPhone();
            } else {
                contactPhone = null;
                summaryAmount = null;
                summarySubtitle = null;
                summaryStatus = null;
                summaryTitle = null;
                summaryNote = null;
                summaryValue = null;
                summaryLabel = null;
                summaryHint = null;
                summaryFooter = null;
                contactTitle = null;
                contactAddress = null;
                contactWebsite = null;
                contactEmail = null;
            }
        } else {
            // These nulls exist only for Java's definite-assignment rule; when changed is 0, the
            // write block below is skipped too.
            contactPhone = null;
            summaryAmount = null;
            summarySubtitle = null;
            summaryTitle = null;
            summaryNote = null;
            summaryValue = null;
            summaryLabel = null;
            summaryHint = null;
            summaryStatus = null;
            contactWebsite = null;
            summaryFooter = null;
            contactTitle = null;
            contactAddress = null;
            contactEmail = null;
        }
        if (changed != 0) {
            // The getters do not follow view order: for example, titleText shows the contact
            // address and the summary title lands in thirdActionText.
            TextViewBindingAdapter.setText(this.titleText, contactAddress);
            TextViewBindingAdapter.setText(this.firstItemText, summaryAmount);
            TextViewBindingAdapter.setText(this.secondItemText, summaryLabel);
            TextViewBindingAdapter.setText(this.thirdItemText, summarySubtitle);
            TextViewBindingAdapter.setText(this.fourthItemText, summaryNote);
            TextViewBindingAdapter.setText(this.fifthItemText, summaryFooter);
            TextViewBindingAdapter.setText(this.sixthItemText, summaryValue);
            TextViewBindingAdapter.setText(this.seventhItemText, summaryStatus);
            TextViewBindingAdapter.setText(this.eighthItemText, summaryHint);
            TextViewBindingAdapter.setText(this.ninthItemText, contactTitle);
            TextViewBindingAdapter.setText(this.firstActionText, contactWebsite);
            TextViewBindingAdapter.setText(this.secondActionText, contactEmail);
            TextViewBindingAdapter.setText(this.thirdActionText, summaryTitle);
            TextViewBindingAdapter.setText(this.fourthActionText, contactPhone);
        }
    }

    @Override
    public void setModel(SummaryUiModel summaryUiModel) {
        this.model = summaryUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 matches the id handled in setVariable, so property callbacks registered on this
        // binding learn of the new model before the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private ShareOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass parameters do not follow slot order. Each cast must match the view type
        // at its slot, e.g. slot 15 is the ConstraintLayout and slot 24 the credit-card
        // ImageButton, or the cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[15], (ImageButton) objArr[24], (LinearLayout) objArr[23], (AppCompatTextView) objArr[14], (TextView) objArr[18], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (ImageButton) objArr[22], (LinearLayout) objArr[21], (AppCompatTextView) objArr[13], (ImageButton) objArr[20], (LinearLayout) objArr[19], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[1], (ImageButton) objArr[17], (LinearLayout) objArr[16], (AppCompatTextView) objArr[11]);
        // -1 sets every bit, but invalidateAll at the end replaces it with 2 before the
        // constructor returns.
        this.dirtyFlags = -1;
        // Tags are cleared only on the root and the fourteen text views that executeBindings
        // writes.
        this.titleText.setTag(null);
        ScrollView rootScrollView = (ScrollView) objArr[0];
        this.scrollView = rootScrollView;
        rootScrollView.setTag(null);
        this.firstItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.thirdItemText.setTag(null);
        this.fourthItemText.setTag(null);
        this.fifthItemText.setTag(null);
        this.sixthItemText.setTag(null);
        this.seventhItemText.setTag(null);
        this.eighthItemText.setTag(null);
        this.ninthItemText.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        this.thirdActionText.setTag(null);
        this.fourthActionText.setTag(null);
        // Stores this binding as the root view's tag so the library can find the binding from that
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setModel((SummaryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
