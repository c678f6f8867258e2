/*
 * Binds a charge fee details object to a scrolling screen of text sections, choosing each
 * section's text and visibility from the object's fields. setCharge stores the object, sets dirty
 * bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings copies and clears
 * the flags under the lock and, when either bit is set, recomputes every text, every visibility
 * and the info icon from the current object. Header and fee lines arrive as lists, and a string's
 * position in its list selects the view it goes to. mapBindings fills 21 slots: the root, fifteen
 * bound views and five id-only views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.raltevo.android.vhbuildertools.chargefee.ChargeFeeDetails;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;

import java.util.ArrayList;

public class ChargeFeeInfoBinding extends PerutHiyuvimCardChargeFeeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with bit 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView additionalInfo;
    @NonNull
    private final TextView daysSumLabel;
    @NonNull
    private final TextView feeAmount;
    @NonNull
    private final TextView feeDescription;
    @NonNull
    private final TextView feeInfoLabel;
    @NonNull
    private final TextView feeNote;
    @NonNull
    private final TextView feeTitle;
    @NonNull
    private final TextView feeValue;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final TextView secondarySubtitle;

    static {
        // Only views with ids but no bindings are listed here; the bound views get slots 1 to 15
        // from their layout tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.perut_hiyuvim_card_charge_fee_separator, 16);
        sparseIntArray.put(R.id.perut_hiyuvim_card_charge_fee_info_layout, 17);
        sparseIntArray.put(R.id.perut_hiyuvim_card_charge_fee_aditional_info_days_sum, 18);
        sparseIntArray.put(R.id.perut_hiyuvim_card_charge_fee_second_separator, 19);
        sparseIntArray.put(R.id.perut_hiyuvim_card_charge_fee_bottom_info, 20);
    }

    public ChargeFeeInfoBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ChargeFeeInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 16 to 20 come from the id table and the rest from layout tags; the order of the
        // arguments must match the parent constructor's parameters.
        super(dataBindingComponent, view, 0, (TextView) objArr[18], (LinearLayout) objArr[4], (TextView) objArr[20], (LinearLayout) objArr[1], (LinearLayout) objArr[11], (LinearLayout) objArr[7], (LinearLayout) objArr[17], (View) objArr[19], (View) objArr[16], (ImageView) objArr[6]);
        this.scrollRoot = (ScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        this.feeTitle = (TextView) objArr[10];
        this.feeTitle.setTag(null);
        this.feeAmount = (TextView) objArr[12];
        this.feeAmount.setTag(null);
        this.feeDescription = (TextView) objArr[13];
        this.feeDescription.setTag(null);
        this.feeNote = (TextView) objArr[14];
        this.feeNote.setTag(null);
        this.feeValue = (TextView) objArr[15];
        this.feeValue.setTag(null);
        this.daysSumLabel = (TextView) objArr[2];
        this.daysSumLabel.setTag(null);
        this.feeInfoLabel = (TextView) objArr[3];
        this.feeInfoLabel.setTag(null);
        this.additionalInfo = (TextView) objArr[5];
        this.additionalInfo.setTag(null);
        this.secondarySubtitle = (TextView) objArr[8];
        this.secondarySubtitle.setTag(null);
        this.headerText = (TextView) objArr[9];
        this.headerText.setTag(null);
        // The parent's section layouts and icon are bound views too, so their mapping tags are
        // cleared as well.
        this.firstSection.setTag(null);
        this.secondSection.setTag(null);
        this.thirdSection.setTag(null);
        this.fourthSection.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation and bit 1 means a new charge; executeBindings reacts
            // to either one through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a setCharge that races with this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChargeFeeDetails charge = this.charge;
        // Nonzero when setCharge or invalidateAll ran since the last pass; otherwise no view is
        // touched.
        long chargeChanged = flags & 3;
        String daysSum;
        String additionalInfoText;
        int secondSectionVisibility;
        int fourthSectionVisibility;
        int firstSectionVisibility;
        int feeTitleVisibility;
        int thirdSectionVisibility;
        String feeInfo;
        String feeValueText;
        String feeNoteText;
        String feeTitleText;
        String feeAmountText;
        int feeNoteVisibility;
        String headerTextValue;
        Drawable iconDrawable;
        String feeDescriptionText;
        String secondarySubtitleText;
        int feeValueVisibility;
        if (chargeChanged != 0) {
            ArrayList<String> headerLines;
            String firstSectionInfo;
            boolean active;
            ArrayList<String> feeLines;
            // A null charge yields null texts and an inactive state, so every text view is
            // emptied, most sections collapse, the first section turns invisible and the plain
            // info icon is shown.
            if (charge != null) {
                daysSum = charge.getDaysSum();
                secondarySubtitleText = charge.getSecondarySubtitle();
                additionalInfoText = charge.getAdditionalInfo();
                headerLines = charge.getHeaderLines();
                firstSectionInfo = charge.getFirstSectionInfo();
                active = charge.isActive();
                feeAmountText = charge.getFeeAmount();
                feeLines = charge.getFeeLines();
                feeInfo = charge.getFeeInfo();
            } else {
                active = false;
                feeInfo = null;
                feeLines = null;
                daysSum = null;
                secondarySubtitleText = null;
                additionalInfoText = null;
                headerLines = null;
                firstSectionInfo = null;
                feeAmountText = null;
            }
            if (chargeChanged != 0) {
                // The high bits ORed into the local flags here and below record which side of each
                // condition was taken. They change only this pass's copy, never dirtyFlags.
                flags |= active ? 2048 : 1024;
            }
            boolean daysSumEmpty = TextUtils.isEmpty(daysSum);
            boolean firstSectionInfoEmpty = TextUtils.isEmpty(firstSectionInfo);
            // The icon is loaded from the icon view's own context: icon_info_active when the
            // charge is active, and icon_info otherwise.
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), active ? R.drawable.icon_info_active : R.drawable.icon_info);
            // Header lines need at least two entries: index 0 feeds the header text and index 1
            // the fee title. A shorter list makes get throw IndexOutOfBoundsException.
            if (headerLines != null) {
                headerTextValue = headerLines.get(0);
                feeTitleText = headerLines.get(1);
            } else {
                feeTitleText = null;
                headerTextValue = null;
            }
            // Fee lines need at least three entries, read as the description at 0, the note at 1
            // and the value at 2.
            if (feeLines != null) {
                feeNoteText = feeLines.get(1);
                feeDescriptionText = feeLines.get(0);
                feeValueText = feeLines.get(2);
            } else {
                feeValueText = null;
                feeNoteText = null;
                feeDescriptionText = null;
            }
            boolean headerTextEmpty = TextUtils.isEmpty(headerTextValue);
            boolean feeTitleEmpty = TextUtils.isEmpty(feeTitleText);
            boolean feeNoteEmpty = TextUtils.isEmpty(feeNoteText);
            boolean feeDescriptionEmpty = TextUtils.isEmpty(feeDescriptionText);
            boolean feeValueEmpty = TextUtils.isEmpty(feeValueText);
            if ((flags & 3) != 0) {
                flags |= !daysSumEmpty ? 8192 : 4096;
            }
            if ((flags & 3) != 0) {
                flags |= !firstSectionInfoEmpty ? 512 : 256;
            }
            // Visibility values are the View constants 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE).
            // For example, a charge whose days sum is empty gets secondSectionVisibility 8, which
            // collapses that section.
            secondSectionVisibility = !daysSumEmpty ? 0 : 8;
            // Unlike the other sections, an empty first section info hides the first section with
            // INVISIBLE, so it keeps its space in the layout.
            firstSectionVisibility = !firstSectionInfoEmpty ? 0 : 4;
            if ((flags & 3) != 0) {
                flags |= !headerTextEmpty ? 131072 : 65536;
            }
            if ((flags & 3) != 0) {
                flags |= !feeTitleEmpty ? 32 : 16;
            }
            if ((flags & 3) != 0) {
                flags |= !feeNoteEmpty ? 8 : 4;
            }
            if ((flags & 3) != 0) {
                flags |= !feeDescriptionEmpty ? 32768 : 16384;
            }
            if ((flags & 3) != 0) {
                flags |= !feeValueEmpty ? 128 : 64;
            }
            feeValueVisibility = !feeValueEmpty ? 0 : 8;
            // The fourth section follows the header text and the third follows the fee
            // description. Each collapses with GONE when its string is null or empty, since
            // TextUtils.isEmpty treats both alike.
            fourthSectionVisibility = !headerTextEmpty ? 0 : 8;
            feeTitleVisibility = !feeTitleEmpty ? 0 : 8;
            thirdSectionVisibility = !feeDescriptionEmpty ? 0 : 8;
            feeNoteVisibility = !feeNoteEmpty ? 0 : 8;
        } else {
            // Reached only when neither bit is set. These defaults just satisfy definite
            // assignment, because the block below is skipped under the same condition.
            feeAmountText = null;
            feeDescriptionText = null;
            feeNoteText = null;
            feeValueText = null;
            feeTitleText = null;
            feeInfo = null;
            daysSum = null;
            feeValueVisibility = 0;
            additionalInfoText = null;
            feeNoteVisibility = 0;
            feeTitleVisibility = 0;
            iconDrawable = null;
            headerTextValue = null;
            secondarySubtitleText = null;
            firstSectionVisibility = 0;
            secondSectionVisibility = 0;
            thirdSectionVisibility = 0;
            fourthSectionVisibility = 0;
        }
        // Applies all computed values in one pass. Fee amount, days sum, fee info, additional info
        // and secondary subtitle are set as text with no visibility rule of their own.
        if ((flags & 3) != 0) {
            this.feeTitle.setVisibility(feeTitleVisibility);
            TextViewBindingAdapter.setText(this.feeTitle, feeTitleText);
            TextViewBindingAdapter.setText(this.feeAmount, feeAmountText);
            TextViewBindingAdapter.setText(this.feeDescription, feeDescriptionText);
            TextViewBindingAdapter.setText(this.feeNote, feeNoteText);
            this.feeNote.setVisibility(feeNoteVisibility);
            TextViewBindingAdapter.setText(this.feeValue, feeValueText);
            this.feeValue.setVisibility(feeValueVisibility);
            TextViewBindingAdapter.setText(this.daysSumLabel, daysSum);
            TextViewBindingAdapter.setText(this.feeInfoLabel, feeInfo);
            TextViewBindingAdapter.setText(this.additionalInfo, additionalInfoText);
            TextViewBindingAdapter.setText(this.secondarySubtitle, secondarySubtitleText);
            TextViewBindingAdapter.setText(this.headerText, headerTextValue);
            this.firstSection.setVisibility(firstSectionVisibility);
            this.secondSection.setVisibility(secondSectionVisibility);
            this.thirdSection.setVisibility(thirdSectionVisibility);
            this.fourthSection.setVisibility(fourthSectionVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
    }

    @Override
    public void setCharge(ChargeFeeDetails chargeFeeDetails) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new charge.
        this.charge = chargeFeeDetails;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 10 is the same id that setVariable accepts for the charge.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is refused with false, so callers can tell that the variable does not
        // belong to this layout.
        if (10 == variableId) {
            setCharge((ChargeFeeDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
