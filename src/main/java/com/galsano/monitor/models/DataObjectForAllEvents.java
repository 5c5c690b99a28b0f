/*
 * Bundles four lists of table rows so they travel together as one result. Each getter returns
 * whatever list was last stored, and each setter stores the reference it is given.
 */
package com.galsano.monitor.models;

import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows DataManager reads from one window of usage events. The lists are empty until set.
 */
public class DataObjectForAllEvents {
    /**
     * These start as empty ArrayLists, so a reader never gets null unless a setter was handed
     * null. In that case null is stored and returned as is.
     */
    private List<UsageDataRoom> appUsage = new ArrayList<>();
    private List<UnlockCount> unlockCounts = new ArrayList<>();
    private List<NotificationUsageDataRoom> notificationUsageDataRoomList = new ArrayList<>();
    private List<AppLaunchUsageDataRoom> applaunchUsageDataRoomList = new ArrayList<>();

    public List<UsageDataRoom> getAppUsage() {
        return appUsage;
    }

    /**
     * The list passed in is kept, not copied, so later changes the caller makes to it show through
     * the getter.
     */
    public void setAppUsage(List<UsageDataRoom> appUsage) {
        this.appUsage = appUsage;
    }

    public List<UnlockCount> getUnlockCounts() {
        return unlockCounts;
    }

    public void setUnlockCounts(List<UnlockCount> unlockCounts) {
        this.unlockCounts = unlockCounts;
    }

    public List<NotificationUsageDataRoom> getNotificationUsageDataRoomList() {
        return notificationUsageDataRoomList;
    }

    public void setNotificationUsageDataRoomList(List<NotificationUsageDataRoom> notificationUsageDataRoomList) {
        this.notificationUsageDataRoomList = notificationUsageDataRoomList;
    }

    public List<AppLaunchUsageDataRoom> getApplaunchUsageDataRoomList() {
        return applaunchUsageDataRoomList;
    }

    public void setApplaunchUsageDataRoomList(List<AppLaunchUsageDataRoom> applaunchUsageDataRoomList) {
        this.applaunchUsageDataRoomList = applaunchUsageDataRoomList;
    }
}
