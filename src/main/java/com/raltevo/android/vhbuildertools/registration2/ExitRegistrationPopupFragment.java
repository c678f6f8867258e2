/*
 * Shows a dialog that asks whether to leave registration. It is opened through show(), which puts
 * the initiating fragment's tag into the arguments and uses a static flag to block a second popup.
 * Continue only dismisses the dialog. Exit looks up the initiator by tag and calls its
 * onExitConfirmed before dismissing. Showing the dialog and each button tap are logged to
 * EventTracker under one category and action, with a different label for each. The static flag is
 * cleared in onDestroyView unless the activity is only changing configuration.
 */
package com.raltevo.android.vhbuildertools.registration2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.design_system.button.LinkButton;
import com.elvevo.app.design_system.button.PrimaryButton;

public class ExitRegistrationPopupFragment extends DialogFragment {

    /**
     * The tag under which show() adds the dialog to the fragment manager.
     */
    public static String FRAGMENT_TAG = "c";
    private LinkButton continueButton;
    private PrimaryButton exitButton;
    /**
     * The tag of the fragment to notify on exit, read from the arguments in onCreateView.
     */
    private String initiatorTag;
    // Keeps a second popup from being shown while one is already open
    private static boolean isPopupShown;
    /**
     * Read from the arguments. show() always stores false, which selects the registration layout.
     */
    private boolean isRecoverFlow = false;

    /**
     * Must be implemented by the fragment named by the initiator tag, or the exit tap throws.
     */
    public interface ExitRegistrationPopupListener {

        void onExitConfirmed();

        /** The user stayed in the registration; screens that keep no state for it need nothing. */
        default void onExitCanceled() {
        }
    }

    public ExitRegistrationPopupFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // Logged each time the view is created, including recreation after a configuration change.
        trackEvent(getString(R.string.show_label));

        // Requires arguments, which show() always sets.
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        View dialogView;
        // The assignment both stores the flag and chooses which layout to inflate.
        if (isRecoverFlow = getArguments().getBoolean("isRecoverFlow")) {
            dialogView = inflater.inflate(R.layout.exit_rcover_popup, container, false);
        } else {
            dialogView = inflater.inflate(R.layout.exit_registration_popup, container, false);
        }

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        getDialog().getWindow().requestFeature(1);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A black drawable with alpha 0 makes the window background fully transparent.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        continueButton = dialogView
            .findViewById(R.id.exit_registration_popup_continu_registration_button);
        exitButton = dialogView.findViewById(R.id.exit_registration_popup_exit_link);

        continueButton.setOnClickListener(v -> onContinueClicked(v));

        exitButton.setOnClickListener(v -> onExitClicked(v));

        return dialogView;
    }

    private void onContinueClicked(View v) {
        trackEvent(getString(R.string.click_continue_label));
        dismiss();
    }

    private void onExitClicked(View v) {
        trackEvent(getString(R.string.click_exit_label));
        // The initiator is notified before the dialog is dismissed.
        notifyListenerAndDismiss();
        dismiss();
    }

    private void notifyListenerAndDismiss() {
        // Looks the initiator up in this dialog's own fragment manager. If no fragment has that
        // tag, nothing is notified and the dialog just closes.
        Fragment fragment = getFragmentManager().findFragmentByTag(initiatorTag);
        if (fragment != null) {
            if (fragment instanceof ExitRegistrationPopupListener) {
                ((ExitRegistrationPopupListener) fragment).onExitConfirmed();
            } else {
                throw new IllegalArgumentException(
                    fragment.toString() + " does not implement ExitRegistrationPopupListener");
            }

        }
        dismiss();
    }

    /**
     * Category and action are fixed for this popup, and only the label varies per event.
     */
    private void trackEvent(final String label) {
        EventTracker.getInstance()
            .logEvent(getString(R.string.register_app_category), getString(R.string.leaving_message_action),
                label);
    }

    /**
     * Resets the static flag so that a later show() can open the popup again, unless the view is
     * only being recreated for a configuration change and the popup stays shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the button references once their views are destroyed.
        continueButton = null;
        exitButton = null;
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            isPopupShown = false;
        }
    }

    /**
     * Does nothing while the static flag is set. Otherwise it opens the popup with the caller's
     * bundle, or a new one if none is given, adding the initiator tag and isRecoverFlow false.
     */
    public static void show(FragmentManager fragmentManager, String initiatorFragmentTag, Bundle dataBundle) {

        if (!isPopupShown) {
            ExitRegistrationPopupFragment popup = new ExitRegistrationPopupFragment();

            // The caller's bundle object itself is modified and becomes the fragment's arguments.
            Bundle argsBundle = dataBundle;

            if (dataBundle == null) {
                argsBundle = new Bundle();
            }
            argsBundle.putString("initiatorFragmentTag", initiatorFragmentTag);
            argsBundle.putBoolean("isRecoverFlow", false);
            popup.setArguments(argsBundle);
            popup.show(fragmentManager, FRAGMENT_TAG);
            // Set right after the show request, so any further show() call is ignored until
            // onDestroyView clears the flag.
            isPopupShown = true;
        }
    }
}
