/*
 * Shows a login popup with username and password fields and four actions: continue, new user,
 * forgot, and fast entrance. The caller's fragment tag travels in the arguments, and results go to
 * the fragment found by that tag, not to a stored reference. Continue sends its action only when
 * both fields pass validation. The other actions send their code with empty strings, and every
 * action that sends a result then dismisses the dialog.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

public class LoginMultipleAccountsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment tag used by showPopup when showing the dialog.
     */
    public static final String TAG = "J";
    private TextView continueButton;
    private TextView newUserButton;
    private TextView forgotButton;
    private InputField usernameField;
    private InputField passwordField;
    /**
     * Read from the arguments in onCreateView, so it is set before any button can be clicked.
     */
    private String initiatorTag;

    /**
     * Finds the initiator in this dialog's own FragmentManager; if no fragment has that tag, the
     * action is dropped silently.
     */
    private void notifyListener(int action, String username, String password) {
        Fragment frag = getFragmentManager().findFragmentByTag(initiatorTag);
        if (frag != null) {
            // A fragment that has the tag but does not implement the interface makes this throw
            // IllegalArgumentException.
            if (!(frag instanceof LoginMultipleAccountsListener)) {
                throw new IllegalArgumentException(frag.toString()
                        + " does not implement LoginMultipleAccountsListener");
            }

            ((LoginMultipleAccountsListener) frag).onAccountAction(action, username, password);
        }
    }

    /**
     * Checks both fields without stopping at the first failure, so both errors can show at once;
     * text made only of spaces counts as empty.
     */
    private boolean validateInputs(View v) {
        boolean noError = true;

        if (usernameField.getText().trim().equals("")) {
            usernameField.setError(getString(R.string.IputFieldError));
            usernameField.setErrorVisible(true);
            noError = false;
        }

        if (passwordField.getText().toString().trim().equals("")) {
            passwordField.setError(getString(R.string.IputFieldError));
            passwordField.setErrorVisible(true);
            noError = false;
        }

        return noError;
    }

    /**
     * The initiator tag must be the tag under which the initiating fragment was added to the same
     * manager, or notifyListener finds nothing.
     */
    public static void showPopup(FragmentManager manager, String initiator) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiator);

        LoginMultipleAccountsDialog dialog = new LoginMultipleAccountsDialog();
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();

        int action;
        switch (view.getId()) {
            case R.id.login_multiple_accounts_popup_continue_btn:
                // On failed validation the dialog stays open with the field errors shown.
                if (validateInputs(view)) {
                    action = LoginMultipleAccountsListener.ACTION_CONTINUE;
                    // Sends the field text untrimmed; only the emptiness check trims it.
                    notifyListener(action, usernameField.getText(), passwordField.getText());
                    dismiss();
                }
                break;
            case R.id.login_multiple_accounts_popup_new_user:
                action = LoginMultipleAccountsListener.ACTION_NEW_USER;
                // The actions that need no credentials send empty strings for username and
                // password.
                notifyListener(action, "", "");
                dismiss();
                break;
            case R.id.login_multiple_accounts_popup_forgot:
                action = LoginMultipleAccountsListener.ACTION_FORGOT;
                notifyListener(action, "", "");
                dismiss();
                break;
            case R.id.login_multiple_accounts_fast_entrence_button:
                action = LoginMultipleAccountsListener.ACTION_FAST_CHECK_ENTRANCE;
                notifyListener(action, "", "");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reads the tag before inflating, so a recreated dialog gets it back from its arguments.
        initiatorTag = getArguments().getString("initiatorFragmentTag");

        View dialogView =
                inflater.inflate(R.layout.login_multiple_accounts_popup, container, false);
        // Logs a screen view each time the view is created, including after recreation.
        EventTracker.getInstance()
                .trackScreen(getString(R.string.analytics_profile_login_username_password_popup));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        colorDrawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);

        usernameField = dialogView.findViewById(R.id.login_multiple_accounts_popup_username);
        passwordField = dialogView.findViewById(R.id.login_multiple_accounts_popup_password);

        // Each button is cast to CustomTextView and stored in a TextView field, and all of them
        // share this class's onClick.
        continueButton =
                (CustomTextView) dialogView.findViewById(R.id.login_multiple_accounts_popup_continue_btn);
        continueButton.setOnClickListener(this);

        newUserButton =
                (CustomTextView) dialogView.findViewById(R.id.login_multiple_accounts_popup_new_user);
        newUserButton.setOnClickListener(this);

        forgotButton = (CustomTextView) dialogView.findViewById(R.id.login_multiple_accounts_popup_forgot);
        forgotButton.setOnClickListener(this);

        dialogView
                .findViewById(R.id.login_multiple_accounts_fast_entrence_button)
                .setOnClickListener(this);

        passwordField.setOnDoneAction(continueButton);

        return dialogView;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the fragment holds no views after its view is destroyed;
        // initiatorTag is kept.
        super.onDestroyView();

        continueButton = null;
        newUserButton = null;
        forgotButton = null;
        usernameField = null;
        passwordField = null;
    }

    /**
     * Gives the action codes passed to onAccountAction, from 0 to 3; only ACTION_CONTINUE comes
     * with credentials the user typed.
     */
    public interface LoginMultipleAccountsListener {
        public static final int ACTION_NEW_USER = 2;
        public static final int ACTION_CONTINUE = 1;
        public static final int ACTION_FORGOT = 0;
        public static final int ACTION_FAST_CHECK_ENTRANCE = 3;

        void onAccountAction(int action, String username, String password);
    }
}
