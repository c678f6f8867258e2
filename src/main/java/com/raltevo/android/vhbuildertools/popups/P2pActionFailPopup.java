/*
 * Shows a fixed-size failure dialog that can optionally show a caller-supplied message. show puts
 * errorText in the arguments only when it is non-null, and onCreateView then uses it to replace
 * the first text line of the layout. onStart sets the window's width and height from dimension
 * resources. Any click on the registered button closes the dialog.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Popup shown when a P2P action fails, with an optional error text.
 */
public class P2pActionFailPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "N";

    private View callCustomerServiceButton;

    /**
     * Display dialog.
     * @param fm the fragment manager
     * @param initiatorFragmentTag tag of the fragment that opened the dialog
     * @param errorText text to show instead of the default, or null
     */
    public static void show(final androidx.fragment.app.FragmentManager fm, String initiatorFragmentTag, String errorText) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);
        // The key is left out for null, so onCreateView sees no errorText and keeps the layout's
        // default text.
        if (errorText != null) {
            args.putString("errorText", errorText);
        }
        P2pActionFailPopup np = new P2pActionFailPopup();
        np.setArguments(args);
        np.show(fm, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a dialog there is no window to size.
        if (getDialog() == null) {
            return;
        }

        int width = getResources().getDimensionPixelSize(R.dimen.p2p_decline_payment_popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.p2p_action_fail_popup_height);
        // Both dimensions are fixed, unlike popups that let the height wrap their content.
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();

        switch (v.getId()) {
            case R.id.p2p_action_fail_popup_failure_CallCostomerServiceLinkBtn:
                break;
        }

        // Every click ends in dismiss(), whichever button was pressed.
        dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p2p_action_fail_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The popup can be closed with back or an outside touch, and the transparent background
        // shows only the layout's own shape.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        callCustomerServiceButton = view.findViewById(R.id.p2p_action_fail_popup_failure_CallCostomerServiceLinkBtn);
        callCustomerServiceButton.setOnClickListener(this);

        TextView textLine1 = view.findViewById(R.id.p2p_action_fail_popup_text_line1);
        // Arguments exist only when the popup was created through show; otherwise the default text
        // stays.
        if (getArguments() != null && getArguments().getString("errorText") != null) {
            textLine1.setText(getArguments().getString("errorText"));
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button reference is released with the view.
        callCustomerServiceButton = null;
    }

}
