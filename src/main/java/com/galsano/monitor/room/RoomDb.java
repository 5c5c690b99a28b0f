/*
 * Declares the Room database over five usage tables and hands out a single, lazily built instance
 * that every caller shares.
 */
package com.galsano.monitor.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.SessionLengthUnlockCount;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;

@Database(entities = {UsageDataRoom.class, UnlockCount.class, SessionLengthUnlockCount.class,
        NotificationUsageDataRoom.class, AppLaunchUsageDataRoom.class}, version = 1, exportSchema = false)
public abstract class RoomDb extends RoomDatabase {
    private static RoomDb roomDb;

    public abstract UsageDao usageDao();

    /**
     * One database for the process. ScreenTimeLine and CategoryActivity query on the main thread.
     */
    public static synchronized RoomDb getRoomDb(Context context) {
        // synchronized keeps two simultaneous first calls from building two instances. The
        // application context is used so the database does not hold on to the caller's activity.
        if (roomDb == null) {
            // allowMainThreadQueries is also what lets the fragments' loadData and
            // DailyUsageReceiver query the database directly.
            roomDb = Room.databaseBuilder(context.getApplicationContext(), RoomDb.class, "usage_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return roomDb;
    }
}
