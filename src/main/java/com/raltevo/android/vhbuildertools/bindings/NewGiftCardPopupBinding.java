/*
 * Holds typed references to the views of the new_gift_card_popup layout, among them a confirm
 * button, two images, three text views and their containers, plus one GiftCardPopupContent
 * variable. The inflate overloads create the layout without a parent and without attaching it, so
 * the caller places the returned root. getGiftCardPopup reads back the protected field, which only
 * a subclass setter fills. getNewGiftCardPopupCardTitle exposes cardNumberText under another name.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupContent;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.PrimaryButton;

public abstract class NewGiftCardPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView newMoneyPocketPopupImage;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final ImageView newGiftCardPopupImage;
    @NonNull
    public final PrimaryButton confirmButton;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Null until the subclass's setGiftCardPopup assigns it.
     */
    protected GiftCardPopupContent giftCardPopup;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field declaration order. The first TextView becomes titleText,
     * the second messageText and the third cardNumberText. Of the ImageViews, the first is
     * newGiftCardPopupImage and the second is newMoneyPocketPopupImage.
     */
    protected NewGiftCardPopupBinding(Object obj, View view, int i, PrimaryButton confirmButton, TextView titleText, ImageView newGiftCardPopupImage, LinearLayout contentLayout, TextView messageText, TextView cardNumberText, ImageView newMoneyPocketPopupImage, FrameLayout imageContainer) {
        super(obj, view, i);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.newGiftCardPopupImage = newGiftCardPopupImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.cardNumberText = cardNumberText;
        this.newMoneyPocketPopupImage = newMoneyPocketPopupImage;
        this.imageContainer = imageContainer;
    }

    @NonNull
    public static NewGiftCardPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes the default DataBindingComponent to the overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewGiftCardPopupBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Null parent and false attach mean no parent layout params apply to the root.
        return (NewGiftCardPopupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_gift_card_popup, null, false, obj);
    }

    /**
     * Abstract, so the concrete binding for this layout decides how the content reaches the views.
     */
    public abstract void setGiftCardPopup(GiftCardPopupContent giftCardPopupContent);

    public GiftCardPopupContent getGiftCardPopup() {
        return giftCardPopup;
    }

    /** The card title text, shown only on the gift card popup, under the name the popup reads. */
    public TextView getNewGiftCardPopupCardTitle() {
        // Returns the same instance as the public field, so changes made through either one affect
        // the same view.
        return cardNumberText;
    }
}
