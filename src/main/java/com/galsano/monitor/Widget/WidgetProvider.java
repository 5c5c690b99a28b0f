/*
 * Home-screen widget provider that builds each widget's RemoteViews. A tap on the whole widget
 * opens SplashActivity, list item clicks broadcast back to this provider, and the list is filled
 * by a remote adapter backed by WidgetService. The header shows today's day and short month.
 * onReceive asks the list to reload on update broadcasts and starts SplashActivity in a fresh task
 * when it receives the item-click action.
 */
package com.galsano.monitor.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.galsano.monitor.R;
import com.galsano.monitor.service.WidgetService;
import com.galsano.monitor.ui.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WidgetProvider extends AppWidgetProvider {

    public static final String ACTION_WIDGET_ITEM_CLICKED = "com.galsano.monitor.widget.action_clicked";
    /**
     * Overwritten on each pass of the onUpdate loop, so after a multi-widget update it holds the
     * last id processed.
     */
    int AppWidgetID;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, SplashActivity.class);
            PendingIntent pendingIntent = null;
            // From API 31 a PendingIntent must state its mutability, so the branch picks
            // FLAG_IMMUTABLE there and FLAG_UPDATE_CURRENT below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            /**
             * Pending intent template for list item clicks
             */
            Intent clickIntent = new Intent(context, WidgetProvider.class);
            // onReceive recognises list-item clicks by this action string.
            clickIntent.setAction(ACTION_WIDGET_ITEM_CLICKED);

            PendingIntent clickPI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                clickPI = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Each widget gets its own RemoteViews instance, built afresh on every update.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.three_is_to_one_widget);
            if (pendingIntent != null)
                views.setOnClickPendingIntent(R.id.three_is_to_one_widget, pendingIntent);

            if (clickPI != null)
                views.setPendingIntentTemplate(R.id.widget_listView, clickPI);

            AppWidgetID = appWidgetId;
            Intent serviceIntent = new Intent(context, WidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // embed the extras in the data URI so the intent is distinct per widget
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // Binds the list to the service's factory, and the empty view is shown whenever that
            // adapter reports no items.
            views.setRemoteAdapter(R.id.widget_listView, serviceIntent);
            views.setEmptyView(R.id.widget_listView, R.id.empty_view);
            // Today's date at midnight, of which only the day of month ("d", e.g. 5) and short
            // month ("MMM", e.g. Mar) are displayed.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            views.setTextViewText(R.id.current_date, getDate(calendar.getTimeInMillis(), "d"));
            views.setTextViewText(R.id.current_month, getDate(calendar.getTimeInMillis(), "MMM"));
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Sent after updateAppWidget so the list's factory reloads its data into the views
            // just applied.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listView);

        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // super.onReceive below routes ACTION_APPWIDGET_UPDATE to onUpdate, so one update
        // broadcast both reloads the list data here and rebuilds the views there.
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
            //this method will notify to reload data from the widget factory on update.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS), R.id.widget_listView);
        if (intent.getAction().equals(ACTION_WIDGET_ITEM_CLICKED)) {
            // Handle clicks on the widget's list items here.

            Intent splashIntent = new Intent(context, SplashActivity.class);
            // NEW_TASK is required because the activity is started from a receiver context, and
            // CLEAR_TASK removes whatever activities the task already holds.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(splashIntent);
        }
        super.onReceive(context, intent);
    }

    /**
     * Formats in the device's default locale and time zone, creating a new formatter on each call.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

}
