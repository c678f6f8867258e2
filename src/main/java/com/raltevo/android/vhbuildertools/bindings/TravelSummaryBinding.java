/*
 * Concrete binding that fills ten text views from a CreditLawDataModel and toggles parts of the
 * layout from two ObservableBoolean flags. Setters and observable callbacks OR bits into
 * dirtyFlags and request a rebind: bit 1 for includedError, bit 2 for includedLoading, bit 4 for
 * creditLaw and bit 8 for invalidateAll. executeBindings then runs three independent groups keyed
 * by masks 12 (texts), 9 (header and divider visibility) and 10 (details visibility and footer
 * arrow), so a flag change redraws only its own views. The two flags are registered as
 * observables, so later set calls on them also trigger a rebind; the model is not registered.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDataModel;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;

public class TravelSummaryBinding extends CreditLawLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView currencyView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final TextView noteView;

    static {
        // These four views are found by their ids rather than by binding tags and land in slots 13
        // to 16 of the 17-slot array; there are no included layouts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loading_indicator, 13);
        sparseIntArray.put(R.id.toolbar, 14);
        sparseIntArray.put(R.id.back, 15);
        sparseIntArray.put(R.id.date_line, 16);
    }

    public TravelSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    /**
     * Slots go to the parent in a fixed, non-sequential order; slots 0, 2 to 7 and 10 become this
     * class's private views.
     */
    private TravelSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (TextView) bindings[12], (ImageView) bindings[15], (RelativeLayout) bindings[1],
                (TextView) bindings[16], (TextView) bindings[11], (LinearLayout) bindings[9],
                (View) bindings[13], (TextView) bindings[8], (RelativeLayout) bindings[14]);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.valueText.setTag(null);
        this.detailsLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.currencyView = (TextView) bindings[3];
        this.currencyView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.valueView = (TextView) bindings[6];
        this.valueView.setTag(null);
        this.noteView = (TextView) bindings[7];
        this.noteView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with bit 8, so the first pass runs all three
        // groups.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1, the includedLoading registration; fieldId
     * 0, what an ObservableBoolean reports when set, marks bit 2 and returns true so a rebind
     * follows.
     */
    private boolean onChangeItemState(ObservableBoolean obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Counterpart for local field 0, the includedError registration, marking bit 1.
     */
    private boolean onChangeItemAmount(ObservableBoolean obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeItemState((ObservableBoolean) obj, fieldId);
        }
        return onChangeItemAmount((ObservableBoolean) obj, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreditLawDataModel creditLawDataModel = this.creditLaw;
        ObservableBoolean gVar = this.includedError;
        ObservableBoolean gVar2 = this.includedLoading;
        String declineBtn;
        String title;
        String approveBtn;
        String texts;
        String dateText;
        String whiteAreaTitle;
        String details;
        Spannable agreementRest;
        String decleration;
        String loansTitle;
        // bit 4: credit law model changed
        if ((dirtyFlags & 12) != 0) {
            CreditLawDataModel.WhiteArea whiteArea;
            CreditLawDataModel.GreyArea greyArea;
            if (creditLawDataModel != null) {
                declineBtn = creditLawDataModel.getDeclineBtn();
                title = creditLawDataModel.getTitle();
                approveBtn = creditLawDataModel.getApproveBtn();
                whiteArea = creditLawDataModel.getWhiteArea();
                greyArea = creditLawDataModel.getGreyArea();
            } else {
                greyArea = null;
                declineBtn = null;
                title = null;
                approveBtn = null;
                whiteArea = null;
            }
            if (whiteArea != null) {
                texts = whiteArea.getTexts();
                whiteAreaTitle = whiteArea.getTitle();
                dateText = whiteArea.getDateText();
            } else {
                dateText = null;
                texts = null;
                whiteAreaTitle = null;
            }
            CreditLawDataModel.Loans loans;
            if (greyArea != null) {
                agreementRest = greyArea.getAgreementRest();
                decleration = greyArea.getDecleration();
                loans = greyArea.getLoans();
                details = greyArea.getDetails();
            } else {
                details = null;
                agreementRest = null;
                decleration = null;
                loans = null;
            }
            if (loans != null) {
                loansTitle = loans.getTitle();
            } else {
                loansTitle = null;
            }
        } else {
            details = null;
            declineBtn = null;
            whiteAreaTitle = null;
            title = null;
            approveBtn = null;
            dateText = null;
            texts = null;
            agreementRest = null;
            decleration = null;
            loansTitle = null;
        }
        int i;
        int i2;
        // Mask 9 is bit 1 or bit 8; a null includedError counts as false.
        if ((dirtyFlags & 9) != 0) {
            boolean z = false;
            if (gVar != null) {
                z = gVar.get();
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= z ? 544L : 272L;
            }
            // With the error flag true, divider is VISIBLE (0) and headerLayout GONE (8); with it
            // false, divider is INVISIBLE (4), still taking space, and headerLayout VISIBLE.
            i = z ? 0 : 4;
            i2 = z ? 8 : 0;
        } else {
            i = 0;
            i2 = 0;
        }
        Drawable drawable;
        int i3;
        // Mask 10 is bit 2 or bit 8; a null includedLoading counts as false.
        if ((dirtyFlags & 10) != 0) {
            boolean z2 = false;
            if (gVar2 != null) {
                z2 = gVar2.get();
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= z2 ? 2176L : 1088L;
            }
            // True shows detailsLayout and an up arrow at the footer's end; false hides
            // detailsLayout with GONE and shows a down arrow, both drawables loaded from
            // footerText's context.
            i3 = z2 ? 0 : 8;
            drawable = z2
                    ? AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.ic_arrow_up)
                    : AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.ic_arrow_down);
        } else {
            i3 = 0;
            drawable = null;
        }
        // View names differ from what they show: titleText gets the approve button text, valueText
        // the decline text, amountView the model title, currencyView the white-area date text,
        // labelView the white-area title and dateView its texts. noteView receives a Spannable
        // through the CharSequence overload, so its spans are kept.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, approveBtn);
            TextViewBindingAdapter.setText(this.valueText, declineBtn);
            TextViewBindingAdapter.setText(this.subtitleView, details);
            TextViewBindingAdapter.setText(this.amountView, title);
            TextViewBindingAdapter.setText(this.currencyView, dateText);
            TextViewBindingAdapter.setText(this.labelView, whiteAreaTitle);
            TextViewBindingAdapter.setText(this.dateView, texts);
            TextViewBindingAdapter.setText(this.valueView, decleration);
            TextViewBindingAdapter.setText(this.noteView, agreementRest);
            TextViewBindingAdapter.setText(this.footerText, loansTitle);
        }
        // Visibility is applied only under the matching mask, so the fallback zeros set above
        // never reach the views.
        if ((dirtyFlags & 9) != 0) {
            this.headerLayout.setVisibility(i2);
            this.divider.setVisibility(i);
        }
        if ((dirtyFlags & 10) != 0) {
            this.detailsLayout.setVisibility(i3);
            TextViewBindingAdapter.setDrawableEnd(this.footerText, drawable);
        }
    }

    /**
     * Not passed to updateRegistration, so edits inside the model appear only after a pass with
     * bit 4 or 8, that is after setCreditLaw or invalidateAll.
     */
    @Override
    public void setCreditLaw(CreditLawDataModel creditLaw) {
        this.creditLaw = creditLaw;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIncludedLoading(ObservableBoolean includedLoading) {
        // updateRegistration drops the listener on any previous ObservableBoolean in local slot 1
        // and listens to the new one, so its later set calls reach onFieldChange.
        updateRegistration(1, includedLoading);
        this.includedLoading = includedLoading;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setIncludedError(ObservableBoolean includedError) {
        // Same pattern on local slot 0; a null argument only unregisters, and executeBindings then
        // treats the flag as false.
        updateRegistration(0, includedError);
        this.includedError = includedError;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Ids 10, 14 and 15 match the ids each setter passes to notifyPropertyChanged; other ids
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCreditLaw((CreditLawDataModel) variable);
        } else if (14 == variableId) {
            setIncludedLoading((ObservableBoolean) variable);
        } else if (15 == variableId) {
            setIncludedError((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
