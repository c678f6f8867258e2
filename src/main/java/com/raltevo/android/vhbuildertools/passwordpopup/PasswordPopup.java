package com.raltevo.android.vhbuildertools.passwordpopup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.popups.LoginPasswordPopup;
import com.renletix.leumicard.R;

/**
 * The login password popup with its fast entries (by ID and SMS code: 222, which the callers'
 * listeners open) and the continue button carrying the caller's label (for example "continue
 * without sms"). Results reach the listener through onPasswordResult as in LoginPasswordPopup.
 */
public class PasswordPopup extends LoginPasswordPopup {

    private String continueLabel;

    /**
     * Must be called before the popup is shown, as the label is applied when the view is built.
     * A null label keeps the layout's own text.
     */
    public void configure(LoginPasswordListener lis, String continueLabel) {
        configure(lis, true, true);
        this.continueLabel = continueLabel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView continueButton = view.findViewById(R.id.login_password_popup_continue_btn);
        if (continueLabel != null && continueButton != null) {
            continueButton.setText(continueLabel);
        }
    }
}
