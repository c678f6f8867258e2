/*
 * Small home-screen widget with a title, a text line and one tap target covering the whole widget.
 * updateWidgets fills a single RemoteViews from the widget data, using getAltTextSize for the
 * title, and applies it to every placed instance. A tap sends a PERUT broadcast back to this
 * class. onReceive turns that into LocalDataCleaner.handleAction with a fixed code, and the base
 * class then handles the standard widget broadcasts.
 */
package com.elvevo.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.errors.AuthError;
import com.raltevo.android.vhbuildertools.helpers.LocalDataCleaner;
import com.raltevo.android.vhbuildertools.widget.WidgetUpdater;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface551Response;

import java.util.Objects;

public class MaxSmallWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        try {
            // An AuthError is only printed; existing widget content stays as it was.
            WidgetUpdater.requestUpdate(context);
        } catch (AuthError e) {
            e.printStackTrace();
        }
    }

    private static ComponentName buildComponentName(@NonNull final Context context) {
        return new ComponentName(context.getPackageName(), MaxSmallWidget.class.getName());
    }

    private static PendingIntent createPerutPendingIntent(@NonNull final Context context) {
        Intent intent = new Intent(context, MaxSmallWidget.class);
        intent.setAction("com.elvevo.app.widget.action.PERUT");
        // Request code 1001 and the explicit MaxSmallWidget component keep this PendingIntent
        // separate from the medium widget's, which carries the same action string.
        return PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void updateWidgets(final Context context, final Interface551Response.DO.Widget widget) {
        final AppWidgetManager m = AppWidgetManager.getInstance(context);
        final int[] appWidgetIds = m.getAppWidgetIds(buildComponentName(context));

        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.max_small_widget);
        remoteViews.setTextViewText(R.id.smallWidgetTitle, widget.getTxt());
        remoteViews.setTextViewTextSize(R.id.smallWidgetTitle, TypedValue.COMPLEX_UNIT_DIP, widget.getAltTextSize());
        remoteViews.setTextViewText(R.id.smallWidgetText, widget.getTitle());
        // Visibility is set on every refresh, so the button shows whatever its visibility in the
        // layout.
        remoteViews.setViewVisibility(R.id.smallWidgetButton, View.VISIBLE);

        // Only the root view is wired, so a tap anywhere on the widget sends the same broadcast.
        remoteViews.setOnClickPendingIntent(R.id.max_small_widget_root_view, createPerutPendingIntent(context));

        for (final int appWidgetId : appWidgetIds) {
            m.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Objects.equals tolerates a null action, which simply falls through to the base class.
        if (Objects.equals(intent.getAction(), "com.elvevo.app.widget.action.PERUT")) {
            LocalDataCleaner.handleAction(context, 52);
        }

        super.onReceive(context, intent);
    }
}
