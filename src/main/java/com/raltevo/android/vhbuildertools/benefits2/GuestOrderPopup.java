/*
 * Shows a guest a dialog that invites registration, and keeps at most one such popup on screen
 * through the shared isShowing flag. showOnce sets the flag before showing and onDismiss clears
 * it, so a second call while a popup is up does nothing. The view logs a display event when it is
 * built and an approve event when register is tapped. It then calls the listener's onRegister and
 * dismisses.
 */
package com.raltevo.android.vhbuildertools.benefits2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;

public class GuestOrderPopup extends DialogFragment {

    public interface OrderPopupListener {
        void onRegister();
    }

    public static final String TAG = "c";

    private OrderPopupListener listener;
    /**
     * Static, so one flag is shared by every instance to keep popups from stacking. onDismiss
     * clears it, as does showOnce when the popup cannot be shown.
     */
    public static boolean isShowing;
    private String message;

    /**
     * Nothing happens when a popup is already flagged as showing or when fm is null; in the null
     * case the flag is left unchanged.
     */
    public static void showOnce(FragmentManager fm, OrderPopupListener listener, Bundle optionalExtras) {
        if (!isShowing) {
            GuestOrderPopup popup = new GuestOrderPopup();
            popup.listener = listener;
            popup.setArguments(optionalExtras == null ? new Bundle() : optionalExtras);
            if (fm != null) {
                isShowing = true;
                try {
                    popup.show(fm, TAG);
                } catch (IllegalStateException e) {
                    // The exception is rethrown after the flag is lowered, so the caller still
                    // sees the failure and later calls can show a popup.
                    isShowing = false;
                    throw e;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The cast truncates: a 1080-pixel screen width gives 864 pixels, and 1001 gives 800.
            int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.8);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Clearing the flag here covers every dismissal, including the one the register button
        // makes, so the next showOnce can show again.
        isShowing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A popup made anew at a turn has no listener: it answers to its screen, the parent fragment.
        if (listener == null && getParentFragment() instanceof OrderPopupListener) {
            listener = (OrderPopupListener) getParentFragment();
        }
        Bundle b = getArguments();
        if (b != null) {
            // The "msg" key defaults to an empty string, which leaves the layout's own message
            // text in place.
            message = b.getString("msg", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.guest_order_popup, container, false);
        TextView text = root.findViewById(R.id.guest_order_popup_message);
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
        }
        TextView register = root.findViewById(R.id.guest_order_popup_register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The approve event is logged before onRegister runs, and dismiss follows the
                // listener call.
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_label_encouraging_registration),
                        getString(R.string.analytics_label_encouraging_approve),
                        getString(R.string.analytics_action_benefits_guest_order));

                if (listener != null) {
                    listener.onRegister();
                }
                dismiss();
            }
        });
        // The display event is logged each time the view is created, so a recreated view logs it
        // again.
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_label_encouraging_registration),
                getString(R.string.analytics_label_encouraging_display),
                getString(R.string.analytics_action_benefits_guest_order));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
