/*
 * Binds a GiftCardScreen model onto a success layout with four text views. setGiftCard stores the
 * model, sets bit 1 in dirtyFlags, notifies property 10 and requests a rebind; setVariable routes
 * id 10 to it and rejects any other id. executeBindings swaps out the flags under the lock. When
 * bit 1 or bit 2 is present, it copies the screen's four strings into the text views, and it
 * clears them all when the screen is null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardScreen;
import com.renletix.leumicard.R;

public class GiftCardSuccessBinding extends GiftCardSuccessBinding2 {
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Only the success image needs a fixed slot (5); the four text views and the root reach slots
     * 0 to 4 through layout tags.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is set by setGiftCard and bit 2 by invalidateAll; only the bind pass clears them.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.gift_card_success_img, 5);
    }

    public GiftCardSuccessBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, bindingInfo, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String title;
        String secondaryButtonText;
        String subtitle;
        String primaryButtonText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftCardScreen giftCardScreen = this.giftCard;
        long j2 = j & 3;
        // With no model the four strings stay null, and setText still runs and clears the views,
        // because the write depends only on the flag bits.
        if (j2 == 0 || giftCardScreen == null) {
            title = null;
            secondaryButtonText = null;
            subtitle = null;
            primaryButtonText = null;
        } else {
            title = giftCardScreen.getTitle();
            secondaryButtonText = giftCardScreen.getSecondaryButtonText();
            subtitle = giftCardScreen.getSubtitle();
            primaryButtonText = giftCardScreen.getPrimaryButtonText();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, primaryButtonText);
            TextViewBindingAdapter.setText(this.subtitleText, secondaryButtonText);
            TextViewBindingAdapter.setText(this.amountText, subtitle);
            TextViewBindingAdapter.setText(this.footerText, title);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.bindings.GiftCardSuccessBinding2
    public void setGiftCard(GiftCardScreen giftCard) {
        this.giftCard = giftCard;
        synchronized (this) {
            // OR-ing keeps a pending invalidateAll bit, so a full rebind that is already queued is
            // not narrowed.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private GiftCardSuccessBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Slots 1 to 4 are text views and slot 5 is the image, all handed to the parent; slot 0 is
        // the root, kept in this class.
        super(component, view, 0, (TextView) objects[3], (TextView) objects[4], (TextView) objects[2], (ImageView) objects[5], (TextView) objects[1]);
        this.dirtyFlags = -1L;
        // setTag(null) clears the binding tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A value of the wrong type fails the cast with ClassCastException before anything is
            // stored; null is accepted and clears the texts.
            setGiftCard((GiftCardScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
