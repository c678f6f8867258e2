package com.raltevo.android.vhbuildertools.host;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.benefits9.ErrorPopupDialog.ErrorPopupListener;

/**
 * What a screen asks of the activity that hosts it: dialogs and popups shown over it, which the
 * activity drops while it is not in a state to show them. BaseActivity implements it; screens
 * cast their context to it when attached.
 */
public interface FragmentHost {

    void showTitledPopup(String title, String message);

    void showPasswordPopup(LoginPasswordListener passwordListener, String mode);

    void showLoginPasswordPopup(LoginPasswordListener passwordListener, boolean show, boolean dismiss);

    void addFragment(DialogFragment fragment, String tag);

    void showErrorPopupWithAnalytics(String title, String message, String analyticsKey, int requestCode);

    void showMessagePopup(String message);

    void showDialogIfResumed(DialogFragment fragment, String tag);

    void showDialog(DialogFragment fragment, String tag);

    void showErrorPopup(String dialogTag, String message, int positiveButton, ErrorPopupListener errorPopupListener, boolean isDismissable);

    void showDismissablePopup(String dialogTag, String message, String analyticsKey, DismissListener listener);

    void showDialogWhenAllowed(DialogFragment dialog, String tag);

    void showAnalyticsPopup(String dialogTag, String msg, String analyticsKey, int errorNumber);

    /**
     * Marks a host that also takes the screens' callbacks; it adds no members of its own.
     */
    interface Listener {
    }
}
