/*
 * Binds a transactions screen response into a scrolling layout with a date section, a business
 * section, dispute texts and action labels. setData stores the response, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings walks the response down to
 * its screen and to the date, business and not-recognized sections, treating any null link as an
 * absent section. It then derives texts and visibilities and applies them all in one block.
 * Visibility depends on whether each section exists, whether its transaction list is empty, and
 * whether the list size exceeds the section's getCount() value.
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
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface658Response;

import java.util.List;

public class TransactionsScreenBinding extends DisputeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout sectionsContainer;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id at slots 15 to 21. Slots 0 to 14 come from layout tags,
        // which is why the array has 22 slots.
        sViewsWithIds.put(com.renletix.leumicard.R.id.scroll_view, 15);
        sViewsWithIds.put(com.renletix.leumicard.R.id.same_day_purchases, 16);
        sViewsWithIds.put(com.renletix.leumicard.R.id.date_collapse_arrow, 17);
        sViewsWithIds.put(com.renletix.leumicard.R.id.same_business_purchases, 18);
        sViewsWithIds.put(com.renletix.leumicard.R.id.business_collapse_arrow, 19);
        sViewsWithIds.put(com.renletix.leumicard.R.id.duspute_tip_container, 20);
        sViewsWithIds.put(com.renletix.leumicard.R.id.btn_container, 21);
    }

    public TransactionsScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private TransactionsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the parent constructor's parameter order, which does not follow
        // slot order. Swapping two slots of the same type would still compile but bind the wrong
        // view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[21], (TextView) bindings[13], (TextView) bindings[14],
                (ImageView) bindings[19], (LinearLayout) bindings[9], (TextView) bindings[10],
                (ImageView) bindings[17], (LinearLayout) bindings[4], (TextView) bindings[5],
                (LinearLayout) bindings[20], (TextView) bindings[8], (TextView) bindings[3],
                (LinearLayout) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[16],
                (TextView) bindings[2], (ScrollView) bindings[15], (TextView) bindings[12], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.disputeTitle.setTag(null);
        this.disputeSubtitle.setTag(null);
        this.detailsContainer.setTag(null);
        this.detailsTitle.setTag(null);
        this.amountContainer.setTag(null);
        this.amountValue.setTag(null);
        // The root, the sections container and emptyText are kept in this class rather than the
        // parent, at slots 0, 1 and 7.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionsContainer = (LinearLayout) bindings[1];
        this.sectionsContainer.setTag(null);
        this.emptyText = (TextView) bindings[7];
        this.emptyText.setTag(null);
        this.dateValue.setTag(null);
        this.reasonValue.setTag(null);
        this.reasonContainer.setTag(null);
        this.footerText.setTag(null);
        this.submitLabel.setTag(null);
        this.cancelLabel.setTag(null);
        setRootTag(root);
        // Sets bit 2 in place of the -1, so the first pass binds with a null response. Both
        // sections count as missing, and visibilities follow from the empty lists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(Interface658Response data) {
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 10 is the id that setVariable maps to setData.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Interface658Response response = this.data;
        // Bit 1 or bit 2 means a rebind is due. Otherwise the defaults in the else branch are
        // never applied, because the final write block uses the same mask.
        long j3 = j & 3;
        String businessTitle;
        String primaryButtonName;
        int dateValueVisibility;
        int reasonValueVisibility;
        String dateSubtitle;
        int submitLabelVisibility;
        int reasonContainerVisibility;
        String businessSubtitle;
        String dateFooter;
        String submitText;
        int sectionsContainerVisibility;
        int amountContainerVisibility;
        String secondaryButtonName;
        int disputeSubtitleVisibility;
        String dateTitle;
        String cancelText;
        int detailsContainerVisibility;
        String businessFooter;
        // Visibility values: 0 = VISIBLE, 8 = GONE.
        if (j3 != 0) {
            Interface658Response.DO screenBundle;
            // Each getter is guarded, so a null response, bundle or screen makes all three
            // sections null instead of throwing.
            if (response != null) {
                screenBundle = response.getScreenBundle();
            } else {
                screenBundle = null;
            }
            Interface658Response.ScreenData screen;
            if (screenBundle != null) {
                screen = screenBundle.getScreen();
            } else {
                screen = null;
            }
            Interface658Response.ScreenData.NotRecognizedSection notRecognizedSection;
            Interface658Response.ScreenData.TransactionsSection dateSection;
            Interface658Response.ScreenData.TransactionsSection businessSection;
            if (screen != null) {
                notRecognizedSection = screen.getNotRecognizedSection();
                dateSection = screen.getDateSection();
                businessSection = screen.getBusinessSection();
            } else {
                businessSection = null;
                notRecognizedSection = null;
                dateSection = null;
            }
            ClientButton primaryButton;
            ClientButton secondaryButton;
            // Without the not-recognized section, both button names and both label texts are null.
            if (notRecognizedSection != null) {
                cancelText = notRecognizedSection.getCancelText();
                primaryButton = notRecognizedSection.getPrimaryButton();
                secondaryButton = notRecognizedSection.getSecondaryButton();
                submitText = notRecognizedSection.getSubmitText();
            } else {
                submitText = null;
                cancelText = null;
                primaryButton = null;
                secondaryButton = null;
            }
            List<Interface658Response.ScreenData.TransactionsSection.Transactions> dateTransactions;
            int dateCount;
            if (dateSection != null) {
                dateTitle = dateSection.getTitle();
                dateFooter = dateSection.getFooter();
                dateSubtitle = dateSection.getSubtitle();
                dateTransactions = dateSection.getTransactions();
                dateCount = dateSection.getCount();
            } else {
                // A missing section counts as a zero count with no items, so its overflow test is
                // 0 > 0 and stays false.
                dateCount = 0;
                dateTitle = null;
                dateFooter = null;
                dateSubtitle = null;
                dateTransactions = null;
            }
            boolean dateSectionMissing = dateSection == null;
            boolean businessSectionMissing = businessSection == null;
            if (j3 != 0) {
                j |= dateSectionMissing ? 8192L : 4096L;
            }
            if ((j & 3) != 0) {
                j |= businessSectionMissing ? 32L : 16L;
            }
            List<Interface658Response.ScreenData.TransactionsSection.Transactions> businessTransactions;
            int businessCount;
            if (businessSection != null) {
                businessTitle = businessSection.getTitle();
                businessSubtitle = businessSection.getSubtitle();
                businessFooter = businessSection.getFooter();
                businessCount = businessSection.getCount();
                businessTransactions = businessSection.getTransactions();
            } else {
                businessTransactions = null;
                businessTitle = null;
                businessCount = 0;
                businessSubtitle = null;
                businessFooter = null;
            }
            if (primaryButton != null) {
                primaryButtonName = primaryButton.getName();
            } else {
                primaryButtonName = null;
            }
            secondaryButtonName = secondaryButton != null ? secondaryButton.getName() : null;
            // A null submit text is not counted as empty, so the label stays visible with null
            // text. Only "" hides it.
            boolean submitTextEmpty = submitText != null ? submitText.isEmpty() : false;
            if ((j & 3) != 0) {
                j |= submitTextEmpty ? 2048L : 1024L;
            }
            // A null list counts as size 0.
            int dateTransactionCount = dateTransactions != null ? dateTransactions.size() : 0;
            // The sections container hides when the date section is missing, and the reason
            // container hides when the business section is missing.
            sectionsContainerVisibility = dateSectionMissing ? 8 : 0;
            reasonContainerVisibility = businessSectionMissing ? 8 : 0;
            int businessTransactionCount = businessTransactions != null ? businessTransactions.size() : 0;
            // As with submitText, only a non-null empty primary button name hides the dispute
            // subtitle.
            boolean primaryButtonNameEmpty = primaryButtonName != null ? primaryButtonName.isEmpty() : false;
            if ((j & 3) != 0) {
                j |= primaryButtonNameEmpty ? 32768L : 16384L;
            }
            submitLabelVisibility = submitTextEmpty ? 8 : 0;
            boolean noDateTransactions = dateTransactionCount == 0;
            // Example: 5 date transactions with getCount() of 3 gives 5 > 3, so amountContainer is
            // shown. With a count of 5 or more, it is GONE.
            boolean dateOverflow = dateTransactionCount > dateCount;
            boolean businessOverflow = businessTransactionCount > businessCount;
            boolean noBusinessTransactions = businessTransactionCount == 0;
            if ((j & 3) != 0) {
                j |= noDateTransactions ? 512L : 256L;
            }
            if ((j & 3) != 0) {
                j |= dateOverflow ? 131072L : 65536L;
            }
            if ((j & 3) != 0) {
                j |= businessOverflow ? 8L : 4L;
            }
            if ((j & 3) != 0) {
                j |= noBusinessTransactions ? 128L : 64L;
            }
            disputeSubtitleVisibility = primaryButtonNameEmpty ? 8 : 0;
            // These four views are shown only in the true case, the reverse of the visibilities
            // above. detailsContainer shows on business overflow, dateValue on an empty business
            // list, reasonValue on an empty date list, and amountContainer on date overflow.
            detailsContainerVisibility = businessOverflow ? 0 : 8;
            dateValueVisibility = noBusinessTransactions ? 0 : 8;
            // Example: a null response gives both lists size 0 and both counts 0. dateValue and
            // reasonValue then show with null text, while both overflow containers are GONE.
            reasonValueVisibility = noDateTransactions ? 0 : 8;
            amountContainerVisibility = dateOverflow ? 0 : 8;
        } else {
            dateTitle = null;
            businessFooter = null;
            businessSubtitle = null;
            businessTitle = null;
            secondaryButtonName = null;
            dateValueVisibility = 0;
            sectionsContainerVisibility = 0;
            amountContainerVisibility = 0;
            detailsContainerVisibility = 0;
            primaryButtonName = null;
            disputeSubtitleVisibility = 0;
            cancelText = null;
            submitText = null;
            dateFooter = null;
            dateSubtitle = null;
            reasonValueVisibility = 0;
            reasonContainerVisibility = 0;
            submitLabelVisibility = 0;
        }
        if ((j & 3) != 0) {
            // The secondary button name goes to disputeTitle and the primary name to
            // disputeSubtitle. The business title, footer and subtitle go to detailsTitle,
            // emptyText and dateValue. The date title, subtitle and footer go to amountValue,
            // reasonValue and footerText.
            TextViewBindingAdapter.setText(this.disputeTitle, secondaryButtonName);
            TextViewBindingAdapter.setText(this.disputeSubtitle, primaryButtonName);
            this.disputeSubtitle.setVisibility(disputeSubtitleVisibility);
            this.detailsContainer.setVisibility(detailsContainerVisibility);
            TextViewBindingAdapter.setText(this.detailsTitle, businessTitle);
            this.amountContainer.setVisibility(amountContainerVisibility);
            TextViewBindingAdapter.setText(this.amountValue, dateTitle);
            this.sectionsContainer.setVisibility(sectionsContainerVisibility);
            TextViewBindingAdapter.setText(this.emptyText, businessFooter);
            // Every visibility is written on each rebind that is due, so a view hidden earlier
            // shows again once its condition clears.
            this.dateValue.setVisibility(dateValueVisibility);
            TextViewBindingAdapter.setText(this.dateValue, businessSubtitle);
            this.reasonValue.setVisibility(reasonValueVisibility);
            TextViewBindingAdapter.setText(this.reasonValue, dateSubtitle);
            this.reasonContainer.setVisibility(reasonContainerVisibility);
            TextViewBindingAdapter.setText(this.footerText, dateFooter);
            this.submitLabel.setVisibility(submitLabelVisibility);
            TextViewBindingAdapter.setText(this.submitLabel, submitText);
            TextViewBindingAdapter.setText(this.cancelLabel, cancelText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setData((Interface658Response) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
