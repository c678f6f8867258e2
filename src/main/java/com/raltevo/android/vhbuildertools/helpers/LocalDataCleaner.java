package com.raltevo.android.vhbuildertools.helpers;

import android.content.Context;
import android.content.Intent;

import com.elvevo.app.activities.interceptor.InterceptorActivity;

/**
 * Entry point for the home-screen widgets (MaxSmallWidget, MaxMediumWidget): a click opens the app
 * on the screen of an action code (52 transactions, 101 max world, 69 benefits category, 73 card
 * info). The code travels as the "AT" extra to InterceptorActivity, the same way a push click
 * does, so it ends in MainActivity.dispatchPushAction (or goes through the splash first when the
 * app is not running).
 */
public final class LocalDataCleaner {

    private LocalDataCleaner() {
    }

    public static void handleAction(Context context, int actionCode) {
        Intent intent = new Intent(context, InterceptorActivity.class);
        intent.putExtra("AT", String.valueOf(actionCode));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
