package com.raltevo.android.vhbuildertools.redirect;

import com.raltevo.android.vhbuildertools.popups.BlockedUserPopupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The redirect text the server sends with return code 29 (HTML with the links to offer) and the
 * callback told the pressed link's URL and row; the same shape as the blocked-user popup's data.
 */
public class RedirectPopupData extends BlockedUserPopupData {

    public RedirectPopupData(String redirect, Function2<String, Integer, Unit> callback) {
        super(redirect, callback);
    }
}
