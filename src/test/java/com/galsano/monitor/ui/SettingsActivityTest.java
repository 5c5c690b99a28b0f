/*
 * Drives SettingsActivity through its rows with the database reset before each test. Picking a
 * language is expected to store its code and restart at SplashActivity in a new task. Picking a
 * reminder time is expected to schedule a daily alarm whose PendingIntent, when sent, makes
 * DailyUsageReceiver post today's totals from seeded rows. The subscription row is expected to
 * open InAppPurchase.
 */
package com.galsano.monitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;
import com.galsano.monitor.receiver.DailyUsageReceiver;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Application context used both for the preferences read and for the system-service shadows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestDb.reset();
    }

    @Test
    public void languageChangeStoresCodeAndRestartsAtSplash() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.findViewById(R.id.language_row).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        ((Spinner) language.findViewById(R.id.Language_spinner)).setSelection(3); // français
        language.findViewById(R.id.continue_btn).performClick();

        // The chosen code is expected in the LANGUAGE_SETTINGS_AUT preferences under My_Lang_Code.
        assertEquals("fr", context.getSharedPreferences("LANGUAGE_SETTINGS_AUT", Context.MODE_PRIVATE)
                .getString("My_Lang_Code", null));
        Dialog restart = ShadowDialog.getLatestDialog();
        // Confirming the language opens a second dialog that asks for the restart, and its
        // continue button starts the splash.
        assertTrue(restart != language && restart.isShowing());
        restart.findViewById(R.id.continue_btn).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags under test, and both must be set, so the splash starts
        // in a fresh task that replaces the old one.
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void reminderTimeSchedulesDailyAlarmWhoseReceiverPostsTodaysTotals() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.findViewById(R.id.reminder_row).performClick();
        // The row shows a DialogFragment tagged "timePicker"; draining the looper commits it so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("timePicker");
        TimePickerDialog dialog = (TimePickerDialog) picker.getDialog();
        dialog.updateTime(21, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chosen 21:05 must appear in 24-hour form.
        assertEquals("21:05", ((TextView) activity.findViewById(R.id.reminder_time)).getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm repeats once a day, and its saved intent targets DailyUsageReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DailyUsageReceiver.class.getName(), fired.getComponent().getClassName());

        long now = System.currentTimeMillis();
        UsageDao dao = RoomDb.getRoomDb(context).usageDao();
        UsageDataRoom usage = new UsageDataRoom();
        // Each row starts a few seconds before now so it counts toward today's totals.
        usage.setmStartTime(now - 1000);
        // 65 minutes of usage is expected to read "1h 05m".
        usage.setmUsageTime(65 * 60 * 1000L);
        dao.addEventList(Collections.singletonList(usage));
        // The third constructor argument is 0, 1 and 1, and the expected unlock count of 2 is its
        // sum.
        dao.addAllUnlockCount(Arrays.asList(new UnlockCount(0, now - 4000, 0, 0, 0),
                new UnlockCount(0, now - 3000, 1, 0, 0), new UnlockCount(0, now - 2000, 1, 0, 0)));
        AppLaunchUsageDataRoom launch = new AppLaunchUsageDataRoom();
        launch.setmStartTime(now - 1000);
        launch.setmUsageTime(4);
        dao.addAllAppLaunchCount(Collections.singletonList(launch));
        NotificationUsageDataRoom notification = new NotificationUsageDataRoom();
        notification.setmStartTime(now - 1000);
        notification.setmUsageTime(7);
        dao.addAllNotificationCount(Collections.singletonList(notification));

        // Sending the PendingIntent delivers the broadcast as the alarm would; the idle runs the
        // receiver's work.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The first posted notification must use the channel that NewHome creates, and its text
        // must combine the four totals seeded above.
        Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("localnotifytest", posted.getChannelId());
        assertEquals("Screen time 1h 05m, unlocks 2, app launches 4, notifications 7",
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void subscriptionRowOpensInAppPurchase() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // The row click is expected to start InAppPurchase; the shadow returns the recorded
        // intent.
        activity.findViewById(R.id.subscription_row).performClick();
        assertEquals(InAppPurchase.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
