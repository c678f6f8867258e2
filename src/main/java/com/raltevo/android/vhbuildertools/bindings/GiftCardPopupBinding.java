/*
 * Holds the title and message views of the gift card completion popup and the PopUpData variable
 * they show. Subclasses implement setGiftCardModel, and inflate builds the binding from the layout
 * resource.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.Uc.PopUpData;
import com.renletix.leumicard.R;

public abstract class GiftCardPopupBinding extends ViewDataBinding {

    /**
     * Null until an implementation of setGiftCardModel stores a value; getGiftCardModel returns it
     * unchanged.
     */
    protected PopUpData giftCardModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    protected GiftCardPopupBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setGiftCardModel(PopUpData popUpData);

    @NonNull
    public static GiftCardPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftCardPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The result is cast to this type, so the layout must be bound to a subclass of it.
        return (GiftCardPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gift_card_completed_popup, viewGroup, attachToParent, bindingComponent);
    }

    public PopUpData getGiftCardModel() {
        return giftCardModel;
    }
}
