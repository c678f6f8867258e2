/*
 * Central place for app popups and toasts. Most show methods only forward to a
 * FragmentHost.DialogCallbacks listener set by setListener, and do nothing while none is set. The
 * two showFailPopup overloads build an AlertDialog on the given activity themselves, and the
 * shared dialogShowing flag keeps them to one at a time. The flag is set before showing and
 * cleared by a dismiss listener, by the chosen button listener, or when the activity is finishing.
 * createButtonListener maps a PopupDismissReason to the button's behaviour, which either dismisses
 * the popup or kills the process.
 */
package com.raltevo.android.vhbuildertools.analytics2;

import android.content.DialogInterface;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.fragments.FragmentHost;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.benefits9.ErrorPopupDialog;
import com.raltevo.android.vhbuildertools.popups.LocationPermissionDialog;
import com.raltevo.android.vhbuildertools.popups.PopupDismissReason;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class DialogManager {

    /**
     * volatile so that a thread reading a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile DialogManager instance;
    /**
     * Receives every forwarded request; after clearListener those requests are ignored.
     */
    private FragmentHost.DialogCallbacks listener;
    /**
     * True while a fail popup is up, and both showFailPopup overloads return early while it is
     * set. Every path that closes or skips a popup must reset it, or later popups never show.
     */
    public boolean dialogShowing = false;

    /**
     * Singleton (double-checked locking).
     */
    private DialogManager() { }
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null)
                    instance = new DialogManager();
            }
        }
        return instance;
    }

    /**
     * Returns null for a reason not in the switch. ERROR depends on exit: true gives the
     * exit-message listener, false gives the timeout listener.
     */
    private DialogInterface.OnClickListener createButtonListener(final BaseActivity host, PopupDismissReason popupDismissReason, final boolean exit) {
        switch (popupDismissReason) {
            case DISMISS:
                return createDismissListener();
            case TIME_OUT:
                return createTimeoutListener(host);
            case ERROR:
                return createErrorListener(host, exit);
            case EXIT:
                return createExitListener(host);
            case EXIT_SPLASH:
                return createExitSplashListener(host);
            case CLOSE:
                return createCloseListener(host);
            case EXIT_MSG:
                return createExitMessageListener(host);
        }
        return null;
    }

    private DialogInterface.OnClickListener createErrorListener(final BaseActivity host, boolean exit) {
        if (exit) {
            return createExitMessageListener(host);
        } else {
            return createTimeoutListener(host);
        }
    }

    /**
     * Kills the process only when a host was given but the app context is gone; otherwise it just
     * dismisses.
     */
    private DialogInterface.OnClickListener createTimeoutListener(final BaseActivity host) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (host != null && App.getAppContext() == null) {
                    Process.killProcess(Process.myPid());
                } else {
                    dialog.dismiss();
                }
                dialogShowing = false;
            }
        };
    }

    /**
     * Dismisses when there is no host or the app context exists; only a host with no app context
     * ends the process.
     */
    private DialogInterface.OnClickListener createExitListener(final BaseActivity host) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (host == null || App.getAppContext() != null) {
                    dialog.dismiss();
                } else {
                    Process.killProcess(Process.myPid());
                }
                dialogShowing = false;
            }
        };
    }

    private DialogInterface.OnClickListener createDismissListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialogShowing = false;
            }
        };
    }

    /**
     * Ends the process unless the host is a MainActivity, where the popup is only dismissed; the
     * flag is cleared on the same singleton.
     */
    private DialogInterface.OnClickListener createExitSplashListener(final BaseActivity host) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (! (host instanceof MainActivity)) {
                    Process.killProcess(Process.myPid());
                } else {
                    dialog.dismiss();
                }
                DialogManager.getInstance().dialogShowing = false;
            }
        };
    }

    /**
     * The reverse of the timeout listener: with both a host and an app context the process is
     * killed, otherwise the popup is dismissed.
     */
    private DialogInterface.OnClickListener createExitMessageListener(final BaseActivity host) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (host != null && App.getAppContext() != null) {
                    Process.killProcess(Process.myPid());
                } else {
                    dialog.dismiss();
                }
                dialogShowing = false;
            }
        };
    }

    /**
     * Dismisses only when a host and an app context both exist, but clears the flag in every case.
     */
    private DialogInterface.OnClickListener createCloseListener(final BaseActivity host) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (host != null && App.getAppContext() != null) {
                    dialog.dismiss();
                }
                dialogShowing = false;
            }
        };
    }

    public void clearListener() {
        this.listener = null;
    }

    public void setListener(FragmentHost.DialogCallbacks listener) {
        this.listener = listener;
    }

    public void showFragment(DialogFragment fragmentManager, String payOnceDialog) {
        if (listener != null) {
            listener.showFragment(fragmentManager, payOnceDialog);
        }
    }

    public void showMessage(String message, String title, String incorect, int exitError) {
        if (listener != null) {
            listener.showMessage(message, title, incorect, exitError);
        }
    }

    public void showAlert(String message, String title) {
        if (listener != null) {
            listener.showAlert(message, title);
        }
    }

    public void showToast(String message) {
        if (listener != null) {
            listener.showToast(message);
        }
    }

    /** Shows a message published by a screen's view model (the money-plus status message) as a toast. */
    public void sendScreenEvent(String message) {
        showToast(message);
    }

    public void showFragmentDialog(DialogFragment fragmentManager, String payOnceDialog) {
        if (listener != null) {
            listener.showFragmentDialog(fragmentManager, payOnceDialog);
        }
    }

    /**
     * Skipped, with awaitingApproval reset, when there is no app context or a popup is already up.
     * With exit the popup cannot be cancelled and has no dismiss listener, so only its button
     * listener clears dialogShowing; the button label comes from id while the app context exists,
     * and otherwise is exit_app with the exit listener. Without exit the popup is cancellable,
     * gets no button, and clears the flag on dismiss.
     */
    public void showFailPopup(BaseActivity host, String message, String confirmButton, int id, PopupDismissReason reason, boolean exit) {
        if (App.getAppContext() == null || dialogShowing) {
            LocationPermissionDialog.awaitingApproval = false;
            return;
        }
        dialogShowing = true;

        AlertDialog failPopUp = new AlertDialog.Builder(host).create();
        View view = LayoutInflater.from(host).inflate(R.layout.fail_popup_global, null);
        CustomTextView tv = view.findViewById(R.id.fail_popup_text1);
        tv.setText(message);
        failPopUp.setView(view);

        if (exit) {
            // app context still available
            if (App.getAppContext() != null) {
                failPopUp.setButton(DialogInterface.BUTTON_POSITIVE, AppUtils.getResourceString(id), createButtonListener(host, reason, exit));
            } else {
                failPopUp.setButton(DialogInterface.BUTTON_POSITIVE, AppUtils.getResourceString(R.string.exit_app), createExitListener(host));
            }
            failPopUp.setCancelable(false);
        } else {
            failPopUp.setCancelable(true);
            failPopUp.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
        }

        // A finishing activity cannot show the popup, so the flag set above is undone here.
        if (!host.isFinishing()) {
            failPopUp.show();
        } else {
            dialogShowing = false;
        }
    }

    /**
     * The global fail popup with one button labelled by the positiveButton string id; the button
     * reports to errorPopupListener (when given) and closes the popup. Only a dismissable popup
     * can be cancelled by back or an outside tap. Like the popup above it is skipped while another
     * one shows.
     */
    public void showFailPopup(BaseActivity host, String dialogTag, String message, int positiveButton, final ErrorPopupDialog.ErrorPopupListener errorPopupListener, boolean isDismissable) {
        if (App.getAppContext() == null || dialogShowing) {
            LocationPermissionDialog.awaitingApproval = false;
            return;
        }
        dialogShowing = true;

        AlertDialog failPopUp = new AlertDialog.Builder(host).create();
        View view = LayoutInflater.from(host).inflate(R.layout.fail_popup_global, null);
        CustomTextView tv = view.findViewById(R.id.fail_popup_text1);
        tv.setText(message);
        view.setTag(dialogTag);
        failPopUp.setView(view);
        // The callback runs before dismiss, while the popup is still showing.
        failPopUp.setButton(DialogInterface.BUTTON_POSITIVE, AppUtils.getResourceString(positiveButton), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (errorPopupListener != null) {
                    errorPopupListener.onNextClicked();
                }
                dialog.dismiss();
            }
        });
        failPopUp.setCancelable(isDismissable);
        // This dismiss listener clears the flag for every way of closing: the button, back, or an
        // outside tap.
        failPopUp.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });

        if (!host.isFinishing()) {
            failPopUp.show();
        } else {
            dialogShowing = false;
        }
    }

    /**
     * Hands the popup to the listener instead of building it here, and checks no dialogShowing
     * itself; does nothing without a listener.
     */
    public void forwardFailPopup(String message, String confirmButton, int id, PopupDismissReason reason, boolean exit) {
        if (listener != null) {
            listener.showFailPopup(message, confirmButton, id, reason, exit);
        }
    }

    /**
     * The message in a plain popup (not a toast): its button exits the app when isExit, otherwise
     * it cancels.
     */
    public void showDialog(String message, boolean isExit) {
        // Always uses reason ERROR, with exit equal to isExit and a string id that matches that
        // choice.
        forwardFailPopup(message, null, isExit ? R.string.exit_app : R.string.cancel, PopupDismissReason.ERROR, isExit);
    }

}
