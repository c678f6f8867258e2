/*
 * Shows a title and message passed through the fragment arguments, so they come back when the
 * system recreates the popup; only the dismiss listener lives in a field. show packs the texts and
 * adds the popup under TAG, onCreateView styles the window and fills the two text views, the close
 * button dismisses, and onDismiss reports to the listener.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Information popup: a title and a message with a close button. An optional listener is told
 * once the popup is gone, however it was closed.
 */
public class InfoPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "z";

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    /** Held only in a field, as in ErrorPopupDialog: a recreated popup reports to no one. */
    private DismissListener listener;

    public static void show(FragmentManager fm, DismissListener listener, String title, String message) {
        // A null title or message is stored as is and leaves that text view empty.
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        InfoPopup popup = new InfoPopup();
        popup.listener = listener;
        popup.setArguments(args);
        popup.show(fm, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (v.getId() == R.id.info_popup_close) {
            dismiss();
        }
    }

    /**
     * Every way of closing (button, back, outside tap) ends in onDismiss, so the listener is told
     * here and not in onClick; otherwise back or a tap outside would go unreported.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestFeature must run before the dialog gets its content, which DialogFragment sets
        // only after onCreateView returns; moving this later throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // A black drawable at alpha 0 makes the window background fully transparent, so only the
        // layout's own shape shows around the texts.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        ((TextView) view.findViewById(R.id.info_popup_title)).setText(getArguments().getString(KEY_TITLE));
        ((TextView) view.findViewById(R.id.info_popup_message)).setText(getArguments().getString(KEY_MESSAGE));
        view.findViewById(R.id.info_popup_close).setOnClickListener(this);
        return view;
    }
}
