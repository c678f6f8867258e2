/*
 * Shows a dismissible failure popup whose message text and dial number come from setDetails, which
 * only stores them in fields. The message is copied into the layout when onCreateView runs, so
 * setDetails must be called before the view is built for the text to appear. The window is sized
 * from two dimension resources in onStart, after the view exists. A click on the customer-service
 * link opens the dialer with the stored number, and every click handled here then closes the
 * popup.
 */
package com.elvevo.app.fragments.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class ConvertPointsFailPopupFD extends DialogFragment implements View.OnClickListener {

    public static final String TAG = ConvertPointsFailPopupFD.class.getSimpleName();

    private String message;
    private String phoneNumber;

    /**
     * The arguments bundle stays empty; the message and number live only in the fields filled by
     * setDetails.
     */
    public static ConvertPointsFailPopupFD newInstance() {
        ConvertPointsFailPopupFD dialog = new ConvertPointsFailPopupFD();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size from the dimension resources is applied only when getDialog() returns non-null.
        // Otherwise the window keeps its default size.
        if (getDialog() == null) {
            return;
        }

        // Set dimensions to dialog
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.p2p_decline_payment_popup_width);
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.p2p_action_fail_popup_height);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    /**
     * A null message leaves the layout's own text in place, because onCreateView skips setText in
     * that case.
     */
    public void setDetails(String phoneNumber, String message) {

        this.phoneNumber = phoneNumber;
        this.message = message;

    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();

        int id = v.getId();
        // Only the customer-service link opens the dialer; ACTION_DIAL pre-fills the number
        // without placing the call. Any other clicked view falls straight through to dismiss.
        if (id == R.id.convert_points_fail_popup_failure_CallCostomerServiceLinkBtn) {
            Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            getActivity().startActivity(phoneCallIntent);
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.convert_points_fail_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        TextView tv = view.findViewById(R.id.convert_points_fail_popup_text);
        if (message != null) {
            tv.setText(message);
        }

        view.findViewById(R.id.convert_points_fail_popup_failure_CallCostomerServiceLinkBtn).setOnClickListener(this);

        // DialogFragment applies its own cancelable flag to the dialog, so this keeps it in line
        // with the dialog's setCancelable(true) above.
        setCancelable(true);

        return view;
    }
}
