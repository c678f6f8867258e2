/*
 * Abstract view holder for the gift_card_generic_popup layout. It holds the popup's buttons, close
 * icon and text views plus one GeneralPopupObj variable, which subclasses set through setPopup.
 * The message view is exposed under two field names that refer to one view. Inflation uses
 * ViewDataBinding.inflateInternal with this layout's id.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.GeneralPopupObj;

public abstract class GiftCardGenericPopupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView primaryButtonText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView secondaryButtonText;
    @NonNull
    public final TextView popupMessageText;
    /** The message view under the name the popup reads: the same view as popupMessageText. */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setPopup stores a value; getPopup returns it as stored.
     */
    protected GeneralPopupObj popup;


    /**
     * Seven views are taken by position; messageText has no parameter of its own.
     */
    protected GiftCardGenericPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rootLayout
            , android.widget.TextView primaryButtonText
            , android.widget.ImageView closeIcon
            , android.widget.LinearLayout buttonsLayout
            , android.widget.TextView secondaryButtonText
            , android.widget.TextView popupMessageText
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButtonText = primaryButtonText;
        this.closeIcon = closeIcon;
        this.buttonsLayout = buttonsLayout;
        this.secondaryButtonText = secondaryButtonText;
        this.popupMessageText = popupMessageText;
        // Both fields refer to the same TextView object, so setting text or visibility through
        // either name changes the one view.
        this.messageText = popupMessageText;
        this.titleText = titleText;
    }

    //noinspection deprecation
    @NonNull
    public static GiftCardGenericPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftCardGenericPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.gift_card_generic_popup and returns its binding, typed by inference as
        // this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gift_card_generic_popup, root, attachToRoot, component);
    }


    /**
     * A subclass implements this to store the popup and schedule a rebind.
     */
    public abstract void setPopup(GeneralPopupObj Popup);

    public GeneralPopupObj getPopup() {
        return popup;
    }
}
