/*
 * Builds a daily summary notification. It queries UsageDao for screen time and for unlock, launch
 * and notification counts from midnight today until now, then fills the daily_usage_text string
 * with them and posts the result.
 */
package com.galsano.monitor.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.galsano.monitor.R;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.util.AppUtil;
import com.galsano.monitor.ui.CategoryActivity;


/**
 * Fired daily by the alarm SettingsActivity sets; posts today's totals on the channel NewHome
 * creates ("localnotifytest").
 */
public class DailyUsageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long endtime = System.currentTimeMillis();
        // This is midnight of today, so the window covers only the current day, up to the moment
        // the broadcast arrives.
        long starttime = AppUtil.today().getTimeInMillis();

        UsageDao usageDao = RoomDb.getRoomDb(context).usageDao();
        // These queries run synchronously inside onReceive, which RoomDb's main-thread allowance
        // permits.
        long screenTime = usageDao.screen_time_notification(starttime, endtime);
        long unlockCount = usageDao.unlock_count_notification(starttime, endtime);
        long launchCount = usageDao.launch_count_notification(starttime, endtime);
        long notificationCount = usageDao.notification_count_notification(starttime, endtime);

        String text = context.getString(R.string.daily_usage_text,
                CategoryActivity.convert_time_to_user_understandable_form(screenTime), unlockCount, launchCount, notificationCount);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "localnotifytest")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.daily_usage_title))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The fixed id 1 means each new summary replaces one still showing rather than stacking.
        // setAutoCancel removes it when tapped.
        notificationManager.notify(1, builder.build());
    }
}
