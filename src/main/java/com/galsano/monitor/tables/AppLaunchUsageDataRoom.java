/*
 * Room entity for one row of the AppLaunchUsageDataRoom table: a package with its app name and
 * category, a start time and a usage time. SQLite assigns each row's id. Columns map straight onto
 * the public fields, which are also reachable through getters and setters. Equality and hashing
 * look only at the package name, so rows for one app from different times count as equal in sets,
 * maps and list lookups.
 */
package com.galsano.monitor.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "AppLaunchUsageDataRoom")
public class AppLaunchUsageDataRoom {
    /**
     * Private, so Room reaches it through getId and setId. A new object keeps 0, which lets SQLite
     * pick the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "package_name")
    public String mPackageName;
    @ColumnInfo(name = "start_time")
    public long mStartTime;
    @ColumnInfo(name = "usage_time")
    public long mUsageTime;
    @ColumnInfo(name = "app_name")
    public String mAppName;
    @ColumnInfo(name = "app_category")
    public int mAppCategory;


    public AppLaunchUsageDataRoom() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public long getmUsageTime() {
        return mUsageTime;
    }

    public void setmUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    public String getmAppName() {
        return mAppName;
    }

    public void setmAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public int getmAppCategory() {
        return mAppCategory;
    }

    public void setmAppCategory(int mAppCategory) {
        this.mAppCategory = mAppCategory;
    }

    @Override
    public boolean equals(Object obj) {

        if(obj == this) return true;
        // Only the package name is compared, so time, usage and category differences are ignored.
        // Two null package names also compare equal through Objects.equals.
        if (obj instanceof AppLaunchUsageDataRoom && Objects.equals(((AppLaunchUsageDataRoom)obj).mPackageName, this.mPackageName)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, keeping the two consistent. A null package
        // name hashes to 0.
        return Objects.hashCode(mPackageName);
    }

}
