/*
 * Home-screen widget that shows two text fields from server widget data and four tap targets, each
 * of which sends a broadcast back to this same receiver. updateWidgets builds a single
 * RemoteViews, attaches one broadcast PendingIntent per action, and pushes that view to every
 * placed instance of this provider. onReceive maps each of those actions to a fixed code for
 * LocalDataCleaner.handleAction. It then hands the intent to the base class, which routes the
 * standard widget broadcasts to onUpdate.
 */
package com.elvevo.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.raltevo.android.vhbuildertools.errors.AuthError;
import com.raltevo.android.vhbuildertools.helpers.LocalDataCleaner;
import com.raltevo.android.vhbuildertools.widget.WidgetUpdater;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface551Response;

public class MaxMediumWidget extends AppWidgetProvider {

    private static final String TAG = "MaxMediumWidget";

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        Log.d(TAG, "MaxMediumWidget -> onUpdate");

        try {
            // An AuthError is only printed, so placed widgets keep the views they last received.
            WidgetUpdater.requestUpdate(context);
        } catch (AuthError e) {
            e.printStackTrace();
        }
    }

    private static ComponentName buildComponentName(final Context context) {
        return new ComponentName(context.getPackageName(), MaxMediumWidget.class.getName());
    }

    /**
     * Every intent built here targets this class explicitly and shares request code 1002. The
     * action takes part in Intent equality, so the four actions still give four separate
     * PendingIntents and none overwrites another.
     */
    private static PendingIntent createActionPendingIntent(final Context context, final String action) {
        Intent intent = new Intent(context, MaxMediumWidget.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void updateWidgets(final Context context, final Interface551Response.DO.Widget widget) {
        final AppWidgetManager m = AppWidgetManager.getInstance(context);
        // Returns ids only for instances of this provider; with none placed the array is empty and
        // the final loop does nothing.
        final int[] appWidgetIds = m.getAppWidgetIds(buildComponentName(context));

        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.max_medium_widget);
        remoteViews.setTextViewText(R.id.mediumWidgetTitle, widget.getTxt());
        // The size is applied in dip, so it scales with screen density like layout dimensions.
        remoteViews.setTextViewTextSize(R.id.mediumWidgetTitle, TypedValue.COMPLEX_UNIT_DIP, widget.getTextSize());
        remoteViews.setTextViewText(R.id.mediumWidgetText, widget.getTitle());

        remoteViews.setOnClickPendingIntent(R.id.max_medium_widget_root_view, createActionPendingIntent(context, "com.elvevo.app.widget.action.PERUT"));
        remoteViews.setOnClickPendingIntent(R.id.widgetActionMaxWorld, createActionPendingIntent(context, "com.elvevo.app.widget.action.MAX_WORLD"));
        remoteViews.setOnClickPendingIntent(R.id.widgetActionBenefits, createActionPendingIntent(context, "com.elvevo.app.widget.action.BENEFITS_CATEGORY"));
        remoteViews.setOnClickPendingIntent(R.id.widgetActionCardInfo, createActionPendingIntent(context, "com.elvevo.app.widget.action.PROFILE_CARD_INFO"));

        // The same RemoteViews is applied to each instance, so all medium widgets show identical
        // content.
        for (final int appWidgetId : appWidgetIds) {
            m.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // A null action skips both the dispatch and the log; an unrecognised action is logged but
        // triggers no handleAction call.
        if (action != null) {
            switch (action) {
                case "com.elvevo.app.widget.action.PERUT":
                    LocalDataCleaner.handleAction(context, 52);
                    break;
                case "com.elvevo.app.widget.action.MAX_WORLD":
                    LocalDataCleaner.handleAction(context, 101);
                    break;
                case "com.elvevo.app.widget.action.BENEFITS_CATEGORY":
                    LocalDataCleaner.handleAction(context, 69);
                    break;
                case "com.elvevo.app.widget.action.PROFILE_CARD_INFO":
                    LocalDataCleaner.handleAction(context, 73);
                    break;
            }

            Log.d(TAG, "MaxMediumWidget -> onReceive -> action is -> " + action);
        }

        // Called for every intent so framework broadcasts such as widget updates still reach
        // onUpdate.
        super.onReceive(context, intent);
    }
}
