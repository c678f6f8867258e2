/*
 * Binds a popup model's text onto a card layout. The constructor finds the views, setPopup stores
 * the model and marks it dirty, and a later executeBindings pass reads the model's tt and txt
 * strings into three text views. Every method shares one mDirtyFlags word under the object's lock:
 * bit 0x1 means the popup changed, bit 0x2 means everything is stale, and a pass writes the views
 * only while either bit is set. The constructor ends with invalidateAll, so the first pass writes
 * the views even if no popup was ever set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class CurrencyGenericPopupBinding extends CurrencyPopupBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; this fills slots 4 to 10,
     * while slot 0 holds the root card and slots 1 to 3 hold the three text views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_content_container, 4);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_popup_img_layout, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_card_sucess_animation, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_popup_img_no_card, 7);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_popup_img, 8);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_main_btn, 9);
        sViewsWithIds.put(com.renletix.leumicard.R.id.currency_generic_popup_secondary_btn, 10);
    }
    
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    private long mDirtyFlags = -1L;
    
    public CurrencyGenericPopupBinding(DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Eleven slots are requested, indices 0 through 10, which matches the highest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    
    private CurrencyGenericPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which fits onFieldChange always returning false;
        // each cast must match the view type at that slot or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.currencyGenericPopupSubtitle.setTag(null);
        this.currencyGenericPopupText.setTag(null);
        this.currencyGenericPopupTitle.setTag(null);
        // The root card has no superclass parameter, so this class keeps it in its own field taken
        // from slot 0.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass finds all views in
        // place.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already passes the 0x3 test in
                // executeBindings, so no pending bit is lost.
                mDirtyFlags = 0x2L;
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
    public void setPopup(@Nullable com.elvevo.app.models.response.GeneralPopupObj popup) {
        // The model is stored before the bit is set, so the pass triggered below reads the new
        // value.
        this.mPopup = popup;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setPopup that arrives during the
            // pass sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupTitle = null;
        java.lang.String popupSubtitle = null;
        com.elvevo.app.models.response.GeneralPopupObj popup = this.mPopup;
    
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views
        // are written; after setPopup the flags are at least 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
        
                // With a null popup both strings stay null, and the text views are given null
                // text.
                if (popup != null) {
                    // read popup.tt
                    popupTitle = popup.getTt();
                    // read popup.txt
                    popupSubtitle = popup.getTxt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyGenericPopupSubtitle, popupTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyGenericPopupText, popupSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyGenericPopupTitle, popupTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 10 is handled, and the value is cast, so an object of another type throws
        // ClassCastException; any other id returns false and the value is ignored.
        boolean variableSet = true;
        if (10 == variableId) {
            setPopup((com.elvevo.app.models.response.GeneralPopupObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
