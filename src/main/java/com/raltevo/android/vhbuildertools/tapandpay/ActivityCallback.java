package com.raltevo.android.vhbuildertools.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Callback of the requests whose answer is an activity result. The service answers with a
 * Status: one that carries a resolution starts it for requestCode (the wallet's own screens, whose
 * result comes back to the activity); otherwise the status itself is delivered to the activity as
 * the result of requestCode, RESULT_OK when it succeeded and RESULT_CANCELED when not.
 */
final class ActivityCallback extends BaseTapAndPayCallbacks {
    private final Activity activity;
    private final int requestCode;

    ActivityCallback(Activity activity, int requestCode) {
        super();
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Status status) {
        try {
            if (status.hasResolution()) {
                status.startResolutionForResult(this.activity, this.requestCode);
            } else {
                PendingIntent result = this.activity.createPendingResult(this.requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT);
                if (result != null) {
                    result.send(status.isSuccess() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                }
            }
        } catch (IntentSender.SendIntentException | PendingIntent.CanceledException e) {
            Log.w("ActivityCallback", "Result of request " + this.requestCode + " not delivered", e);
        }
    }
}
