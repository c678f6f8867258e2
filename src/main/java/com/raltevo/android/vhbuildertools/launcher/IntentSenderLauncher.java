package com.raltevo.android.vhbuildertools.launcher;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Starts an {@link IntentSender} with the given fill-in {@link Intent}, flags and options.
 */
public interface IntentSenderLauncher {

    /**
     * Only intentSender is marked non-null. A failure to send reaches the caller as
     * IntentSender.SendIntentException.
     */
    void startIntentSender(@NonNull IntentSender intentSender,
                           int requestCode, Intent fillInIntent,
                           int flagsMask, int flagsValues,
                           int extraFlags, Bundle options)
            throws IntentSender.SendIntentException;
}
