/*
 * Binds one row of the home_page_my_gift_card_offer_row_item layout, an image inside a
 * RelativeLayout, to an Interface510Response.Cards value. A caller inflates the row and passes the
 * cards object to setCards, which a subclass implements; getCards reads it back and returns null
 * until it is set.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface510Response;

public abstract class HomePageGiftCardOfferItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView offerImage;
    @NonNull
    public final RelativeLayout rootLayout;
    protected Interface510Response.Cards cards;

    /**
     * Stores the image and the root layout after the base class records the root view and
     * observed-field count.
     */
    protected HomePageGiftCardOfferItemBinding(Object obj, View view, int localFieldCount, AppCompatImageView offerImage, RelativeLayout rootLayout) {
        super(obj, view, localFieldCount);
        this.offerImage = offerImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomePageGiftCardOfferItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z) {
        // Uses DataBindingUtil's default component; z decides whether the row is attached to
        // container.
        return inflate(inflater, container, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageGiftCardOfferItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean z, Object obj) {
        // The cast throws ClassCastException if the row layout is bound to another class.
        return (HomePageGiftCardOfferItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_page_my_gift_card_offer_row_item, container, z, obj);
    }

    public abstract void setCards(Interface510Response.Cards cards);

    public Interface510Response.Cards getCards() {
        return cards;
    }
}
