/*
 * Shows an informational popup with an optional title and message, and reports its dismissal to a
 * DismissListener supplied by the caller. Two static entry points build the same arguments:
 * showDialog hands the dialog to the activity as a FragmentHost, and show adds it through a
 * FragmentManager. onCreateView hides whichever text is missing. onDismiss runs the callback
 * however the dialog closes.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class GenericSuccessPopup extends DialogFragment {
    public static final String TAG = "f0";
    private DismissListener dismissCallback;

    /**
     * The text1 parameter is stored under "title" and the title parameter under "msg". So text1 is
     * shown as the heading and title as the body, and show does the same.
     */
    public static void showDialog(Activity activity, String title, String text1, DismissListener dismissListener) {
        Bundle args = new Bundle();
        args.putString("title", text1);
        args.putString("msg", title);
        GenericSuccessPopup dialog = new GenericSuccessPopup();
        dialog.setArguments(args);
        // The callback is set on the instance, not in the arguments bundle. An instance the
        // framework recreates from its arguments therefore has no callback, and onDismiss skips
        // it.
        dialog.dismissCallback = dismissListener;
        FragmentHost host = (FragmentHost) activity;
        // Casting a null activity gives null, so in that case nothing is shown.
        if (host != null) {
            host.showDialog(dialog, TAG);
        }
    }

    public static void show(FragmentManager fragmentMnaager, String title, String text1, final DismissListener dismissListener) {
        Bundle args = new Bundle();
        args.putString("title", text1);
        args.putString("msg", title);
        GenericSuccessPopup dialog = new GenericSuccessPopup();
        dialog.setArguments(args);
        dialog.dismissCallback = dismissListener;
        // With a null manager the dialog is built but never shown.
        if (fragmentMnaager != null) {
            dialog.show(fragmentMnaager, TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.DialogWidth), -2);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissCallback != null) {
            this.dismissCallback.onDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_success_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(1);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        TextView titleTV = (TextView) view.findViewById(R.id.popup_title);
        String title = getArguments().getString("title", null);
        // A null or empty title takes the heading out of the layout with GONE.
        if (title == null || title.equals("")) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(title);
        }
        CustomTextView messageView = (CustomTextView) view.findViewById(R.id.popup_text1);
        String msg = getArguments().getString("msg", "");
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        } else {
            // INVISIBLE keeps the message's space in the layout, unlike the GONE used for the
            // title.
            messageView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
