/*
 * Declares data access for the five usage tables: one list insert per table, then read queries
 * grouped by table (screen time, unlock count, notification count and app launch count). Only the
 * inserts carry Room annotations. Every query method is implemented in UsageDao_Impl, which
 * RoomDb_Impl.usageDao hands out.
 */
package com.galsano.monitor.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.SessionLengthUnlockCount;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.tables.totalusage;

import java.util.List;

/**
 * The queries live in UsageDao_Impl, which is checked in; room-compiler does not run.
 */
@Dao
public interface UsageDao {
    /**
     * With REPLACE, an inserted row whose primary key already exists overwrites the stored row
     * instead of aborting the batch. Each call inserts the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEventList(List<UsageDataRoom> eventList);

    /**
     * Unlock rows go to UnlockCount. The session-length insert below writes the separate
     * SessionLengthUnlockCount table, which has the same columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllUnlockCount(List<UnlockCount> unlockCounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllUnlockCountSessionLength(List<SessionLengthUnlockCount> unlockCounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllNotificationCount(List<NotificationUsageDataRoom> eventList);

    /**
     * Each call appends rows. AppLaunchesFragmentTest stores one row per launch with usage_time 1,
     * and the launches tab reports those rows as counts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAllAppLaunchCount(List<AppLaunchUsageDataRoom> eventList);

    /**
     * Returns LiveData, which the caller observes, unlike the List and long methods, which give
     * one result per call.
     */
    LiveData<List<UsageDataRoom>> getapplistlivedata(long starttime, long endtime);

    long getlastdataupdated();

    List<totalusage> gettotalusageforchartday_screentime();

    List<totalusage> gettotalusageforcharthour_screentime(long starttime, long endtime);

    long gettotalusagefromto_screentime(long starttime, long endtime);

    long getfirstdataupdated(long starttime, long endtime);

    long getlastdataupdated_timeinterval(long starttime, long endtime);

    List<UsageDataRoom> gettimeline_screentime(long starttime, long endtime, String pkgname);

    List<UsageDataRoom> getallscreentimerawdatalist(long starttime, long endtime);

    List<UsageDataRoom> getCategorylist(long starttime, long endtime);

    List<UsageDataRoom> getusagelist_per_category(long starttime, long endtime, int category);

    long gettotalusagefromto_unlockcount(long starttime, long endtime);

    long getfirstdataupdated_unlockcount(long starttime, long endtime);

    long getlastdataupdatedsessionlength_unlockcount();

    long getlastdataupdatedtimeinterval_from_to_unlockcount(long starttime, long endtime);

    List<totalusage> getunlockforchartday_unlockcount();

    List<totalusage> getunlockforcharthour_unlock(long starttime, long endtime);

    /**
     * Takes the query window plus a second pair of bounds, start_session_time and end_time_time,
     * and passes both pairs to UsageDao_Impl's SQL.
     */
    int getsessionlengthbreakdown_unlockcount(long starttime, long endtime, long start_session_time, long end_time_time);

    List<UnlockCount> getallunlockcountrawdatalist(long starttime, long endtime);

    LiveData<List<NotificationUsageDataRoom>> getnotificationapplistlivedata(long starttime, long endtime);

    List<totalusage> gettotalusageforchartday_notificationcount();

    List<totalusage> gettotalusageforcharthour_notificationcount(long starttime, long endtime);

    long gettotalusagefromto_notificationcount(long starttime, long endtime);

    long getfirstdataupdated_notificationcount(long starttime, long endtime);

    long getlastdataupdated_timeinterval_notificationcount(long starttime, long endtime);

    List<NotificationUsageDataRoom> getallnotificationcountrawdatalist(long starttime, long endtime);

    LiveData<List<AppLaunchUsageDataRoom>> getapplaunchapplistlivedata(long starttime, long endtime);

    List<totalusage> gettotalusageforchartday_applaunchcount();

    List<totalusage> gettotalusageforcharthour_applaunchcount(long starttime, long endtime);

    long gettotalusagefromto_applaunchcount(long starttime, long endtime);

    long getfirstdataupdated_applaunchcount(long starttime, long endtime);

    long getlastdataupdated_timeinterval_applaunchcount(long starttime, long endtime);

    List<AppLaunchUsageDataRoom> getallapplaunchcountrawdatalist(long starttime, long endtime);

    /**
     * Each of these four methods returns a single long for the given window.
     */
    long screen_time_notification(long starttime, long endtime);

    long unlock_count_notification(long starttime, long endtime);

    long launch_count_notification(long starttime, long endtime);

    long notification_count_notification(long starttime, long endtime);

    /**
     * WidgetService calls this with midnight today and System.currentTimeMillis().
     * WidgetProviderTest expects one row per package with usage summed, rows outside the window
     * dropped, and the most used first: chat rows of 1,800,000 and 2,100,000 ms sum to 3,900,000
     * and lead.
     */
    List<UsageDataRoom> get_most_used_app(long starttime, long endtime);
}
