/*
 * Keeps the title and message texts of a gift-card popup in step with a GeneralPopupObj. setPopup
 * or setVariable stores the object, marks it dirty and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, reads the texts from the object and writes them
 * to the two views. The constructor maps eight views, hands seven to the superclass and runs
 * invalidateAll, so the first pass always writes the texts.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Binds a GeneralPopupObj's tt and txt to the popup title and message. Dirty bits: 1 = popup, 2 =
 * full rebind set by R().
 */
public class GiftCardGenericPopupBindingImpl extends GiftCardGenericPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below. Views in slots 3 to 7 are found by id and carry no bound
     * values, so only slots 1 and 2 get their tags cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final CardView mboundView0;
    /**
     * All bits are set until the constructor's R() call narrows the value to 2.
     */
    private long mDirtyFlags = -1L;



    /**
     * There are eight slots. Slot 0 is the CardView root, slots 1 and 2 are found by their binding
     * tags, and slots 3 to 7 are found by the ids registered below.
     */
    public GiftCardGenericPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.gift_card_generic_popup_content_container, 3);
        sViewsWithIds.put(R.id.gift_card_generic_popup_popup_img_layout, 4);
        sViewsWithIds.put(R.id.gift_card_generic_popup_popup_img, 5);
        sViewsWithIds.put(R.id.gift_card_generic_popup_main_btn, 6);
        sViewsWithIds.put(R.id.gift_card_generic_popup_secondary_btn, 7);
    }
    private GiftCardGenericPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not the slot order. The RelativeLayout in slot 3 comes first,
        // then slots 6, 5, 4, 7, 2 and 1.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.popupMessageText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Sets bit 2, so the first executeBindings writes both texts even before any popup is set.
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
            mDirtyFlags = 2L;
    }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside one lock means that a setPopup running after this
        // point sets bit 1 again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GeneralPopupObj popup = this.popup;
        String popupTt = null;
        String popupTxt = null;

        // 3 = popup (1) or full rebind (2). A null popup writes null into both texts, which clears
        // whatever an earlier popup showed.
        if((dirtyFlags & 3L) != 0L) {
            if(popup != null) {
                popupTt = popup.getTt();
                popupTxt = popup.getTxt();
            }
        }
        // Trace: after the constructor the flags are 2, and 2 & 3 = 2. Popup is still null, so
        // both texts are set to null. After setPopup the flags are 1, and 1 & 3 = 1, so the values
        // of getTt and getTxt are written.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.popupMessageText, popupTxt);
            TextViewBindingAdapter.setText(this.titleText, popupTt);
        }
    }

    @Override
    public void setPopup(@Nullable GeneralPopupObj popup) {
        this.popup = popup;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 10 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(10);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPopup((GeneralPopupObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
