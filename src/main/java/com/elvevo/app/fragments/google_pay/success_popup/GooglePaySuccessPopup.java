/*
 * Shows a dialog after a Google Pay success, using an Interface580Response.DO.PopUp and a
 * PopupListener handed to the static show(). newInstance creates the dialog with an empty Bundle,
 * so the data and listener travel through static fields. onCreateView copies them into instance
 * fields, which lets onDismiss tell whether a later show() replaced them. onStart sizes the window
 * to a share of the screen width with a transparent background, and setupPopup logs a show event,
 * binds CardPopupData and plays an animation.
 */
package com.elvevo.app.fragments.google_pay.success_popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.bindings.GooglePaySuccessPopupBinding;
import com.raltevo.android.vhbuildertools.googlepaypopup.CardPopupData;
import com.raltevo.android.vhbuildertools.googlepaypopup.PopupListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface580Response;

/**
 * Dialog shown after a Google Pay success. Its buttons report to a PopupListener and then call
 * dismiss().
 */
public class GooglePaySuccessPopup extends DialogFragment {
    public static final String TAG = "GooglePaySuccessPopup";
    // Static so the data and listener set in show() reach the new instance
    private static PopupListener popupListener;
    private static Interface580Response.DO.PopUp popupData;
    private GooglePaySuccessPopupBinding binding;
    private PopupListener shownListener;
    private Interface580Response.DO.PopUp shownData;

    /**
     * The statics are assigned before the dialog is created. A second show() before the first
     * dialog closes therefore replaces the data and listener that the first dialog's buttons use.
     */
    public static void show(FragmentManager fm, Interface580Response.DO.PopUp data, PopupListener listener) {
        popupData = data;
        popupListener = listener;

        newInstance().show(fm, TAG);
    }

    public static GooglePaySuccessPopup newInstance() {
        GooglePaySuccessPopup fragment = new GooglePaySuccessPopup();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864 pixels of width, and
        // the height wraps the content.
        double widthRatio = 0.8;

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both back and a touch outside cancel the dialog, which then passes through
            // onDismiss.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * widthRatio);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

                Drawable d = new ColorDrawable(Color.BLACK);
                // Alpha 0 makes the black drawable fully transparent, so only the layout's own
                // background shows around the content.
                d.setAlpha(0);
                window.setBackgroundDrawable(d);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding runs before super.onViewCreated rather than after it.
        setupPopup(view);

        super.onViewCreated(view, savedInstanceState);
    }

    private void setupPopup(View view) {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_category_default_popup),
                getString(R.string.analytics_action_google_pay_show_default_popup),
                getString(R.string.analytics_lable_google_pay_show_default_popup));

        // Without popupData nothing is bound, but the show event is still logged and the animation
        // still plays.
        if (popupData != null) {
            CardPopupData data = new CardPopupData(popupData);
            binding.setPopupData(data);
            binding.setPopup(this);
            binding.executePendingBindings();
        }
        // The animation repeats a fixed count instead of looping.
        binding.animationView.setRepeatCount(5);
        binding.animationView.playAnimation();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the dialog's content is set, because window features must be
        // requested before then.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = GooglePaySuccessPopupBinding.inflate(inflater, container, false);
        // These copies of the statics are what onDismiss compares against later.
        shownListener = popupListener;
        shownData = popupData;

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // During a configuration change, the statics are kept so that the recreated dialog can
        // bind them again.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        // Clear the statics only if a later show() has not replaced them
        if (popupListener == shownListener && popupData == shownData) {
            popupListener = null;
            popupData = null;
        }
    }

    /**
     * Logs the benefits label first, then notifies the listener, then closes.
     */
    public void onButtonClicked(ClientButton button) {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_category_default_popup),
                getString(R.string.analytics_action_google_pay_show_default_popup),
                getString(R.string.analytics_lable_google_pay_prassed_default_popup_benefits));

        // The listener runs only when both statics are set. dismiss() is called either way.
        if (popupData != null && popupListener != null) {
            popupListener.onButtonClicked(button);
        }
        dismiss();
    }

    /**
     * Logs the back-home label, then notifies onBackHome, then closes.
     */
    public void onBackHomeClicked() {
        EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_google_pay_category_default_popup),
                getString(R.string.analytics_action_google_pay_show_default_popup),
                getString(R.string.analytics_lable_google_pay_prassed_default_popup_back_home));

        // Same guard as onButtonClicked. dismiss() still runs without a listener.
        if (popupData != null && popupListener != null) {
            popupListener.onBackHome();
        }
        dismiss();
    }
}
