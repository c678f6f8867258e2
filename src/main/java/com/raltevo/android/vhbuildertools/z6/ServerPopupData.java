package com.raltevo.android.vhbuildertools.z6;

import com.elvevo.app.models.response.GeneralPopupObj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A server popup (GeneralPopupObj) together with what to do when its action button is pressed:
 * the handler gets the button's action value.
 */
public class ServerPopupData {

    private final GeneralPopupObj popup;
    private final Function1<String, Unit> onAction;

    public ServerPopupData(GeneralPopupObj popup, Function1<String, Unit> onAction) {
        this.popup = popup;
        this.onAction = onAction;
    }

    public GeneralPopupObj getPopup() {
        return popup;
    }

    public Function1<String, Unit> getOnAction() {
        return onAction;
    }
}
