/*
 * Declares the abstract binding for the gift card recharge layout, exposing the amount input and
 * its layout, the balance, currency, error, hint and limit texts, and the submit, cancel and
 * confirm buttons. A concrete subclass supplies the views through the constructor and implements
 * setScreenData. The inflate methods build it from R.layout.profile_gift_card_recharge.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ScreenData;
import com.elvevo.app.views.custom_fonts.CustomTextView;

/**
 * Binding base for the profile_gift_card_recharge layout. The view fields are fixed at
 * construction, and only mScreenData can change afterwards, through setScreenData.
 */
public abstract class ProfileGiftCardRechargeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CustomTextView limitText;

    @NonNull
    public final LinearLayout rechargeContainer;

    protected ScreenData mScreenData;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each view as given, with no null checks; localFieldCount goes to ViewDataBinding,
     * which sizes its observed-field tracking from it.
     */
    protected ProfileGiftCardRechargeBinding(Object component, View root, int localFieldCount,
            LinearLayout rechargeContainer, TextView titleText, TextInputEditText amountInput,
            TextInputLayout amountInputLayout, TextView balanceText, TextView currencyText, TextView errorText,
            TextView submitButton, CustomTextView limitText, TextView hintText, LinearLayout actionContainer,
            TextView cancelButton, TextView confirmButton) {
        super(component, root, localFieldCount);
        this.rechargeContainer = rechargeContainer;
        this.titleText = titleText;
        this.amountInput = amountInput;
        this.amountInputLayout = amountInputLayout;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.limitText = limitText;
        this.hintText = hintText;
        this.actionContainer = actionContainer;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Inflates the layout with the given binding component; the cast holds only if the layout maps
     * to a subclass of this type.
     */
    @Deprecated
    public static @NonNull ProfileGiftCardRechargeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object component) {
        return (ProfileGiftCardRechargeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.profile_gift_card_recharge, parent, attachToParent, component);
    }

    /**
     * Same as the four-argument form, using the default binding component from DataBindingUtil,
     * which is null unless one has been set.
     */
    public static @NonNull ProfileGiftCardRechargeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the only way for outside code to change mScreenData, since the field is protected.
     */
    public abstract void setScreenData(ScreenData mScreenData);

    /**
     * Returns the model last stored by the subclass's setter, or null before any call.
     */
    public ScreenData getScreenData() {
        return mScreenData;
    }
}
