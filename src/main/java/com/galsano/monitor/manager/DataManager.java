/*
 * Turns the platform's usage event stream for a time window into row objects: unlock sessions, app
 * foreground spans split at each hour boundary, unlocks, notification events and app launches.
 * Both public queries add 1000 ms to the requested start and read events from the usage stats
 * service through the stored context, which also supplies the package manager used to fill in app
 * names and categories. getUsageStatistics makes one pass to collect rows and group resume and
 * pause events by package, then a second pass over each package's events to build the hourly
 * spans, with addFullHours filling in the whole hours between.
 */
package com.galsano.monitor.manager;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import com.galsano.monitor.models.DataObjectForAllEvents;
import com.galsano.monitor.models.TempAppUsageInfo;
import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.SessionLengthUnlockCount;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.util.AppUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DataManager {
    /**
     * Source of the usage stats service and the package manager for every query.
     */
    Context context;
    public DataManager(Context context) {
        this.context = context;
    }
  public List<SessionLengthUnlockCount> getSessionLength(long startTime, long endTime) {
      // Events in the first second of the requested window are not read.
      startTime = startTime + 1000;
      UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
      List<SessionLengthUnlockCount> sessionLength = new ArrayList<>();
      // Without the service the result is an empty list.
      if (mUsageStatsManager != null) {
           UsageEvents usageEvents = mUsageStatsManager.queryEvents(startTime, endTime);
           UsageEvents.Event lastEvent = null;
           while (usageEvents.hasNextEvent()) {
               // A fresh Event each time, because getNextEvent fills the object passed in and
               // lastEvent keeps a reference to the previous one.
               UsageEvents.Event event = new UsageEvents.Event();
               usageEvents.getNextEvent(event);
               // Only keyguard events reach lastEvent, so other event types between an unlock and
               // a lock do not break a pair.
               if(event.getEventType() == UsageEvents.Event.KEYGUARD_HIDDEN || event.getEventType() == UsageEvents.Event.KEYGUARD_SHOWN){
                   // A session runs from an unlock (keyguard hidden) to the next lock (keyguard shown)
                   if (lastEvent != null && lastEvent.getEventType() == UsageEvents.Event.KEYGUARD_HIDDEN && event.getEventType() == UsageEvents.Event.KEYGUARD_SHOWN  ) {
                       SessionLengthUnlockCount unlockCount = new SessionLengthUnlockCount();
                       unlockCount.setmStartTime(lastEvent.getTimeStamp());
                       unlockCount.setmUnlockCount(1);
                       // Two unlocks in a row keep only the later one as the start, since
                       // lastEvent is replaced. An unlock with no lock before endTime, or a lock
                       // with no unlock before it, adds no row. Example: unlock at 09:00:00 and
                       // lock at 09:05:30 give usage 330000 ms.
                       unlockCount.setmUsageTime(event.getTimeStamp() - lastEvent.getTimeStamp());
                       sessionLength.add(unlockCount);
                       // Logs the session start in 12-hour local time with its event type.
                       Log.d("UNLOCK<<>>", "true " + getDate(lastEvent.getTimeStamp(), "dd-MM-yyyy hh:mm:ss a")+"   "+lastEvent.getEventType());
                   }
                   lastEvent = event;
               }
           }
      }
       // Rows are in the order their locks were read.
       return sessionLength;
   }
    public DataObjectForAllEvents getUsageStatistics(long start_time, long end_time) throws IOException, JSONException {
        // Same 1000 ms shift as getSessionLength; the edge times below measure from this shifted
        // start.
        start_time = start_time + 1000;
        DataObjectForAllEvents dataObjectForAllEvents = new DataObjectForAllEvents();
        List<UsageDataRoom> usagerooms = new ArrayList<>();
        List<UnlockCount> unlockCounts = new ArrayList<>();
        List<NotificationUsageDataRoom> notificationUsageDataRooms = new ArrayList<>();
        List<AppLaunchUsageDataRoom> applaunchUsageDataRooms = new ArrayList<>();

        // Get all app usage data
        HashMap<String, TempAppUsageInfo> tempAppUsageInfoMap = new HashMap<String, TempAppUsageInfo>();
        // Each package's resume and pause events in stream order. A list is created only together
        // with its first event, so no list is ever empty.
        HashMap<String, List<UsageEvents.Event>> sameEvents = new HashMap<String, List<UsageEvents.Event>>();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (mUsageStatsManager != null) {
            UsageEvents usageEvents = mUsageStatsManager.queryEvents(start_time, end_time);
            // Last resume or pause event of any package, used to spot a switch from one app to
            // another.
            UsageEvents.Event lastEvent = null;
            while (usageEvents.hasNextEvent()) {
                UsageEvents.Event event = new UsageEvents.Event();
                usageEvents.getNextEvent(event);
                // Every unlock gives its own row with count 1, and no lock event is needed, unlike
                // getSessionLength.
                if (event.getEventType() == UsageEvents.Event.KEYGUARD_HIDDEN) {
                    UnlockCount unlockCount = new UnlockCount();
                    unlockCount.setmStartTime(event.getTimeStamp());
                    unlockCount.setmUnlockCount(1);
                    unlockCounts.add(unlockCount);

                }
                // Event type 10: notification seen
                if (event.getEventType() == 10) {
                    // Each event of this type becomes its own row, timestamped at the event, with
                    // usage 1 and with name and category looked up for its package.
                    NotificationUsageDataRoom notificationUsage = new NotificationUsageDataRoom();
                    notificationUsage.setmUsageTime(1);
                    notificationUsage.setmPackageName(event.getPackageName());
                    notificationUsage.setmAppCategory(AppUtil.getappcategory(context, event.getPackageName()));
                    notificationUsage.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), event.getPackageName()));
                    notificationUsage.setmStartTime(event.getTimeStamp());
                    notificationUsageDataRooms.add(notificationUsage);
                }
                //EVENT-Move To FOREGROUND
                if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED || event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {

                    // A launch is a resume of one package right after a pause of a different
                    // package, so returning to the same app, or the first such event in the
                    // window, adds no launch row. Example: pause A then resume B counts B; pause A
                    // then resume A counts nothing.
                    if (lastEvent != null)
                        if (!event.getPackageName().equals(lastEvent.getPackageName()) && event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && lastEvent.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                            AppLaunchUsageDataRoom applaunchUsage = new AppLaunchUsageDataRoom();
                            applaunchUsage.setmUsageTime(1);
                            applaunchUsage.setmPackageName(event.getPackageName());
                            applaunchUsage.setmAppCategory(AppUtil.getappcategory(context, event.getPackageName()));
                            applaunchUsage.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), event.getPackageName()));
                            applaunchUsage.setmStartTime(event.getTimeStamp());
                            applaunchUsageDataRooms.add(applaunchUsage);

                        }
                    String key = event.getPackageName();
                    // First sight of a package creates both its summary entry and its event list,
                    // so the two maps always share keys.
                    if (tempAppUsageInfoMap.get(key) == null) {
                        tempAppUsageInfoMap.put(key, new TempAppUsageInfo(key, key));
                        sameEvents.put(key, new ArrayList<UsageEvents.Event>());
                    }
                    // Stores every resume and pause, not only the ones that passed the launch
                    // check above.
                    sameEvents.get(key).add(event);
                    lastEvent = event;
                }
            }
            // Count the launches
            String lastPauseEventForApp = null;
            // Looping on all (apps) events [Collection of (list of events)]
            for (Map.Entry<String, List<UsageEvents.Event>> entry : sameEvents.entrySet()) {
                int totalEvents = entry.getValue().size();
                // Looping on events of the app
                if (totalEvents > 1) {
                    // Each adjacent pair of one package's events is examined; a single-event list
                    // skips this and only the edge rules below can apply.
                    for (int i = 0; i < totalEvents - 1; i++) {
                        UsageEvents.Event E0 = entry.getValue().get(i);
                        UsageEvents.Event E1 = entry.getValue().get(i + 1);
                        // The count rises for every pair that touches a resume, so resume, pause,
                        // resume, pause adds 3.
                        if (E1.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED || E0.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                            tempAppUsageInfoMap.get(E1.getPackageName()).launchCount++;

                        }

                        // Only a resume followed directly by a pause is a foreground span; two
                        // resumes or two pauses in a row add no time.
                        if (E0.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && E1.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                            // Example: resume at 10:50:00 and pause at 12:10:00 give 4800000 ms,
                            // which the split below turns into rows of 600000, 3600000 and 600000
                            // ms.
                            long timeE0E1 = E1.getTimeStamp() - E0.getTimeStamp();

                            // lastPauseEventForApp carries over between packages, but each of the
                            // three branches labels its rows with E0's package: the first sets it
                            // to E0's package, the second requires it to equal that package, and
                            // the third uses E0's package directly and stores it afterwards.
                            if (lastPauseEventForApp == null) {
                                lastPauseEventForApp = E0.getPackageName();
                                long endtime = E1.getTimeStamp();
                                long startTime = E0.getTimeStamp();
                                Calendar mCalStart = Calendar.getInstance();
                                mCalStart.setTimeInMillis(E0.getTimeStamp());
                                int startHour = mCalStart.get(Calendar.HOUR_OF_DAY);

                                Calendar mCalEnd = Calendar.getInstance();
                                mCalEnd.setTimeInMillis(E1.getTimeStamp());
                                int endHour = mCalEnd.get(Calendar.HOUR_OF_DAY);

                                Calendar startHourCal = Calendar.getInstance();
                                startHourCal.setTimeInMillis(E0.getTimeStamp());
                                // The start hour ends where the next hour starts, and the end hour
                                // starts at HH:00:00.000, both in the default time zone.
                                startHourCal.set(Calendar.MINUTE, 0);
                                startHourCal.set(Calendar.SECOND, 0);
                                startHourCal.set(Calendar.MILLISECOND, 0);
                                startHourCal.add(Calendar.HOUR_OF_DAY, 1);

                                Calendar endHourCal = Calendar.getInstance();
                                endHourCal.setTimeInMillis(E1.getTimeStamp());
                                endHourCal.set(Calendar.MINUTE, 0);
                                endHourCal.set(Calendar.SECOND, 0);
                                endHourCal.set(Calendar.MILLISECOND, 0);
                                // Crossing an hour splits the span at each hour. 10:50:00 to
                                // 11:10:00 gives a row at 10:50:00 for 600000 ms and one at
                                // 11:00:00 for 600000 ms. From 10:50 to 12:10, hour 11 gets a full
                                // row between them. A span of an hour or more crosses an hour even
                                // when it ends at the same HOUR_OF_DAY on a later day.
                                if (startHour != endHour || timeE0E1 >= DateUtils.HOUR_IN_MILLIS) {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    usagedata.setmStartTime(startTime);

                                    usagedata.setmUsageTime(startHourCal.getTimeInMillis() - startTime);
                                    usagerooms.add(usagedata);
                                    // Rows are added in time order: the partial first hour, any
                                    // whole hours, then the partial last hour.
                                    addFullHours(usagerooms, lastPauseEventForApp, startHourCal, endHourCal);
                                    usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    usagedata.setmStartTime(endHourCal.getTimeInMillis());
                                    // When E1 falls exactly on the hour, as in 10:50:00 to
                                    // 11:00:00.000, this last row starts at 11:00 with 0 ms usage.
                                    usagedata.setmUsageTime(endtime - endHourCal.getTimeInMillis());
                                    usagerooms.add(usagedata);

                                } else {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    // Within one hour and under an hour long, the whole span is a
                                    // single row starting at E0.
                                    usagedata.setmStartTime(E0.getTimeStamp());

                                    usagedata.setmUsageTime(timeE0E1);
                                    usagerooms.add(usagedata);
                                }

                            } else if (lastPauseEventForApp.equals(E0.getPackageName())) {
                                // Same split and rows as the first branch, since the stored
                                // package is E0's here.
                                long endtime = E1.getTimeStamp();
                                long startTime = E0.getTimeStamp();
                                Calendar mCalStart = Calendar.getInstance();
                                mCalStart.setTimeInMillis(E0.getTimeStamp());
                                int startHour = mCalStart.get(Calendar.HOUR_OF_DAY);

                                Calendar mCalEnd = Calendar.getInstance();
                                mCalEnd.setTimeInMillis(E1.getTimeStamp());
                                int endHour = mCalEnd.get(Calendar.HOUR_OF_DAY);

                                Calendar startHourCal = Calendar.getInstance();
                                startHourCal.setTimeInMillis(E0.getTimeStamp());
                                startHourCal.set(Calendar.MINUTE, 0);
                                startHourCal.set(Calendar.SECOND, 0);
                                startHourCal.set(Calendar.MILLISECOND, 0);
                                startHourCal.add(Calendar.HOUR_OF_DAY, 1);

                                Calendar endHourCal = Calendar.getInstance();
                                endHourCal.setTimeInMillis(E1.getTimeStamp());
                                endHourCal.set(Calendar.MINUTE, 0);
                                endHourCal.set(Calendar.SECOND, 0);
                                endHourCal.set(Calendar.MILLISECOND, 0);
                                if (startHour != endHour || timeE0E1 >= DateUtils.HOUR_IN_MILLIS) {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    usagedata.setmStartTime(startTime);

                                    usagedata.setmUsageTime(startHourCal.getTimeInMillis() - startTime);
                                    usagerooms.add(usagedata);
                                    addFullHours(usagerooms, lastPauseEventForApp, startHourCal, endHourCal);
                                    usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    usagedata.setmStartTime(endHourCal.getTimeInMillis());
                                    usagedata.setmUsageTime(endtime - endHourCal.getTimeInMillis());
                                    usagerooms.add(usagedata);

                                } else {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(lastPauseEventForApp);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, lastPauseEventForApp));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), lastPauseEventForApp));
                                    usagedata.setmStartTime(E0.getTimeStamp());

                                    usagedata.setmUsageTime(timeE0E1);
                                    usagerooms.add(usagedata);
                                }
                            } else if (!lastPauseEventForApp.equals(E0.getPackageName())) {
                                // A package change: rows use E0's package, which becomes the new
                                // lastPauseEventForApp once they are added.
                                String packageName = E0.getPackageName();
                                long endtime = E1.getTimeStamp();
                                long startTime = E0.getTimeStamp();
                                Calendar mCalStart = Calendar.getInstance();
                                mCalStart.setTimeInMillis(E0.getTimeStamp());
                                int startHour = mCalStart.get(Calendar.HOUR_OF_DAY);

                                Calendar mCalEnd = Calendar.getInstance();
                                mCalEnd.setTimeInMillis(E1.getTimeStamp());
                                int endHour = mCalEnd.get(Calendar.HOUR_OF_DAY);

                                Calendar startHourCal = Calendar.getInstance();
                                startHourCal.setTimeInMillis(E0.getTimeStamp());
                                startHourCal.set(Calendar.MINUTE, 0);
                                startHourCal.set(Calendar.SECOND, 0);
                                startHourCal.set(Calendar.MILLISECOND, 0);
                                startHourCal.add(Calendar.HOUR_OF_DAY, 1);

                                Calendar endHourCal = Calendar.getInstance();
                                endHourCal.setTimeInMillis(E1.getTimeStamp());
                                endHourCal.set(Calendar.MINUTE, 0);
                                endHourCal.set(Calendar.SECOND, 0);
                                endHourCal.set(Calendar.MILLISECOND, 0);
                                if (startHour != endHour || timeE0E1 >= DateUtils.HOUR_IN_MILLIS) {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(packageName);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, packageName));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), packageName));
                                    usagedata.setmStartTime(startTime);

                                    usagedata.setmUsageTime(startHourCal.getTimeInMillis() - startTime);
                                    usagerooms.add(usagedata);
                                    addFullHours(usagerooms, packageName, startHourCal, endHourCal);
                                    usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(packageName);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, packageName));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), packageName));
                                    usagedata.setmStartTime(endHourCal.getTimeInMillis());
                                    usagedata.setmUsageTime(endtime - endHourCal.getTimeInMillis());

                                    usagerooms.add(usagedata);

                                } else {
                                    UsageDataRoom usagedata = new UsageDataRoom();
                                    usagedata.setmPackageName(packageName);
                                    usagedata.setmAppCategory(AppUtil.getappcategory(context, packageName));
                                    usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), packageName));
                                    usagedata.setmStartTime(E0.getTimeStamp());
                                    usagedata.setmUsageTime(timeE0E1);
                                    usagerooms.add(usagedata);
                                }
                                lastPauseEventForApp = E0.getPackageName();
                            }
                            // Accumulate time
                            tempAppUsageInfoMap.get(E0.getPackageName()).timeInForeground += timeE0E1;
                        }
                    }// End FOR
                }
                // For cases when the first event is ACTIVITY_PAUSED
                if (entry.getValue().get(0).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                    // Time from the shifted window start to the first pause counts as foreground;
                    // for example, start_time 09:00:01 and a pause at 09:10:01 add 600000 ms.
                    long edgeTime = entry.getValue().get(0).getTimeStamp() - start_time;
                    tempAppUsageInfoMap.get(entry.getValue().get(0).getPackageName()).timeInForeground += edgeTime;

                }
                // For cases when the last event is ACTIVITY_RESUMED
                if (entry.getValue().get(totalEvents - 1).getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                    // Likewise, an app still resumed at its last event is credited up to end_time,
                    // which is not shifted.
                    long edgeTime = end_time - entry.getValue().get(totalEvents - 1).getTimeStamp();
                    tempAppUsageInfoMap.get(entry.getValue().get(totalEvents - 1).getPackageName()).timeInForeground += edgeTime;
                }
            }
            dataObjectForAllEvents.setAppUsage(usagerooms);
            dataObjectForAllEvents.setUnlockCounts(unlockCounts);
            dataObjectForAllEvents.setNotificationUsageDataRoomList(notificationUsageDataRooms);
            dataObjectForAllEvents.setApplaunchUsageDataRoomList(applaunchUsageDataRooms);
            return dataObjectForAllEvents;

        } else {
            // Without the service the user sees a short toast, and the result object is returned
            // without any of its lists set here.
            Toast.makeText(context, "Sorry...", Toast.LENGTH_SHORT).show();
        }

        // Reached only when the service is missing, since the other path returns above.
        return dataObjectForAllEvents;
    }

    /**
     * Adds a full-hour row for each hour from the first hour's end up to the last hour's start.
     */
    private void addFullHours(List<UsageDataRoom> usagerooms, String packageName, Calendar firstHourEnd, Calendar lastHourStart) {
        // Cloning leaves the caller's calendar at the first hour's end. The loop stops before
        // lastHourStart, so 10:50 to 12:10 adds one row at 11:00, and 10:50 to 11:10 adds none
        // because 11:00 is not before 11:00.
        for (Calendar hour = (Calendar) firstHourEnd.clone(); hour.before(lastHourStart); hour.add(Calendar.HOUR_OF_DAY, 1)) {
            UsageDataRoom usagedata = new UsageDataRoom();
            usagedata.setmPackageName(packageName);
            usagedata.setmAppCategory(AppUtil.getappcategory(context, packageName));
            usagedata.setmAppName(AppUtil.parsePackageName(context.getPackageManager(), packageName));
            usagedata.setmStartTime(hour.getTimeInMillis());
            usagedata.setmUsageTime(DateUtils.HOUR_IN_MILLIS);
            usagerooms.add(usagedata);
        }
    }

    /**
     * Static helper that uses no object state; here it formats session starts for the debug log.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Uses the default locale and time zone; "dd-MM-yyyy hh:mm:ss a" gives a 12-hour time with
        // an AM/PM marker.
        return formatter.format(calendar.getTime());
    }

}
