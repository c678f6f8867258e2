/*
 * Binds the fragment_gift_card_success layout, whose title, subtitle, amount, footer and icon
 * views are public fields, to a GiftCardScreen value. inflate builds the views and the binding;
 * setGiftCard, implemented by a subclass, receives the screen data, and getGiftCard returns the
 * stored field, which is null until a subclass sets it.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.giftcard4.GiftCardScreen;
import com.renletix.leumicard.R;

public abstract class GiftCardSuccessBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected GiftCardScreen giftCard;

    /**
     * Constructor arguments run title, subtitle, amount, icon, footer, unlike the field
     * declaration order; each is stored unchanged.
     */
    protected GiftCardSuccessBinding2(Object obj, View view, int localFieldCount, TextView titleText, TextView subtitleText, TextView amountText, ImageView iconImage, TextView footerText) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @NonNull
    public static GiftCardSuccessBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Delegates to the four-argument overload with DataBindingUtil's default component; z
        // chooses whether the root is attached to container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftCardSuccessBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout is not bound to this class.
        return (GiftCardSuccessBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_card_success, container, z, obj);
    }

    public abstract void setGiftCard(GiftCardScreen giftCardScreen);

    public GiftCardScreen getGiftCard() {
        return giftCard;
    }
}
