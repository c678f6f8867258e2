/*
 * Binds a login identification choice layout to one CreditCardInfo held in selectedOption, copying
 * six of its strings into six text views. setSelectedOption, or setVariable with id 10, stores the
 * option, marks bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings
 * snapshots and clears the bits and, when either is set, writes all six texts together, using
 * nulls when no option is set. The class has no observable fields or includes, so onFieldChange
 * ignores every notification.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.login.CreditCardInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;

public class CreditCardIdBinding extends LoginIdentificationSelectBinding {
    /**
     * No included layouts; viewsWithIds places seven id-located views in slots 7 to 13, and slots
     * 0 to 6 come from binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, held here because the super call does not receive
     * that slot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means selectedOption changed and bit 2 means full invalidation; the starting value of
     * -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.appsflyer.R.id.image, 7);
        viewsWithIds.put(R.id.credit_card_button, 8);
        viewsWithIds.put(R.id.credit_card_image, 9);
        viewsWithIds.put(R.id.credit_card_arrow, 10);
        viewsWithIds.put(R.id.scanovate_button, 11);
        viewsWithIds.put(R.id.id_image, 12);
        viewsWithIds.put(R.id.id_arrow, 13);
    }

    public CreditCardIdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private CreditCardIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; the six text views among these arguments are the ones
        // whose tags are cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ConstraintLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[13], (ImageView) bindings[12], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[7], (ConstraintLayout) bindings[11], (TextView) bindings[2], (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 2 falls inside the mask 3 used in executeBindings, so a full pass rewrites all
            // six texts even if no option was ever set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        String adapterTitle;
        String adapterSubtitle;
        String adapterFirstLabel;
        String adapterSecondLabel;
        String adapterFooter;
        String adapterAction;
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditCardInfo selectedOption = this.selectedOption;
        // Mask 3 covers both bits. Example: after construction the flags are 2, and 2 & 3 = 2
        // writes the texts; after setSelectedOption alone the flags are 1, and 1 & 3 = 1 also
        // writes them.
        long dirtyFlagsSnapshot2 = dirtyFlagsSnapshot & 3;
        // A null option leaves all six strings null, so the views are cleared rather than left
        // showing old text.
        if (dirtyFlagsSnapshot2 == 0 || selectedOption == null) {
            adapterSubtitle = null;
            adapterFirstLabel = null;
            adapterSecondLabel = null;
            adapterFooter = null;
            adapterAction = null;
            adapterTitle = null;
        } else {
            adapterTitle = selectedOption.getTitle();
            adapterSecondLabel = selectedOption.getSecondLabel();
            adapterAction = selectedOption.getAction();
            adapterSubtitle = selectedOption.getSubtitle();
            adapterFooter = selectedOption.getFooter();
            adapterFirstLabel = selectedOption.getFirstLabel();
        }
        // TextViewBindingAdapter.setText skips a view whose current text already matches the new
        // value.
        if (dirtyFlagsSnapshot2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, adapterTitle);
            TextViewBindingAdapter.setText(this.subtitleText, adapterSubtitle);
            TextViewBindingAdapter.setText(this.firstLabel, adapterFirstLabel);
            TextViewBindingAdapter.setText(this.secondLabel, adapterSecondLabel);
            TextViewBindingAdapter.setText(this.footerText, adapterFooter);
            TextViewBindingAdapter.setText(this.actionText, adapterAction);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.LoginIdentificationSelectBinding
    public void setSelectedOption(CreditCardInfo selectedOption) {
        // The field is assigned before the bit is set, so the pass requested here reads the new
        // option.
        this.selectedOption = selectedOption;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 10 is the same id this binding answers to in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A value of another type for id 10 fails the cast with ClassCastException; any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            setSelectedOption((CreditCardInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
