package com.raltevo.android.vhbuildertools.A6;

import com.elvevo.app.models.response.BankLeumiPepperPayPopoup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The partner-bank block popup a benefit answer may carry (BankLeumiPepperPayPopoup), with what to
 * do when one of its buttons is pressed: the handler gets the button's action value (a URL) and
 * its type.
 */
public class PartnerBankPopupData {

    private final BankLeumiPepperPayPopoup popup;
    private final Function2<String, Integer, Unit> onButton;

    public PartnerBankPopupData(BankLeumiPepperPayPopoup popup, Function2<String, Integer, Unit> onButton) {
        this.popup = popup;
        this.onButton = onButton;
    }

    public BankLeumiPepperPayPopoup getPopup() {
        return popup;
    }

    public Function2<String, Integer, Unit> getOnButton() {
        return onButton;
    }
}
