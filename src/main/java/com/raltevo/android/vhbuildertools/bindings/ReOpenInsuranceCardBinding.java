/*
 * Holds the views of an insurance card: a title, a product line, four rows each with a plain, a
 * bold and a title text, a reopen section with a button and a link, and a propose container with
 * its text. Every view is found by id in the constructor, and the layout binds no data, so no
 * method changes any view after construction. mDirtyFlags only tracks whether a pass is pending:
 * invalidateAll sets 0x1 and executeBindings clears it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ReOpenInsuranceCardBinding extends HomePageCollapsibleInsurancesItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Nineteen ids fill slots 1 to 19, one view each; slot 0 is the root card, so the 20
        // passed to mapBindings covers indices 0 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTitle, 1);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardProducts, 2);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText1, 3);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText1Bold, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText1Title, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText2, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText2Bold, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText2Title, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText3, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText3Bold, 10);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText3Title, 11);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText4, 12);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText4Bold, 13);
        sViewsWithIds.put(com.renletix.leumicard.R.id.cardTopText4Title, 14);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reOpenInsurance, 15);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reOpenInsurance_btb, 16);
        sViewsWithIds.put(com.renletix.leumicard.R.id.reOpenInsurance_link, 17);
        sViewsWithIds.put(com.renletix.leumicard.R.id.proposeContainer, 18);
        sViewsWithIds.put(com.renletix.leumicard.R.id.propose_text, 19);
    }
    
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    private long mDirtyFlags = -1L;
    
    public ReOpenInsuranceCardBinding(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // A count below 20 would leave slot 19 out of range when the propose text is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    
    private ReOpenInsuranceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are not in slot order: slots 18 and 19 come before 15, 16 and
        // 17. Any change to the ids or the arguments must keep each cast matched to the view type
        // at its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // The root MaterialCardView has no superclass parameter, so it is kept in a private field
        // from slot 0.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Called last, so hasPendingBindings reports true from construction until the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so there are no observed fields whose changes could
        // arrive here.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The only work in a pass is clearing the pending flag; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
