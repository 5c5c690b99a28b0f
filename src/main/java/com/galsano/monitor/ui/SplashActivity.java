/*
 * Runs the launch screen: it applies the stored language, shows a language picker on first run,
 * makes sure usage-access permission is held, then imports device usage into the Room database
 * before opening NewHome. onResume drives the flow each time the activity comes to the front,
 * through the first-run dialog or checkUsagePermission, which either shows the permission dialog
 * or starts MyTask. MyTask pulls statistics through DataManager for the window since the last
 * stored record (or the last 10 days), writes four kinds of rows plus session lengths, then calls
 * delete_and_update_zero_usage_days to insert zero rows for skipped calendar days. Two preference
 * files are shared: "AppDilemma" holds the first-run flag, and "LANGUAGE_SETTINGS_AUT" holds the
 * language code that setAppLocale writes and loadLanguage reads on the next create. The fields set
 * in onCreate are read later by onResume and the task, so they must be set there.
 */
package com.galsano.monitor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galsano.monitor.R;
import com.galsano.monitor.dialog.LanguageSelectionDialog;
import com.galsano.monitor.manager.DataManager;
import com.galsano.monitor.models.DataObjectForAllEvents;
import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.util.CheckPermission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Built in onCreate with this activity as context; MyTask calls it from the worker thread for
     * both the event statistics and the session lengths.
     */
    DataManager manager;

    /**
     * The "AppDilemma" preferences; in this class only the isFirstTime flag is read and written
     * through it.
     */
    SharedPreferences sharedPreferences;

    /**
     * Together with myUserHandle, lets isUserUnlocked ask whether the current user is unlocked
     * before the import starts.
     */
    UserManager user;
    UserHandle myUserHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Runs on every create, so the stored code (default "en") is set in the resources and the
        // default Locale; that default Locale is also what SimpleDateFormat uses in getDate.
        loadLanguage();

        user = (UserManager) getApplicationContext().getSystemService(Context.USER_SERVICE);
        myUserHandle = android.os.Process.myUserHandle();

        sharedPreferences = getSharedPreferences("AppDilemma", MODE_PRIVATE);
        manager = new DataManager(SplashActivity.this);
    }

    /**
     * Either asks for usage access or starts the import. The dialog has no negative button and
     * cannot be cancelled, so the grant button is its only way out. Because onResume calls this
     * method each time the activity returns to the front, the task starts on a later resume once
     * the permission is held.
     */
    private void checkUsagePermission() {
        CheckPermission checkPermission = new CheckPermission();
        if (!checkPermission.hasPermission(getApplicationContext())) {
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle("Permissions")
                    .setMessage("Permission is requested for accessing the Usage Stats of Your Phone")
                    .setPositiveButton("GRANT ACCESS", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Log.d("PERMISSION", "grant access");
                            checkPermission.requestPermission(getApplicationContext());
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // isUserUnlocked exists only from Android N, so older versions start the task straight
            // away; on N and later a locked user gets no task, and the activity stays on the
            // splash layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isUserUnlocked(myUserHandle)) {

                    new MyTask().execute();
                }
            } else {
                new MyTask().execute();
            }
        }
    }

    /**
     * A null handle counts as locked, so the task is not started.
     */
    public boolean isUserUnlocked(UserHandle userHandle) {
        return userHandle != null && user.isUserUnlocked(userHandle);
    }

    private void loadLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("LANGUAGE_SETTINGS_AUT", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("My_Lang_Code", "en");
        setlocale(language);
    }

    /**
     * Replaces the base context's configuration with a fresh one holding only the locale, and also
     * changes the JVM default Locale, which affects every later SimpleDateFormat built without an
     * explicit locale.
     */
    private void setlocale(String lang) {
        Log.d("LANGUAGE_CODE>>>", lang + " NULL");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * For each of the four tables it reads rows whose start times fall in the range and walks
     * consecutive pairs; where two neighbours lie two or more calendar days apart, it inserts one
     * zero-value row per skipped day, stamped at that day's midnight. The pair walk only finds
     * gaps if rows come back ordered by mStartTime. Days before the first row or after the last
     * row get no filler, and lists with fewer than two rows add nothing, because the loops stop at
     * size() - 1.
     */
    void delete_and_update_zero_usage_days(long startDate, long endDate) {
        List<UsageDataRoom> screentimedatalist = RoomDb.getRoomDb(this).usageDao().getallscreentimerawdatalist(startDate, endDate);
        List<UnlockCount> unlockcountdatalist = RoomDb.getRoomDb(this).usageDao().getallunlockcountrawdatalist(startDate, endDate);
        List<NotificationUsageDataRoom> notificationcountdatalist = RoomDb.getRoomDb(this).usageDao().getallnotificationcountrawdatalist(startDate, endDate);
        List<AppLaunchUsageDataRoom> applaunchcountdatalist = RoomDb.getRoomDb(this).usageDao().getallapplaunchcountrawdatalist(startDate, endDate);


        List<UsageDataRoom> updated_screentimedatalist = new ArrayList<>();
        List<UnlockCount> updated_unlockcountdatalist = new ArrayList<>();
        List<AppLaunchUsageDataRoom> updated_applaunchcountdatalist = new ArrayList<>();
        List<NotificationUsageDataRoom> updated_notificationcountdatalist = new ArrayList<>();

        // Stops one short of the end because each step also reads element i + 1.
        for (int i = 0; i < screentimedatalist.size() - 1; i++) {
            long currentusagetime = screentimedatalist.get(i).mStartTime;
            long futureusagetime = screentimedatalist.get(i + 1).mStartTime;
            String currentusagetimestr = getDate(currentusagetime, "dd MMM yyyy");
            String futureusagetimestr = getDate(futureusagetime, "dd MMM yyyy");


            // Two times formatted to the same "dd MMM yyyy" string are on the same local day, so
            // only pairs on different days go further.
            if (!currentusagetimestr.equals(futureusagetimestr)) {
                // A pair on adjacent calendar days gets no filler rows.
                if (!isNextDay(new Date(currentusagetime), new Date(futureusagetime))) {

                    // Worked example: day 1 at 23:00 to day 4 at 01:00 are 3 calendar days apart,
                    // so the loop adds rows for day 2 and day 3.
                    int differenceDays = getDifferenceDays(new Date(currentusagetime), new Date(futureusagetime));
                    // Runs differenceDays - 1 times, once for each day strictly between the pair.
                    for (int x = 1; x < differenceDays; x++) {

                        Calendar calendar_ = Calendar.getInstance();
                        calendar_.setTimeInMillis(currentusagetime);
                        // The day is advanced from the source time, then hour, minute and second
                        // are zeroed; MILLISECOND is left as it was, so a source at 23:15:42.318
                        // gives a filler at 00:00:00.318.
                        calendar_.add(Calendar.DATE, x);
                        calendar_.set(Calendar.SECOND, 0);
                        calendar_.set(Calendar.HOUR_OF_DAY, 0);
                        calendar_.set(Calendar.MINUTE, 0);


                        // Zero usage, null app and package names and category 0 set this row apart
                        // from the app records.
                        UsageDataRoom usageDataRoom = new UsageDataRoom();
                        usageDataRoom.setmUsageTime(0L);
                        usageDataRoom.setmStartTime(calendar_.getTimeInMillis());
                        usageDataRoom.setmAppName(null);
                        usageDataRoom.setmPackageName(null);
                        usageDataRoom.setmAppCategory(0);
                        updated_screentimedatalist.add(usageDataRoom);
                    }
                }
            }

        }

        //addEvent list into the db
        if (updated_screentimedatalist.size() > 0) {
            // Only filler rows are inserted here; the loaded rows are not written back.
            RoomDb.getRoomDb(this).usageDao().addEventList(updated_screentimedatalist);
        }


        // Same gap filling for app-launch rows, with the same zero fields as the screen-time
        // filler.
        for (int i = 0; i < applaunchcountdatalist.size() - 1; i++) {
            long currentusagetime = applaunchcountdatalist.get(i).mStartTime;
            long futureusagetime = applaunchcountdatalist.get(i + 1).mStartTime;
            String currentusagetimestr = getDate(currentusagetime, "dd MMM yyyy");
            String futureusagetimestr = getDate(futureusagetime, "dd MMM yyyy");


            if (!currentusagetimestr.equals(futureusagetimestr)) {
                if (!isNextDay(new Date(currentusagetime), new Date(futureusagetime))) {

                    int differenceDays = getDifferenceDays(new Date(currentusagetime), new Date(futureusagetime));
                    for (int x = 1; x < differenceDays; x++) {

                        Calendar calendar_ = Calendar.getInstance();
                        calendar_.setTimeInMillis(currentusagetime);
                        calendar_.add(Calendar.DATE, x);
                        calendar_.set(Calendar.SECOND, 0);
                        calendar_.set(Calendar.HOUR_OF_DAY, 0);
                        calendar_.set(Calendar.MINUTE, 0);
                        AppLaunchUsageDataRoom appLaunchUsageDataRoom = new AppLaunchUsageDataRoom();
                        appLaunchUsageDataRoom.setmUsageTime(0L);
                        appLaunchUsageDataRoom.setmPackageName(null);
                        appLaunchUsageDataRoom.setmAppCategory(0);
                        appLaunchUsageDataRoom.setmAppName(null);
                        appLaunchUsageDataRoom.setmStartTime(calendar_.getTimeInMillis());

                        updated_applaunchcountdatalist.add(appLaunchUsageDataRoom);
                    }
                }
            }

        }

        if (updated_applaunchcountdatalist.size() > 0) {
            RoomDb.getRoomDb(this).usageDao().addAllAppLaunchCount(updated_applaunchcountdatalist);
        }


        // Same gap filling for unlock rows, which get only a start time and a zero usage value.
        for (int i = 0; i < unlockcountdatalist.size() - 1; i++) {
            long currentusagetime = unlockcountdatalist.get(i).mStartTime;
            long futureusagetime = unlockcountdatalist.get(i + 1).mStartTime;
            String currentusagetimestr = getDate(currentusagetime, "dd MMM yyyy");
            String futureusagetimestr = getDate(futureusagetime, "dd MMM yyyy");


            if (!currentusagetimestr.equals(futureusagetimestr)) {
                if (!isNextDay(new Date(currentusagetime), new Date(futureusagetime))) {

                    int differenceDays = getDifferenceDays(new Date(currentusagetime), new Date(futureusagetime));
                    for (int x = 1; x < differenceDays; x++) {

                        Calendar calendar_ = Calendar.getInstance();
                        calendar_.setTimeInMillis(currentusagetime);
                        calendar_.add(Calendar.DATE, x);
                        calendar_.set(Calendar.SECOND, 0);
                        calendar_.set(Calendar.HOUR_OF_DAY, 0);
                        calendar_.set(Calendar.MINUTE, 0);
                        UnlockCount unlockCount = new UnlockCount();
                        unlockCount.setmUsageTime(0L);
                        unlockCount.setmStartTime(calendar_.getTimeInMillis());

                        updated_unlockcountdatalist.add(unlockCount);
                    }
                }
            }

        }

        if (updated_unlockcountdatalist.size() > 0) {
            RoomDb.getRoomDb(this).usageDao().addAllUnlockCount(updated_unlockcountdatalist);
        }


        // Same gap filling for notification rows.
        for (int i = 0; i < notificationcountdatalist.size() - 1; i++) {
            long currentusagetime = notificationcountdatalist.get(i).mStartTime;
            long futureusagetime = notificationcountdatalist.get(i + 1).mStartTime;
            String currentusagetimestr = getDate(currentusagetime, "dd MMM yyyy");
            String futureusagetimestr = getDate(futureusagetime, "dd MMM yyyy");


            if (!currentusagetimestr.equals(futureusagetimestr)) {
                if (!isNextDay(new Date(currentusagetime), new Date(futureusagetime))) {

                    int differenceDays = getDifferenceDays(new Date(currentusagetime), new Date(futureusagetime));
                    for (int x = 1; x < differenceDays; x++) {

                        Calendar calendar_ = Calendar.getInstance();
                        calendar_.setTimeInMillis(currentusagetime);
                        calendar_.add(Calendar.DATE, x);
                        calendar_.set(Calendar.SECOND, 0);
                        calendar_.set(Calendar.HOUR_OF_DAY, 0);
                        calendar_.set(Calendar.MINUTE, 0);
                        NotificationUsageDataRoom notificationUsageDataRoom = new NotificationUsageDataRoom();
                        notificationUsageDataRoom.setmUsageTime(0L);
                        notificationUsageDataRoom.setmPackageName(null);
                        notificationUsageDataRoom.setmAppCategory(0);
                        notificationUsageDataRoom.setmAppName(null);
                        notificationUsageDataRoom.setmStartTime(calendar_.getTimeInMillis());

                        updated_notificationcountdatalist.add(notificationUsageDataRoom);
                    }
                }
            }

        }

        if (updated_notificationcountdatalist.size() > 0) {
            RoomDb.getRoomDb(this).usageDao().addAllNotificationCount(updated_notificationcountdatalist);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first-run flag is cleared only when Continue is pressed, so a run that ends before
        // that shows the picker again next time.
        if (isFirstTime()) {
            LanguageSelectionDialog languageSelectionDialog = new LanguageSelectionDialog(this);
            languageSelectionDialog.setCancelable(false)
                    .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The index returned by getLanguagePosition() picks a code from this array
                            // directly, so the order here decides which language each index means;
                            // an index outside 0..7 throws ArrayIndexOutOfBoundsException.
                            String[] lang = { "ar", "zh", "en", "fr", "de", "ko", "pt", "es" };
                            // setAppLocale updates the current resources and saves the code, so
                            // loadLanguage applies it on the next create.
                            setAppLocale(SplashActivity.this, lang[languageSelectionDialog.getLanguagePosition()]);
                            languageSelectionDialog.dismiss();
                            // apply() writes in the background, but the in-memory value is already
                            // false when checkUsagePermission runs.
                            sharedPreferences.edit().putBoolean("isFirstTime", false).apply();

                            checkUsagePermission();
                        }
                    })
                    .show();
        } else {
            checkUsagePermission();
        }
    }

    /**
     * Uses the default time zone and default Locale; with "dd MMM yyyy" two times give equal
     * strings exactly when they fall on the same local day.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the time stamp to date and time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Counts calendar days in the default time zone, e.g. 23:00 to 01:00 two days later gives 2; if
     * d2 is earlier than d1 the result is zero or negative.
     */
    public int getDifferenceDays(Date d1, Date d2) {
        int daysdiff = 0;

        try {
            TimeZone zone = TimeZone.getDefault();
            // Adding each instant's zone offset shifts it to local wall-clock time, so toDays
            // counts local midnights; at UTC+2, 23:00 on day 1 is 21:00 UTC, shifted back to
            // 23:00, and 01:00 on day 3 shifts to 01:00, giving 2.
            daysdiff = (int) (TimeUnit.MILLISECONDS.toDays(d2.getTime() + zone.getOffset(d2.getTime()))
                    - TimeUnit.MILLISECONDS.toDays(d1.getTime() + zone.getOffset(d1.getTime())));

        } catch (Exception e) {
            // On any exception the result stays 0, which makes isNextDay false and the filler loop
            // add no rows.
            e.printStackTrace();
        }
        return daysdiff;
    }

    /**
     * True only for adjacent calendar days, e.g. 23:00 to 01:00 the next day, but not to 01:00 two
     * days later.
     */
    Boolean isNextDay(Date currentdate, Date nextdate) {
        return getDifferenceDays(currentdate, nextdate) == 1;
    }

    /**
     * Formats today's date in the default zone and locale.
     */
    private String getDate() {
        return new SimpleDateFormat("MMM d, yyyy").format(new Date());
    }

    /**
     * Defaults to true, so a fresh install counts as the first run until the Continue button
     * stores false.
     */
    public Boolean isFirstTime() {
        return sharedPreferences.getBoolean("isFirstTime", true);
    }

    /**
     * Changes the configuration of the given context's resources in place and saves the code as
     * given under the key loadLanguage reads; only the Locale is built from the lower-cased code.
     */
    static void setAppLocale(Context context, String localeCode){
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);
        SharedPreferences shared = context.getSharedPreferences("LANGUAGE_SETTINGS_AUT", Context.MODE_PRIVATE);
        shared.edit().putString("My_Lang_Code", localeCode).apply();
    }

    /**
     * doInBackground runs the statistics and database work off the main thread; onPostExecute runs
     * on the main thread and starts NewHome, so navigation waits for the import.
     */
    class MyTask extends AsyncTask<Integer, Integer, DataObjectForAllEvents> {

        int totalsize = 0;
        @Override
        protected void onPreExecute() {
            Log.d("PROGRESS_BAR", "STARTED");
        }

        @Override
        protected DataObjectForAllEvents doInBackground(Integer... integers) {

            DataObjectForAllEvents dataObjectForAllEvents = new DataObjectForAllEvents();
            Long endtime;

            Long starttime;
            // A value of 0 is taken to mean no usage has been stored yet.
            long lastdataupdated = RoomDb.getRoomDb(SplashActivity.this).usageDao().getlastdataupdated();
            if (lastdataupdated == 0) {
                Log.d("WORK_MANAGER_DB_HISTORY", "new");
                Calendar startcalendar = Calendar.getInstance();
                startcalendar.add(Calendar.DATE, -10); // nothing stored yet: collect the last 10 days
                startcalendar.set(Calendar.HOUR_OF_DAY, 0);
                startcalendar.set(Calendar.MINUTE, 0);
                startcalendar.set(Calendar.SECOND, 0);
                startcalendar.set(Calendar.MILLISECOND, 0);
                starttime = startcalendar.getTimeInMillis();
                endtime = Calendar.getInstance().getTimeInMillis();
            } else {
                Log.d("WORK_MANAGER_DB_HISTORY", "old");
                // Later runs start at the last stored time and end now, so the window covers only
                // what came after it.
                starttime = lastdataupdated;
                endtime = Calendar.getInstance().getTimeInMillis();
            }

            Long sessionEndtime;
            Long sessionStarttime;

            // Session lengths keep their own watermark, so their window can differ from the event
            // window; if events were stored but no session lengths, sessions still go back 10
            // days.
            long lastsessionlengthupdated = RoomDb.getRoomDb(SplashActivity.this).usageDao().getlastdataupdatedsessionlength_unlockcount();
            if (lastsessionlengthupdated == 0) {
                Log.d("WORK_MANAGER_DB_HISTORY", "new");
                Calendar startcalendar = Calendar.getInstance();
                startcalendar.add(Calendar.DATE, -10); // nothing stored yet: collect the last 10 days
                startcalendar.set(Calendar.HOUR_OF_DAY, 0);
                startcalendar.set(Calendar.MINUTE, 0);
                startcalendar.set(Calendar.SECOND, 0);
                startcalendar.set(Calendar.MILLISECOND, 0);
                sessionStarttime = startcalendar.getTimeInMillis();
                sessionEndtime = Calendar.getInstance().getTimeInMillis();
            } else {
                Log.d("WORK_MANAGER DB_HISTORY", "old");
                sessionStarttime = lastsessionlengthupdated;
                sessionEndtime = Calendar.getInstance().getTimeInMillis();
            }


            try {
                Log.d("WORK_MANAGER DB_started", "START TIME " +getDate(starttime, "dd-MM-yyyy hh:mm:ss a") + " END TIME " + getDate(endtime,"dd-MM-yyyy hh:mm:ss a"));
                // If this call throws one of the caught exceptions, nothing below runs and the
                // empty object created above is returned.
                dataObjectForAllEvents = manager.getUsageStatistics(starttime,endtime);
                Log.d("WORK_MANAGER DB_HISTORY", "get from android completed");
                Log.d("WORK_MANAGER DB_HISTORY", "completed");

                UsageDao usageDao = RoomDb.getRoomDb(SplashActivity.this).usageDao();

                // Fresh rows are stored before gap filling so the filler sees them as neighbours.
                usageDao.addEventList(dataObjectForAllEvents.getAppUsage());
                usageDao.addAllUnlockCount(dataObjectForAllEvents.getUnlockCounts());
                usageDao.addAllNotificationCount(dataObjectForAllEvents.getNotificationUsageDataRoomList());
                usageDao.addAllAppLaunchCount(dataObjectForAllEvents.getApplaunchUsageDataRoomList());

                // Uses the session window, not the event window.
                usageDao.addAllUnlockCountSessionLength(manager.getSessionLength(sessionStarttime, sessionEndtime));

                // Gap filling uses the event window for all four tables.
                delete_and_update_zero_usage_days(starttime, endtime);
                return dataObjectForAllEvents;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached only after a caught exception; onPostExecute still navigates.
            return dataObjectForAllEvents;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(DataObjectForAllEvents dataObjectForAllEvents) {
            Log.d("UNLOCK_MAN<><>", dataObjectForAllEvents.getAppUsage().size()+" null");
            Log.d("PROGRESS_BAR", "COMPLETED");

            // NewHome opens whatever the import did, and finish removes the splash from the back
            // stack so Back does not return to it.
            startActivity(new Intent(SplashActivity.this,NewHome.class));
            finish();

        }
    }
}
