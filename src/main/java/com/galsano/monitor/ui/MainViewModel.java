/*
 * Holds one LiveData usage list for the screen that owns it, built by a MainRepository for a time
 * range and feature type. Callers must call init before any getter, and then read only the getter
 * matching the featuretype they passed. The other two getters return null.
 */
package com.galsano.monitor.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UsageDataRoom;

import java.util.List;

public class MainViewModel extends AndroidViewModel {

    private Application application;
    private LiveData<List<UsageDataRoom>> UsageList;
    private LiveData<List<NotificationUsageDataRoom>> notificationUsageList;
    private LiveData<List<AppLaunchUsageDataRoom>> applaunchUsageList;
    private MainRepository mainRepository;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // Kept so init can build a MainRepository, which needs an Application to open the Room
        // database.
        this.application = application;
    }

    /**
     * Each call builds a new repository and replaces the matching list. Callers that observed the
     * previous LiveData must observe the new one to see the new range. featuretype must be
     * non-null.
     */
    public void init(Long starttime, Long endtime,String featuretype) {

        mainRepository = new MainRepository(application, starttime, endtime, featuretype);
        // The branches mirror MainRepository's, so the list copied here is the only one that
        // repository filled.
        if(featuretype.equals("screentime")) {
            UsageList = mainRepository.getAllUsageList();
        }else if (featuretype.equals("notificationcount")){
            notificationUsageList = mainRepository.getAllNotificationUsageList();
        }else if (featuretype.equals("applaunchcount")){
            applaunchUsageList = mainRepository.getAllAppLaunchUsageList();
        }

    }

    public LiveData<List<UsageDataRoom>> getAllUsageData() {

        return UsageList;
    }

    public LiveData<List<NotificationUsageDataRoom>> getAllNotificationUsageData() {

        return notificationUsageList;
    }

    public LiveData<List<AppLaunchUsageDataRoom>> getAllAppLaunchUsageData() {

        return applaunchUsageList;
    }


}
