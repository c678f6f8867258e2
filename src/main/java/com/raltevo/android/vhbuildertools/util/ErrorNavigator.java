package com.raltevo.android.vhbuildertools.util;

import android.content.Context;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;

/**
 * Handles an answer that reports success but lacks the data the screen goes on with: the generic
 * service error is shown and the app returns to the home page.
 */
public class ErrorNavigator {

    private static final ErrorNavigator INSTANCE = new ErrorNavigator();

    public static ErrorNavigator getInstance() {
        return INSTANCE;
    }

    public void handleGenericError(Context context, MainActivity mainActivity) {
        ErrorDialogHandler.getInstance().showErrorDialog(context.getString(R.string.serviceError), false);
        mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
    }
}
