package com.raltevo.android.vhbuildertools.connectionless;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Lifecycle callback of an activity whose API clients can fail to connect. A failure given to
 * resolveError is resolved with the user while the activity is started: a result that carries a
 * resolution starts it, one Play services can fix shows its error dialog. Success ends in
 * onReleased; a failed or cancelled resolution, or one nobody can resolve, in onError.
 */
public abstract class LifecycleHelper extends LifecycleCallback implements DialogInterface.OnCancelListener {
    private static final int REQUEST_RESOLUTION = 1;
    private static final int REQUEST_ERROR_DIALOG = 2;

    protected final GoogleApiAvailability apiAvailability;
    private volatile boolean started;
    private ConnectionResult failedResult;
    private int failedClientId = -1;
    private boolean resolving;

    protected LifecycleHelper(LifecycleFragment lifecycleFragment, GoogleApiAvailability apiAvailability) {
        super(lifecycleFragment);
        this.apiAvailability = apiAvailability;
    }

    protected abstract void onError(ConnectionResult connectionResult, int clientId);

    protected abstract void onReleased();

    /** Starts resolving a client's failed connection; one failure is resolved at a time. */
    public final void resolveError(ConnectionResult connectionResult, int clientId) {
        if (this.failedResult != null) {
            return;
        }
        this.failedResult = connectionResult;
        this.failedClientId = clientId;
        if (this.started) {
            showResolution();
        }
    }

    private void showResolution() {
        Activity activity = getActivity();
        ConnectionResult result = this.failedResult;
        if (activity == null || result == null) {
            return;
        }
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, REQUEST_RESOLUTION);
                this.resolving = true;
            } catch (IntentSender.SendIntentException e) {
                report();
            }
        } else if (this.apiAvailability.isUserResolvableError(result.getErrorCode())) {
            this.apiAvailability.showErrorDialogFragment(activity, result.getErrorCode(), REQUEST_ERROR_DIALOG, this);
            this.resolving = true;
        } else {
            report();
        }
    }

    private void report() {
        ConnectionResult result = this.failedResult;
        int clientId = this.failedClientId;
        this.failedResult = null;
        this.failedClientId = -1;
        this.resolving = false;
        onError(result, clientId);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
        if (this.failedResult != null && !this.resolving) {
            showResolution();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.failedResult == null || (requestCode != REQUEST_RESOLUTION && requestCode != REQUEST_ERROR_DIALOG)) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            this.failedResult = null;
            this.failedClientId = -1;
            this.resolving = false;
            onReleased();
        } else {
            report();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.failedResult != null) {
            report();
        }
    }
}
