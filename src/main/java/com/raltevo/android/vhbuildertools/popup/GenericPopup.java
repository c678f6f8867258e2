package com.raltevo.android.vhbuildertools.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.GenericPopupObject;

/**
 * Popup drawn from a server GenericPopupObject: title, message, bottom text and one button per
 * entry of its button list. A button press tells the listener the button's index and data, then
 * closes the popup. Cancelable only when the object says so (absent counts as cancelable).
 * Shown through GenericPopupPresenter.
 */
public class GenericPopup extends DialogFragment {

    public static final String TAG = "GenericPopup";

    /**
     * Both held only in fields (GenericPopupObject.Popup is not Serializable, so the data cannot
     * travel in the arguments): a popup recreated by the system has neither and closes at once.
     */
    private ButtonListener listener;
    private GenericPopupObject data;

    static GenericPopup newInstance(ButtonListener listener, GenericPopupObject data) {
        GenericPopup popup = new GenericPopup();
        popup.listener = listener;
        popup.data = data;
        return popup;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_server_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        GenericPopupObject.Popup popup = data != null ? data.getPopup() : null;
        if (popup == null) {
            dismissAllowingStateLoss();
            return view;
        }
        boolean cancelable = popup.getCancelable() == null || popup.getCancelable();
        setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);

        showText((TextView) view.findViewById(R.id.generic_server_popup_title), popup.getTitleText());
        showText((TextView) view.findViewById(R.id.generic_server_popup_message), popup.getMsgText());
        showText((TextView) view.findViewById(R.id.generic_server_popup_bottom), popup.getBottomText());

        LinearLayout buttons = view.findViewById(R.id.generic_server_popup_buttons);
        if (popup.getButtons() != null) {
            for (int i = 0; i < popup.getButtons().size(); i++) {
                final int index = i;
                final GenericPopupObject.Btns btn = popup.getButtons().get(i);
                TextView button = (TextView) inflater.inflate(R.layout.generic_server_popup_button, buttons, false);
                button.setText(btn.getName());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.delayUiReadyShort();
                        if (listener != null) {
                            listener.onPopupButtonClick(index, btn);
                        }
                        dismiss();
                    }
                });
                buttons.addView(button);
            }
        }
        return view;
    }

    /** An empty or missing text hides its view. */
    private static void showText(TextView view, String text) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    public interface ButtonListener {
        void onPopupButtonClick(int index, GenericPopupObject.Btns btn);
    }
}
