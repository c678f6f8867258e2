/*
 * Abstract binding for the regular_cards_item layout, pairing a Card variable with a row of views:
 * title, number and balance texts, card image, card layout, selection check box and arrow image.
 * setCard is abstract, so saving the card in the protected field and writing it into the views are
 * done by a concrete subclass. getCard returns whatever that subclass stored, null until then. The
 * inflate overloads create the subclass for this layout and cast it back.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response.Card;

public abstract class RegularCardsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final RelativeLayout cardLayout;
    /**
     * Assigned only by subclasses and exposed through getCard.
     */
    protected Card card;
    @NonNull
    public final AppCompatTextView numberText;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views arrive in the order title, image, number, layout, check box, arrow, balance; the three
     * AppCompatTextView parameters can be swapped without any compile error.
     */
    protected RegularCardsItemBinding(Object bindingComponent, View view, int i, AppCompatTextView titleText, ImageView cardImage, AppCompatTextView numberText, RelativeLayout cardLayout, CheckBox selectCheckBox, AppCompatImageView arrowImage, AppCompatTextView balanceText) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.cardImage = cardImage;
        this.numberText = numberText;
        this.cardLayout = cardLayout;
        this.selectCheckBox = selectCheckBox;
        this.arrowImage = arrowImage;
        this.balanceText = balanceText;
    }

    public Card getCard() {
        return this.card;
    }

    public abstract void setCard(Card card);

    @NonNull
    public static RegularCardsItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default binding component registered on DataBindingUtil.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegularCardsItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only while regular_cards_item generates this binding type.
        return (RegularCardsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.regular_cards_item, viewGroup, attachToParent, bindingComponent);
    }
}
