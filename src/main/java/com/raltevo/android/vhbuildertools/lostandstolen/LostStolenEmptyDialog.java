/*
 * Shows a fixed-layout confirmation popup for the lost/stolen card flow and reports the user's
 * answer through a CardActionListener. The static show() builds the fragment, stores the listener
 * and hands the fragment to the host BaseActivity. The lifecycle then inflates the layout in
 * onCreateView, wires the two buttons in onViewCreated and sizes the window in onStart. The
 * listener lives only in a field, so each callback tests it for null before use.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;

public class LostStolenEmptyDialog extends DialogFragment {

    public static final String TAG = "m";

    /**
     * Set only by show() and never put in the arguments, so an instance the system recreates has
     * it null; that is why each use checks for null.
     */
    private CardActionListener listener;

    private void setupButtons(@NonNull View view) {
        TextView actionButtonTv = (TextView) view.findViewById(R.id.profile_card_lost_stolen_empty_action_button);
        TextView cancelButtonTv = (TextView) view.findViewById(R.id.profile_card_lost_stolen_empty_cancel_button);
        // Both buttons notify the listener first and call dismissAllowingStateLoss() afterwards, whether or not a
        // listener is set.
        actionButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmed();
                }

                dismissAllowingStateLoss();
            }
        });
        cancelButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelled();
                }

                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The activity must implement BaseActivity, or the cast throws ClassCastException. If the
     * activity is finishing, nothing is shown and the listener is never called.
     */
    public static void show(@NonNull Activity activity, @NonNull CardActionListener listener) {

        final LostStolenEmptyDialog dialog = new LostStolenEmptyDialog();

        dialog.listener = listener;

        if (activity != null && !activity.isFinishing()) {
            BaseActivity dialogHost = (BaseActivity) activity;
            dialogHost.showDialog(dialog, TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Width is 80% of the screen width as given by ScreenPercent, and height follows the
            // content; this is done in onStart, when the dialog window already exists.
            int width = ScreenPercent.widthPercent(80);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_lost_stolen_empty_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        setupButtons(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Asks the Dialog to ignore back press and outside taps, and removes the title bar before
        // DialogFragment sets any content.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // If the FragmentManager rejects the transaction with IllegalStateException, the exception
        // is dropped, the popup never appears and no listener method is called.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

            // ignore
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Runs only when the dialog is cancelled, not after the dismissAllowingStateLoss() calls
        // in the button handlers, so a button tap reports onConfirmed or onCancelled but never
        // onDismissed.
        if (listener != null) {
            listener.onDismissed();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getArguments();
    }
}
