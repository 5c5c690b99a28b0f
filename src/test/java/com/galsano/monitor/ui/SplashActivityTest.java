/*
 * Drives SplashActivity under Robolectric through three start paths: the first-launch language
 * dialog, the prompt shown while usage access is not allowed, and the import that stores usage
 * events in the Room database and then opens NewHome. Each test first sets preferences, the AppOps
 * mode and shadowed system services on the application context, then builds the activity. The
 * import test builds an event timeline over two days with dayAt and at. It then waits for the next
 * started activity and checks the rows and counts the UsageDao returns from five days ago to now.
 */
package com.galsano.monitor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.galsano.monitor.R;
import com.galsano.monitor.TestDb;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UsageDataRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowUserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String CHAT = "com.example.chat";
    private static final String MAPS = "com.example.maps";
    /**
     * Application context on which each test sets preferences and shadowed services before the
     * activity is built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets through TestDb before every test, so rows from an earlier test do not enter the
        // counts asserted below.
        TestDb.reset();
    }

    @Test
    public void firstLaunchPicksLanguage() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.Language_spinner);
        // Eight languages, with position 2 preselected; position 3 is the one expected to be
        // stored as "fr".
        assertEquals(8, spinner.getAdapter().getCount());
        assertEquals(2, spinner.getSelectedItemPosition());
        spinner.setSelection(3);
        dialog.findViewById(R.id.continue_btn).performClick();
        // Runs the work the click posted to the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", activity.getSharedPreferences("LANGUAGE_SETTINGS_AUT", Context.MODE_PRIVATE).getString("My_Lang_Code", null));
        // Choosing a language clears the first-launch flag, the same flag skipLanguageStep clears
        // to bypass this dialog.
        assertFalse(activity.getSharedPreferences("AppDilemma", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }

    @Test
    public void withoutUsageAccessGrantOpensUsageAccessSettings() {
        skipLanguageStep();
        // MODE_DEFAULT rather than MODE_ALLOWED counts as no usage access, so the grant dialog is
        // expected instead of the import.
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button grant = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("GRANT ACCESS", grant.getText().toString());
        grant.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next.getAction());
    }

    @Test
    public void importStoresUsageAndOpensHome() throws InterruptedException {
        skipLanguageStep();
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowUsageStatsManager usage = shadowOf(context.getSystemService(UsageStatsManager.class));
        // Midnights of five, three and two days ago; at() adds a clock time, e.g. at(d5, 10, 50) =
        // d5 + 650 × 60000 ms.
        long d5 = dayAt(-5, 0, 0);
        long d3 = dayAt(-3, 0, 0);
        long d2 = dayAt(-2, 0, 0);
        // Day d5: an unlock session from 10:45 to 11:40 (55 min), chat resumed 10:50 to 11:10,
        // maps 11:20 to 11:30; the type 10 events are the ones that come back as notification
        // rows.
        usage.addEvent("android", at(d5, 10, 45), UsageEvents.Event.KEYGUARD_HIDDEN);
        usage.addEvent(CHAT, at(d5, 10, 50), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent(CHAT, at(d5, 11, 5), 10);
        usage.addEvent(CHAT, at(d5, 11, 10), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent(MAPS, at(d5, 11, 20), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent(MAPS, at(d5, 11, 30), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("android", at(d5, 11, 40), UsageEvents.Event.KEYGUARD_SHOWN);
        usage.addEvent(CHAT, at(d5, 23, 0), 10);
        usage.addEvent(CHAT, at(d3, 1, 0), 10);
        // Day d2: unlock from 8:55 to 9:35 (40 min); maps runs 9:20 to 11:40, and its expected
        // rows run to that pause even though KEYGUARD_SHOWN at 9:35 lies between.
        usage.addEvent("android", at(d2, 8, 55), UsageEvents.Event.KEYGUARD_HIDDEN);
        usage.addEvent(CHAT, at(d2, 9, 0), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent(CHAT, at(d2, 9, 15), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent(MAPS, at(d2, 9, 20), UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent(MAPS, at(d2, 11, 40), UsageEvents.Event.ACTIVITY_PAUSED);
        usage.addEvent("android", at(d2, 9, 35), UsageEvents.Event.KEYGUARD_SHOWN);

        // Marks the user as running and unlocked before the activity is built.
        shadowOf(context.getSystemService(UserManager.class)).setUserState(Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Polls up to 200 times at 50 ms, about 10 s of real time, idling the main looper each
        // round until a next activity has been started.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(NewHome.class.getName(), next.getComponent().getClassName());

        UsageDao dao = RoomDb.getRoomDb(context).usageDao();
        long now = System.currentTimeMillis();
        List<String> screenRows = new ArrayList<>();
        for (UsageDataRoom row : dao.getallscreentimerawdatalist(d5, now)) {
            // Each row becomes package@minutes after d5=seconds used; e.g. chat from 10:50 gives
            // 650, and its first 10 minutes give 600.
            screenRows.add(row.mPackageName + "@" + (row.mStartTime - d5) / 60000 + "=" + row.mUsageTime / 1000);
        }
        // chat's 10:50-11:10 is split at the hour, maps' 9:20-11:40 at each hour; the two days
        // between get zero rows
        assertEquals(List.of(CHAT + "@650=600", CHAT + "@660=600", MAPS + "@680=600", "null@1440=0", "null@2880=0",
                CHAT + "@4860=900", MAPS + "@4880=2400", MAPS + "@4920=3600", MAPS + "@4980=2400"), screenRows);
        // 23:00 and 01:00 two days later have the calendar day between them, filled at its midnight
        List<String> notificationRows = new ArrayList<>();
        for (NotificationUsageDataRoom row : dao.getallnotificationcountrawdatalist(d5, now)) {
            notificationRows.add(row.mPackageName + "@" + (row.mStartTime - d5) / 60000);
        }
        // 665 is 11:05 on d5, 1380 is 23:00 on d5 and 2940 is 01:00 on d3 (2 × 1440 + 60).
        assertEquals(List.of(CHAT + "@665", CHAT + "@1380", "null@1440", CHAT + "@2940"), notificationRows);
        // rows loaded twice are equal by package, in a hashed set and in the list's diff
        assertEquals(new HashSet<>(dao.getallapplaunchcountrawdatalist(d5, now)), new HashSet<>(dao.getallapplaunchcountrawdatalist(d5, now)));
        assertTrue(NotificationUsageDataRoom.DIFF_CALLBACK.areContentsTheSame(
                dao.getallnotificationcountrawdatalist(d5, now).get(0), dao.getallnotificationcountrawdatalist(d5, now).get(0)));
        // Two KEYGUARD_HIDDEN events give two unlocks; the three type 10 events give three
        // notifications.
        assertEquals(2, dao.gettotalusagefromto_unlockcount(d5, now));
        assertEquals(3, dao.gettotalusagefromto_notificationcount(d5, now));
        assertEquals(3, dao.gettotalusagefromto_applaunchcount(d5, now));
        // The 55 min session on d5 falls in 50 to 60 min and the 40 min one on d2 in 0 to just
        // under 50 min, so each band counts 1.
        assertEquals(1, dao.getsessionlengthbreakdown_unlockcount(d5, now, 50 * 60000, 60 * 60000));
        assertEquals(1, dao.getsessionlengthbreakdown_unlockcount(d5, now, 0, 50 * 60000 - 1));
    }

    private void skipLanguageStep() {
        // commit writes before it returns, so the flag is in place when the activity is built
        // next.
        context.getSharedPreferences("AppDilemma", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
    }

    /**
     * Today shifted by days in the default time zone, set to hour:minute with seconds and
     * milliseconds zeroed.
     */
    private static long dayAt(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long at(long day, int hour, int minute) {
        // 60L makes the minute count long before it is multiplied by 60000.
        return day + (hour * 60L + minute) * 60000;
    }
}
