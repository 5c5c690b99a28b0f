/*
 * Room entity for the NotificationUsageDataRoom table, holding per-package name, category, start
 * time and usage time under an id that SQLite generates. It also supplies a DiffUtil callback for
 * list adapters. Both equals and the callback's identity check use the package name alone. As a
 * result, one app's row stands for the same list item however its numbers change.
 */
package com.galsano.monitor.tables;

import androidx.recyclerview.widget.DiffUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "NotificationUsageDataRoom")
public class NotificationUsageDataRoom {

    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "package_name")
    public String mPackageName;
    /**
     * The schema default of 0 applies to inserts that leave the column out. Objects built here
     * already hold 0 in the long fields.
     */
    @ColumnInfo(name = "start_time",defaultValue = "0")
    public long mStartTime;
    @ColumnInfo(name = "usage_time",defaultValue = "0")
    public long mUsageTime;
    @ColumnInfo(name = "app_name")
    public String mAppName;
    @ColumnInfo(name = "app_category")
    public int mAppCategory;


    public NotificationUsageDataRoom() {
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
        if (obj instanceof NotificationUsageDataRoom && Objects.equals(((NotificationUsageDataRoom)obj).mPackageName, this.mPackageName)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mPackageName);
    }

    /**
     * Shared static callback, so every adapter using it diffs lists of these rows by package name.
     */
    public static final DiffUtil.ItemCallback<NotificationUsageDataRoom> DIFF_CALLBACK = new DiffUtil.ItemCallback<NotificationUsageDataRoom>() {
        @Override
        public boolean areItemsTheSame(NotificationUsageDataRoom oldItem, NotificationUsageDataRoom newItem) {
            // Identity is the package name, so an app keeps its list position across reloads even
            // if its row id differs.
            return Objects.equals(oldItem.mPackageName, newItem.mPackageName);
        }

        @Override
        public boolean areContentsTheSame(NotificationUsageDataRoom oldItem, NotificationUsageDataRoom newItem) {
            // equals compares only the package name as well. This therefore returns true whenever
            // areItemsTheSame does, and a changed usage time alone is not reported as a content
            // change.
            return oldItem.equals(newItem);
        }
    };

}
