package com.raltevo.android.vhbuildertools.A6;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.elvevo.app.models.response.BankLeumiPepperPayPopoup;

/**
 * Shows the partner-bank block popup (A6.PartnerBankPopupData): its title and text, and a button for each of its
 * buttons that has a name. A pressed button hands its action value and type to the popup's handler.
 */
public class PartnerBankPopupDialog {

    private final Context context;
    private final PartnerBankPopupData data;

    public PartnerBankPopupDialog(Context context, PartnerBankPopupData data) {
        this.context = context;
        this.data = data;
    }

    public void show() {
        if (context == null || data == null || data.getPopup() == null) {
            return;
        }
        BankLeumiPepperPayPopoup popup = data.getPopup();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(popup.getTitle())
                .setMessage(popup.getText())
                .setCancelable(true);
        final BankLeumiPepperPayPopoup.Button first = popup.getButton1();
        if (first != null && !TextUtils.isEmpty(first.getName())) {
            builder.setPositiveButton(first.getName(), (dialog, which) -> press(first));
        }
        final BankLeumiPepperPayPopoup.Button second = popup.getButton2();
        if (second != null && !TextUtils.isEmpty(second.getName())) {
            builder.setNegativeButton(second.getName(), (dialog, which) -> press(second));
        }
        builder.show();
    }

    private void press(BankLeumiPepperPayPopoup.Button button) {
        if (data.getOnButton() != null) {
            data.getOnButton().invoke(button.getActionValue(), button.getButtonType());
        }
    }
}
