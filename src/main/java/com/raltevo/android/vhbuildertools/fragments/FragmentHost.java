package com.raltevo.android.vhbuildertools.fragments;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.popups.PopupDismissReason;

/**
 * What a screen's host activity offers the screens it shows.
 */
public interface FragmentHost {

    /**
     * The dialogs DialogManager forwards to the registered host (DialogManager.setListener).
     */
    interface DialogCallbacks {
        void showFragment(DialogFragment fragment, String tag);

        void showMessage(String message, String title, String text, int exitError);

        void showAlert(String message, String title);

        void showToast(String message);

        void showFragmentDialog(DialogFragment fragment, String tag);

        void showFailPopup(String message, String confirmButton, int id, PopupDismissReason reason, boolean exit);
    }
}
