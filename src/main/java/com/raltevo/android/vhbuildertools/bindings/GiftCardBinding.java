/*
 * Abstract view holder for the fragment_gift_card layout: ten view references, including an
 * InputFieldGiftCard and a header RelativeLayout, plus one GiftCardDetails variable. Subclasses
 * implement setGiftCard and the binding; getGiftCard reads the stored field back. Inflation goes
 * through ViewDataBinding.inflateInternal, and the short overload supplies the default component.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.giftcard4.GiftCardDetails;
import com.renletix.leumicard.R;
import com.elvevo.app.views.input_fields.InputFieldGiftCard;

public abstract class GiftCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final InputFieldGiftCard cardInput;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Null until setGiftCard stores a value; a subclass writes it and the getter returns it
     * unchanged.
     */
    protected GiftCardDetails giftCard;


    /**
     * Views are stored in parameter order, which must match what the subclass passes.
     */
    protected GiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView amountText
            , android.widget.TextView dateText
            , android.widget.TextView codeText
            , com.elvevo.app.views.input_fields.InputFieldGiftCard cardInput
            , android.widget.LinearLayout buttonsLayout
            , android.widget.TextView noteText
            , android.widget.TextView footerText
            , android.widget.RelativeLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.cardInput = cardInput;
        this.buttonsLayout = buttonsLayout;
        this.noteText = noteText;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
    }

    //noinspection deprecation
    @NonNull
    public static GiftCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_gift_card, attaching only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_card, root, attachToRoot, component);
    }


    /**
     * A subclass implements this to keep the details and schedule a rebind.
     */
    public abstract void setGiftCard(GiftCardDetails GiftCard);

    public GiftCardDetails getGiftCard() {
        return giftCard;
    }
}
