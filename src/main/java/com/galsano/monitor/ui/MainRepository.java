/*
 * Gives the UI LiveData lists of usage rows between two timestamps, read from the Room DAO. The
 * featuretype string picks one query in the constructor: screen time, notification counts or app
 * launch counts. Only that list is filled, and the getters simply hand back whichever field was
 * set.
 */
package com.galsano.monitor.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.galsano.monitor.room.RoomDb;
import com.galsano.monitor.room.UsageDao;
import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UsageDataRoom;

import java.util.List;

public class MainRepository {

    public UsageDao usageDao;
    public LiveData<List<UsageDataRoom>> usageList;
    public LiveData<List<NotificationUsageDataRoom>> NotificationusageList;
    public LiveData<List<AppLaunchUsageDataRoom>> ApplaunchusageList;


    /**
     * featuretype must be non-null because equals is called on it. An unrecognised value runs no
     * query, so all three getters return null.
     */
    public MainRepository(Application application, Long starttime, Long endtime, String featuretype) {

        RoomDb roomDb = RoomDb.getRoomDb(application);
        usageDao = roomDb.usageDao();

        // Only the matching list is loaded; for "screentime", the notification and app launch
        // fields stay null.
        if (featuretype.equals("screentime")) {
            usageList = usageDao.getapplistlivedata(starttime, endtime);
        }else if(featuretype.equals("notificationcount")){
            NotificationusageList = usageDao.getnotificationapplistlivedata(starttime, endtime);
        }else if(featuretype.equals("applaunchcount")){
            ApplaunchusageList = usageDao.getapplaunchapplistlivedata(starttime,endtime);
        }

    }

    public LiveData<List<UsageDataRoom>> getAllUsageList() {

        return usageList;
    }

    public LiveData<List<NotificationUsageDataRoom>> getAllNotificationUsageList() {

        return NotificationusageList;
    }

    public LiveData<List<AppLaunchUsageDataRoom>> getAllAppLaunchUsageList() {

        return ApplaunchusageList;
    }


}
