package com.raltevo.android.vhbuildertools.popup;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltevo.android.vhbuildertools.Oe.PopupButtonType;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.GenericPopupObject;

/**
 * Shows GenericPopup and builds the simple one-button popups the payment screens show on a
 * failure. Singleton.
 */
public class GenericPopupPresenter {

    private static final GenericPopupPresenter INSTANCE = new GenericPopupPresenter();

    /**
     * The popup shown when show() is given no data: the general payment error, built on first
     * need. Screens may keep it to show it themselves.
     */
    public GenericPopupObject defaultPopup;

    public static GenericPopupPresenter getInstance() {
        return INSTANCE;
    }

    /**
     * Shows data, or defaultPopup when data is null. The listener hears which button was pressed.
     */
    public void show(FragmentManager fm, GenericPopup.ButtonListener listener, GenericPopupObject data) {
        if (data == null) {
            if (defaultPopup == null) {
                defaultPopup = createPopup(App.getAppContext(), R.string.fragment_maxpay_error_305_btn, "1", R.string.fragment_maxpay_error_msg, PopupButtonType.FAIL.toString());
            }
            data = defaultPopup;
        }
        GenericPopup.newInstance(listener, data).show(fm, GenericPopup.TAG);
    }

    /**
     * A cancelable popup with the message msgRes and one button labelled buttonRes whose id and
     * type are buttonId and buttonType.
     */
    public GenericPopupObject createPopup(Context context, int buttonRes, String buttonId, int msgRes, String buttonType) {
        JsonObject button = new JsonObject();
        button.addProperty("Name", context.getString(buttonRes));
        button.addProperty("Id", buttonId);
        button.addProperty("Type", buttonType);
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject popup = new JsonObject();
        popup.addProperty("Txt", context.getString(msgRes));
        popup.add("Btns", buttons);
        popup.addProperty("Cancelable", true);
        JsonObject root = new JsonObject();
        root.add("Popup", popup);
        return new Gson().fromJson(root, GenericPopupObject.class);
    }
}
