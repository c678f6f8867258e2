/*
 * Fills a popup layout from one GiftCardPopupContent. Its button text, title, message and card
 * number go to four views, while the two image views and the inner linear layout are only exposed
 * as fields. setGiftCardPopup stores the object, sets bit 0x1 and requests a pass; invalidateAll
 * sets bit 0x2. executeBindings reads and clears the flags under the lock. When either bit is set
 * it reads the four strings and writes them all, passing null for each when no content object is
 * set. setVariable accepts only id 10 and routes it to the setter.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupContent;
import com.elvevo.app.design_system.button.PrimaryButton;

public class GiftCardPopupBindingImpl extends NewGiftCardPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 7 are found by id. Slots 1 to 4 are the four bound views whose tags the
        // constructor clears, and slot 0 is the root container.
        sViewsWithIds.put(com.renletix.leumicard.R.id.new_gift_card_popup_linear_layout, 5);
        sViewsWithIds.put(com.renletix.leumicard.R.id.new_gift_card_popup_image, 6);
        sViewsWithIds.put(com.renletix.leumicard.R.id.new_money_pocket_popup_image, 7);
    }
    public GiftCardPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the four bound views at 1 to 4 and the three id-only views at 5
        // to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GiftCardPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[0]
        );
        // The all-ones value is replaced by 0x2 as soon as invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.cardNumberText.setTag(null);
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void setGiftCardPopup(@Nullable GiftCardPopupContent GiftCardPopup) {
        this.giftCardPopup = GiftCardPopup;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // For example, after setGiftCardPopup the flags are 0x1, and 0x1 & 0x3 is non-zero, so all
        // four views are rewritten even if only one string differs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftCardPopupContent giftCardPopup = this.giftCardPopup;
        // These defaults stay null when the content object is null, so the views are cleared
        // rather than left showing old text.
        java.lang.String giftCardPopupButtonText = null;
        java.lang.String giftCardPopupCardNumber = null;
        java.lang.String giftCardPopupTitle = null;
        java.lang.String giftCardPopupMessage = null;
        if (((dirtyFlags & 0x3L) != 0)) {
            if (giftCardPopup != null) {
                giftCardPopupButtonText = giftCardPopup.getButtonText();
                giftCardPopupCardNumber = giftCardPopup.getCardNumber();
                giftCardPopupTitle = giftCardPopup.getTitle();
                giftCardPopupMessage = giftCardPopup.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setText(giftCardPopupButtonText);
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals what
            // it already shows.
            TextViewBindingAdapter.setText(this.titleText, giftCardPopupTitle);
            TextViewBindingAdapter.setText(this.messageText, giftCardPopupMessage);
            TextViewBindingAdapter.setText(this.cardNumberText, giftCardPopupCardNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (10 == variableId) {
            setGiftCardPopup((GiftCardPopupContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
