/*
 * Room entity for the UnlockCount table, with the same shape as the session table: a start time,
 * an unlock count, a usage time and an int type per row. It implements Serializable so instances
 * can go through Java serialization. Fields are public for Room and mirrored by getters, setters
 * and an all-fields constructor.
 */
package com.galsano.monitor.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The table is keyed on an id that SQLite assigns, so two unlocks with the same start time are two
 * rows.
 */
@Entity(tableName = "UnlockCount")
public class UnlockCount implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "start_time")
    public long mStartTime;
    /**
     * Defaults to 0 in the schema when an insert omits the column; a Java object built here also
     * starts at 0.
     */
    @ColumnInfo(name = "unlock_count", defaultValue = "0")
    public int mUnlockCount;
    @ColumnInfo(name = "usage_time")
    public long mUsageTime;
    // The type column is read into mType.
    @ColumnInfo(name = "type")
    public int mType;

    // Default public constructor
    public UnlockCount() {}

    /**
     * Copies every argument, including id. Passing 0 keeps generated keys, while a nonzero id is
     * stored as given.
     */
    public UnlockCount(int id, long mStartTime, int mUnlockCount, long mUsageTime, int mType) {
        this.id = id;
        this.mStartTime = mStartTime;
        this.mUnlockCount = mUnlockCount;
        this.mUsageTime = mUsageTime;
        this.mType = mType;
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

    public int getmUnlockCount() {
        return mUnlockCount;
    }

    public void setmUnlockCount(int mUnlockCount) {
        this.mUnlockCount = mUnlockCount;
    }

    public long getmUsageTime() {
        return mUsageTime;
    }

    public void setmUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }



}
