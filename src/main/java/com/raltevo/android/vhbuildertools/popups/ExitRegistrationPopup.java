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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Confirmation dialog for leaving registration or, with isRecoverFlow set, the restore flow. Both
 * show methods differ only in that flag, which picks the layout.
 */
public class ExitRegistrationPopup extends DialogFragment implements View.OnClickListener {

    /**
     * Defines the listener to be invoked on the related initiator-fragment, via its tag passed via the fragment's arguments.
     *
     */
    public interface ExitRegistrationPopupListener {
        /**
         * This method will be invoked when the exit link is clicked, the user has
         * confirmed to exit the registration flow.
         */
        void onExitConfirmed();
    }

    /**
     * The Fragment's Tag for FragmentManager.
     */
    public static String TAG = "p";
    private TextView continueButton;
    private View exitLink;
    /**
     * A private variable holding which related initiatorTag (fragment) associated with this callback,
     * this will allow to correctly invoke the appropriate {@link ExitRegistrationPopupListener}
     */
    private String initiatorTag;
    /**
     * Indicates whether this popup is issued in restore flow or in the
     * registration by default.
     */
    private boolean isRecoverFlow = false;


    /**
     * Notifies the initiator that the user chose to exit, by invoking the relevant
     * {@link ExitRegistrationPopupListener} (via the initiatorTag retrieved from the fragment arguments),
     * then dismisses the pop-up.
     */
    private void notifyInitiatorExit() {
        // The initiator is looked up by tag on each call, not kept in a field. If no fragment has
        // that tag, nothing is notified. A fragment that exists but lacks the listener interface
        // throws instead.
        Fragment initiator = getFragmentManager().findFragmentByTag(initiatorTag);
        if (initiator != null) {
            if (initiator instanceof ExitRegistrationPopupListener) {
                ((ExitRegistrationPopupListener) initiator).onExitConfirmed();
            } else {
                throw new IllegalArgumentException(initiator.toString() + " does not implement ExitRegistrationPopupListener");
            }
        }
        dismiss();
    }

    /**
     * Show the exit confirmation pop-up of the restore flow.
     *
     * @param fm           the fragment manager that shows the pop-up
     * @param initiatorTag the initiator's fragment Tag (a callback is expected
     *                     in this initiator, to receive the selection result)
     * @param instanceData extra arguments for the pop-up, may be null
     */
    public static void showRecoverPopup(FragmentManager fm, String initiatorTag, Bundle instanceData) {
        final ExitRegistrationPopup registrationExitPopup = new ExitRegistrationPopup();
        // A non-null instanceData is written into directly, so the caller's Bundle gains both keys
        // and loses any same-named values.
        final Bundle bundle = instanceData == null ? new Bundle() : instanceData;
        bundle.putString("initiatorFragmentTag", initiatorTag);
        bundle.putBoolean("isRecoverFlow", true);
        registrationExitPopup.setArguments(bundle);
        registrationExitPopup.show(fm, TAG);
    }

    /**
     * Show the registration exit confirmation pop-up.
     *
     * @param fm           the fragment manager that shows the pop-up
     * @param initiatorTag the initiator's fragment Tag (a callback is expected
     *                     in this initiator, to receive the selection result)
     * @param instanceData extra arguments for the pop-up, may be null
     */
    /**
     * The same pop-up for a screen that names no initiator tag (its listener is then looked up by
     * a null tag); the context is the caller's and is not needed to show it.
     */
    public static void showRegistrationPopup(android.content.Context context, FragmentManager fm, String initiatorTag) {
        showRegistrationPopup(fm, initiatorTag, null);
    }

    public static void showRegistrationPopup(FragmentManager fm, String initiatorTag, Bundle instanceData) {
        final ExitRegistrationPopup registrationExitPopup = new ExitRegistrationPopup();
        final Bundle bundle = instanceData == null ? new Bundle() : instanceData;
        bundle.putString("initiatorFragmentTag", initiatorTag);
        bundle.putBoolean("isRecoverFlow", false);
        registrationExitPopup.setArguments(bundle);
        registrationExitPopup.show(fm, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        final int id = v.getId();
        // Only the exit link notifies the initiator; every other click, including the continue
        // button, goes straight to dismiss().
        if (id == R.id.exit_registration_popup_exit_link) {
            notifyInitiatorExit();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        final View view;
        // A missing flag reads as false, so arguments without it get the registration layout.
        isRecoverFlow = getArguments().getBoolean("isRecoverFlow");
        if (isRecoverFlow) {
            view = inflater.inflate(R.layout.exit_rcover_popup, container, false);
        } else {
            view = inflater.inflate(R.layout.exit_registration_popup, container, false);
        }
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestFeature must run before the window's content is set, which is why it sits here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        // Black at alpha 0 is fully transparent, so only the layout's own background shows.
        final Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);


        continueButton = (TextView) view.findViewById(R.id.exit_registration_popup_continu_registration_button);
        exitLink = view.findViewById(R.id.exit_registration_popup_exit_link);
        continueButton.setOnClickListener(this);
        exitLink.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references after super.onDestroyView(); onCreateView sets them again.
        continueButton = null;
        exitLink = null;
    }
}
