/*
 * Fills the labels, hints and button texts of an add-expense popup card from one popup response
 * object. The description, amount, currency, date and payment fields and their choosers are only
 * looked up and are never written here. setAddExpensePopup stores the object, marks bit 1 and
 * requests a rebind. executeBindings takes and clears the flags, reads every string (including the
 * two button texts one level down) and writes them in one pass when bit 1 or the full-rebind bit 2
 * is set. A null popup or a null button clears the matching texts.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface628Response;

public class TravelLobbyAddExpensePopupBindingImpl extends AddExpensePopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the eight views that are reached only by id to slots 15 to 22. Slots 1 to 14 hold the
     * views written in executeBindings, and slot 0 holds the root card.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_expense_popup_constraint_layout, 15);
        sViewsWithIds.put(R.id.expense_description, 16);
        sViewsWithIds.put(R.id.expense_total, 17);
        sViewsWithIds.put(R.id.currency, 18);
        sViewsWithIds.put(R.id.coin_chooser, 19);
        sViewsWithIds.put(R.id.date, 20);
        sViewsWithIds.put(R.id.payment_type, 21);
        sViewsWithIds.put(R.id.payment_type_chooser, 22);
    }
    
    @NonNull
    private final CardView rootCard;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 2.
     */
    private long mDirtyFlags = -1L;

    public  TravelLobbyAddExpensePopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots cover the root card, the 14 written views and the 8 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TravelLobbyAddExpensePopupBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Adding a view
        // therefore means inserting its cast at the right position here as well as giving it a
        // slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[14]
            , (AppCompatSpinner) bindings[19]
            , (TextInputEditText) bindings[18]
            , (TextView) bindings[8]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[20]
            , (TextView) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[17]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[13]
            , (TextInputEditText) bindings[21]
            , (AppCompatSpinner) bindings[22]
            , (TextView) bindings[12]
            , (TextInputLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // Each of the 14 views written in executeBindings has its tag cleared; the id-only views
        // are left as they are.
        this.titleText.setTag(null);
        this.amountLabel.setTag(null);
        this.amountLayout.setTag(null);
        this.descriptionLabel.setTag(null);
        this.descriptionLayout.setTag(null);
        this.dateLabel.setTag(null);
        this.dateLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.noteLabel.setTag(null);
        // The root card is kept only in this class and is not passed to the parent.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.currencyLabel.setTag(null);
        this.currencyLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.headerText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit; bit 1 marks a new popup, as the flag mapping below
                // records.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAddExpensePopup(Interface628Response.DO.AddExpensePopup AddExpensePopup) {
        this.addExpensePopup = AddExpensePopup;
        synchronized(this) {
            // OR-ing keeps a pending full rebind (bit 2) when setAddExpensePopup runs before the
            // first pass, so flags become 3 and everything is read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals start as null, so any value not read below, because the popup or a button is
        // null or the flags are clean, is written as null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addExpensePopupHeaderText = null;
        java.lang.String addExpensePopupAmountHint = null;
        java.lang.String addExpensePopupDateHint = null;
        java.lang.String addExpensePopupNoteHint = null;
        java.lang.String addExpensePopupInfoText = null;
        java.lang.String addExpensePopupAmountLabel = null;
        java.lang.String addExpensePopupCurrencyLabel = null;
        java.lang.String addExpensePopupConfirmText = null;
        java.lang.String addExpensePopupDescriptionLabel = null;
        java.lang.String addExpensePopupDescriptionHint = null;
        java.lang.String addExpensePopupCurrencyHint = null;
        ClientButton addExpensePopupSecondaryButton = null;
        java.lang.String addExpensePopupDateLabel = null;
        ClientButton addExpensePopupPrimaryButton = null;
        java.lang.String addExpensePopupSecondaryButtonText = null;
        java.lang.String addExpensePopupPrimaryButtonText = null;
        Interface628Response.DO.AddExpensePopup addExpensePopup = this.addExpensePopup;

        // Mask 3 joins bit 1 (new popup) and bit 2 (full rebind). For example, a first pass after
        // setAddExpensePopup has flags 3 and reads everything.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addExpensePopup != null) {
                    // read addExpensePopup.headerText
                    addExpensePopupHeaderText = addExpensePopup.getHeaderText();
                    // read addExpensePopup.amountHint
                    addExpensePopupAmountHint = addExpensePopup.getAmountHint();
                    // read addExpensePopup.dateHint
                    addExpensePopupDateHint = addExpensePopup.getDateHint();
                    // read addExpensePopup.noteHint
                    addExpensePopupNoteHint = addExpensePopup.getNoteHint();
                    // read addExpensePopup.infoText
                    addExpensePopupInfoText = addExpensePopup.getInfoText();
                    // read addExpensePopup.amountLabel
                    addExpensePopupAmountLabel = addExpensePopup.getAmountLabel();
                    // read addExpensePopup.currencyLabel
                    addExpensePopupCurrencyLabel = addExpensePopup.getCurrencyLabel();
                    // read addExpensePopup.confirmText
                    addExpensePopupConfirmText = addExpensePopup.getConfirmText();
                    // read addExpensePopup.descriptionLabel
                    addExpensePopupDescriptionLabel = addExpensePopup.getDescriptionLabel();
                    // read addExpensePopup.descriptionHint
                    addExpensePopupDescriptionHint = addExpensePopup.getDescriptionHint();
                    // read addExpensePopup.currencyHint
                    addExpensePopupCurrencyHint = addExpensePopup.getCurrencyHint();
                    // read addExpensePopup.secondaryButton
                    addExpensePopupSecondaryButton = addExpensePopup.getSecondaryButton();
                    // read addExpensePopup.dateLabel
                    addExpensePopupDateLabel = addExpensePopup.getDateLabel();
                    // read addExpensePopup.primaryButton
                    addExpensePopupPrimaryButton = addExpensePopup.getPrimaryButton();
                }


                // Button texts are read only when their button is present, so a popup without a
                // secondary button leaves that text null even though the popup itself is set.
                if (addExpensePopupSecondaryButton != null) {
                    // read addExpensePopup.secondaryButton.text
                    addExpensePopupSecondaryButtonText = addExpensePopupSecondaryButton.getText();
                }
                if (addExpensePopupPrimaryButton != null) {
                    // read addExpensePopup.primaryButton.text
                    addExpensePopupPrimaryButtonText = addExpensePopupPrimaryButton.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The secondary button's text is shown in titleText and the primary button's in
            // noteLabel; the other strings go to the fields named after them.
            TextViewBindingAdapter.setText(this.titleText, addExpensePopupSecondaryButtonText);
            TextViewBindingAdapter.setText(this.amountLabel, addExpensePopupAmountLabel);
            // Hints are set directly with setHint on the layout fields instead of going through
            // the text adapter.
            this.amountLayout.setHint(addExpensePopupAmountHint);
            TextViewBindingAdapter.setText(this.descriptionLabel, addExpensePopupDescriptionLabel);
            this.descriptionLayout.setHint(addExpensePopupDescriptionHint);
            TextViewBindingAdapter.setText(this.dateLabel, addExpensePopupDateLabel);
            this.dateLayout.setHint(addExpensePopupDateHint);
            this.noteLayout.setHint(addExpensePopupNoteHint);
            TextViewBindingAdapter.setText(this.noteLabel, addExpensePopupPrimaryButtonText);
            TextViewBindingAdapter.setText(this.currencyLabel, addExpensePopupCurrencyLabel);
            this.currencyLayout.setHint(addExpensePopupCurrencyHint);
            TextViewBindingAdapter.setText(this.confirmButton, addExpensePopupConfirmText);
            TextViewBindingAdapter.setText(this.headerText, addExpensePopupHeaderText);
            TextViewBindingAdapter.setText(this.infoText, addExpensePopupInfoText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): addExpensePopup
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the id setAddExpensePopup reports to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setAddExpensePopup((Interface628Response.DO.AddExpensePopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
