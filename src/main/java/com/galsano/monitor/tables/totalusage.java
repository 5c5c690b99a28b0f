/*
 * Room entity for the total_usage table, holding a start time, a summed value and a preformatted
 * date string per row under a generated id. An all-fields constructor and getters and setters are
 * provided alongside the public fields that Room maps.
 */
package com.galsano.monitor.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "total_usage")
public class totalusage {
    /**
     * Private, so Room accesses it through getId and setId. 0 on a new object lets SQLite assign
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "start_time")
    public long mStartTime;
    /**
     * Read from the usage_time column: the summed usage (or count) of the row's hour or day.
     */
    @ColumnInfo(name = "usage_time")
    public long mUsageTime;
    /**
     * Stored as text exactly as given, separate from the numeric start time, so the two can differ
     * if set independently.
     */
    @ColumnInfo(name = "formatted_date")
    public String mFormatedDate;

    public totalusage() {
    }

    /**
     * Sets every field, including id. A nonzero id is inserted as that row's key instead of a
     * generated one.
     */
    public totalusage(int id, long mStartTime, long mUsageTime, String mFormatedDate) {
        this.id = id;
        this.mStartTime = mStartTime;
        this.mUsageTime = mUsageTime;
        this.mFormatedDate = mFormatedDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    @Ignore
    public String getmFormatedDate() {
        return mFormatedDate;
    }

    public void setmFormatedDate(String mFormatedDate) {
        this.mFormatedDate = mFormatedDate;
    }
}
