package com.raltevo.android.vhbuildertools.redirect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.popups.BlockedUserPopup;

/**
 * Popup for return code 29 with a redirect: shows the redirect text and hands a pressed link to
 * the data's callback, the way BlockedUserPopup does.
 */
public class RedirectPopup extends BlockedUserPopup {

    public RedirectPopup(@NonNull Context context, RedirectPopupData data) {
        super(context, data);
    }
}
