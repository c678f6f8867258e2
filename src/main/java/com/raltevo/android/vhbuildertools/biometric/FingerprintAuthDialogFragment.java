/*
 * Shows a full-screen dialog that runs a fingerprint scan through FingerprintController and
 * reports the outcome to a FingerprintAuthListener. The static show builds the fragment, stores
 * the listener and mode, and hands it to DialogManager. onViewCreated then binds the views,
 * onResume starts listening, and onDestroyView stops listening and cancels any pending status
 * reset. A successful scan notifies the listener and closes the dialog. A failed scan shows its
 * message in the warning color for 1.6 seconds, until resetStatusRunnable restores the hint. A
 * lockout also forwards the message to the listener's onError and dismisses.
 */
package com.raltevo.android.vhbuildertools.biometric;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.biometric2.FailureReason;
import com.raltevo.android.vhbuildertools.biometrics.FingerprintController;
import com.raltevo.android.vhbuildertools.biometric2.FingerprintListener;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.renletix.leumicard.R;

@TargetApi(23)
public class FingerprintAuthDialogFragment extends DialogFragment {
    /**
     * Receives onAuthenticated or onError; it is not called on cancel or timeout, which only stop
     * listening and dismiss.
     */
    private FingerprintAuthListener listener;
    private Button cancelButton;
    private View fingerprintContainer;
    private View backupContainer;
    private ImageView fingerprintIcon;
    private TextView fingerprintStatus;
    /**
     * FINGERPRINT is the only constant and the one show sets, so onResume starts listening and
     * updateCancelButton shows the fingerprint area.
     */
    private DialogMode mode = DialogMode.FINGERPRINT;
    /**
     * Restores the idle look after an error: hint color, hint text and the normal fingerprint
     * icon. showError posts it and onDestroyView removes it.
     */
    private Runnable resetStatusRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            FingerprintAuthDialogFragment.this.fingerprintStatus.setTextColor(ContextCompat.getColor(FingerprintAuthDialogFragment.this.fingerprintStatus.getContext(), R.color.hint_color));
            FingerprintAuthDialogFragment.this.fingerprintStatus.setText(FingerprintAuthDialogFragment.this.fingerprintStatus.getResources().getString(R.string.fingerprint_hint));
            FingerprintAuthDialogFragment.this.fingerprintIcon.setImageResource(R.drawable.ic_fingerprint);
        }
    };

    public enum DialogMode {
        FINGERPRINT
    }

    /**
     * Used by the cancel button and by a TIMEOUT failure; stops the scanner before dismissing and
     * never calls the listener.
     */
    private void cancelAuthentication() {
        FingerprintController.stopListening();
        dismiss();
    }

    /**
     * The listener is told first, and the dialog is dismissed only while it is still showing, so a
     * success that arrives after the dialog closed only notifies.
     */
    private void notifyAuthenticated() {
        FingerprintAuthListener fingerprintAuthListener = this.listener;
        if (fingerprintAuthListener != null) {
            fingerprintAuthListener.onAuthenticated();
        }
        if (getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        dismiss();
    }

    /**
     * Runs on each view creation, so with the retained instance a recreated view gets fresh
     * references and a freshly wired cancel button.
     */
    private void bindViews(View view) {
        Button button = (Button) view.findViewById(R.id.cancel_button);
        this.cancelButton = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                FingerprintAuthDialogFragment.this.cancelAuthentication();
            }
        });
        this.fingerprintContainer = view.findViewById(R.id.fingerprint_container);
        this.backupContainer = view.findViewById(R.id.backup_container);
        this.fingerprintIcon = (ImageView) view.findViewById(R.id.fingerprint_icon);
        this.fingerprintStatus = (TextView) view.findViewById(R.id.fingerprint_status);
        updateCancelButton();
    }

    private void setListener(FingerprintAuthListener fingerprintAuthListener) {
        this.listener = fingerprintAuthListener;
    }

    private void setMode(DialogMode dialogMode) {
        this.mode = dialogMode;
    }

    /**
     * Entry point for callers such as FingerprintHelper.authenticate; listener and mode are set
     * before showing, so they are in place when onViewCreated and onResume read them.
     */
    public static void show(FingerprintAuthListener listener) {
        FingerprintAuthDialogFragment fingerprintAuthenticateDialog = new FingerprintAuthDialogFragment();
        fingerprintAuthenticateDialog.setListener(listener);
        fingerprintAuthenticateDialog.setMode(DialogMode.FINGERPRINT);
        DialogManager.getInstance().showFragmentDialog(fingerprintAuthenticateDialog, "fingerprint_dialog_tag");
    }

    /**
     * Example: TIMEOUT stops listening and dismisses; LOCKED_OUT passes the message to
     * listener.onError and dismisses; any other reason leaves the dialog open. Every reason then
     * reaches showError, so the message is written to the status view in each case. The boolean
     * and errorCode are not read here.
     */
    private void handleAuthError(FailureReason reason, boolean z, CharSequence charSequence, int errorCode) {
        if (reason == FailureReason.TIMEOUT) {
            cancelAuthentication();
        }
        if (reason == FailureReason.LOCKED_OUT) {
            FingerprintAuthListener fingerprintAuthListener = this.listener;
            if (fingerprintAuthListener != null) {
                fingerprintAuthListener.onError(charSequence);
            }
            dismiss();
        }
        showError(charSequence);
    }

    /**
     * Removing the pending reset before posting a new one means back-to-back failures restart the
     * 1600 ms timer, so the latest message stays up the full 1.6 seconds.
     */
    private void showError(CharSequence charSequence) {
        this.fingerprintIcon.setImageResource(R.drawable.ic_fingerprint_error);
        this.fingerprintStatus.setText(charSequence);
        TextView textView = this.fingerprintStatus;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.warning_color));
        this.fingerprintStatus.removeCallbacks(this.resetStatusRunnable);
        this.fingerprintStatus.postDelayed(this.resetStatusRunnable, 1600L);
    }

    /**
     * Called from onResume, so each resume registers a new FingerprintListener; success goes to
     * notifyAuthenticated, failure to handleAuthError, and a key change is only logged.
     */
    private void startListening() {
        FingerprintController.startListening(new FingerprintListener() {
            @Override // com.raltevo.android.vhbuildertools.biometric2.FingerprintListener
            public void onKeyChanged() {
                Log.d("FingerprintAuthenticationDialogFragment", "onKeyChanged");
            }

            @Override // com.raltevo.android.vhbuildertools.biometric2.FingerprintListener
            public void onFailure(@NonNull FailureReason failureReason, boolean z, CharSequence charSequence, int errorCode) {
                FingerprintAuthDialogFragment.this.handleAuthError(failureReason, z, charSequence, errorCode);
            }

            @Override // com.raltevo.android.vhbuildertools.biometric2.FingerprintListener
            public void onSuccess() {
                FingerprintAuthDialogFragment.this.notifyAuthenticated();
            }
        });
    }

    /**
     * Ordinal 0 is FINGERPRINT: sets the cancel label, shows the fingerprint area and hides the
     * backup area.
     */
    private void updateCancelButton() {
        if (this.mode.ordinal() != 0) {
            return;
        }
        this.cancelButton.setText(R.string.dialog_cancel);
        this.fingerprintContainer.setVisibility(View.VISIBLE);
        this.backupContainer.setVisibility(View.GONE);
    }

    /**
     * Stops the scanner and drops the pending status reset so neither runs against a view being
     * torn down; this also covers closing by back press, which setCancelable allows without going
     * through cancelAuthentication.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        FingerprintController.stopListening();
        this.fingerprintStatus.removeCallbacks(this.resetStatusRunnable);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.mode == DialogMode.FINGERPRINT) {
            startListening();
        }
    }

    /**
     * Runs once the dialog exists: -1 for both sizes is MATCH_PARENT, so the window fills the
     * screen over a transparent background, with enter and exit animation from DialogAnimation.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        bindViews(view);
        super.onViewCreated(view, bundle);
    }

    /**
     * Feature 1 is Window.FEATURE_NO_TITLE, requested before any content is set so the dialog has
     * no title bar.
     */
    @Override // androidx.fragment.app.DialogFragment
    @SuppressLint({"NewApi"})
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        dialogOnCreateDialog.requestWindowFeature(1);
        return dialogOnCreateDialog;
    }

    /**
     * setRetainInstance keeps this instance, with its listener and mode, across configuration
     * changes while only the view is rebuilt; style 0 is STYLE_NORMAL with the platform Material
     * light dialog theme.
     */
    @Override // androidx.fragment.app.Fragment
    @TargetApi(21)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
        setCancelable(true);
        setStyle(0, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fingerprint_dialog_container, viewGroup, false);
    }
}
