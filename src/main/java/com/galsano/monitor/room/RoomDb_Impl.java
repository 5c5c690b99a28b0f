/*
 * Builds the SQLite database behind RoomDb by hand. createOpenHelper gives RoomOpenHelper a
 * delegate that creates the five usage tables plus room_master_table and stores the identity hash
 * there. On open, the delegate records the database and starts invalidation tracking. TABLES is
 * the shared list of table names that dropAllTables, clearAllTables and the InvalidationTracker
 * all loop over, so a new table needs an entry there as well as a CREATE statement. usageDao
 * lazily builds one UsageDao_Impl per database instance.
 */
package com.galsano.monitor.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler generates, since UsageDao_Impl is checked in and the
 * compiler does not run. The tables carry the names and columns UsageDao_Impl's SQL uses.
 */
public final class RoomDb_Impl extends RoomDb {
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper as both the identity
     * and the legacy hash. RoomOpenHelper compares the stored value with these on open, so
     * changing this string makes an existing database file fail that check.
     */
    private static final String IDENTITY_HASH = "galsano-monitor-v1";
    private static final String[] TABLES = {"UsageDataRoom", "UnlockCount", "SessionLengthUnlockCount",
            "NotificationUsageDataRoom", "AppLaunchUsageDataRoom"};

    private volatile UsageDao _usageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version RoomOpenHelper compares with the version stored in the
        // file when it decides between creating, opening and migrating.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `UsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `unlock_count` INTEGER NOT NULL DEFAULT 0, `usage_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SessionLengthUnlockCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `unlock_count` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationUsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL DEFAULT 0, `usage_time` INTEGER NOT NULL DEFAULT 0, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppLaunchUsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity row is written in the same pass that creates the tables, so a
                // freshly created file already passes the hash check on its first open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the database destructively, and then calls
                // createAllTables. room_master_table is left out here because createAllTables
                // rewrites it with INSERT OR REPLACE.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database on RoomDatabase, then installs the invalidation
                // tracker on it, which watches the five names in TABLES.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts any schema without reading the tables, so a column mismatch with
                // UsageDao_Impl's SQL shows up only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no view-to-table mappings; the tracker watches only the
        // five names in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM
        // below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes commit together or not at all.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction whether or not the deletes committed. A FULL checkpoint
            // moves the write-ahead log into the main file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UsageDao usageDao() {
        // Double-checked locking: once the DAO exists, the volatile read skips the lock, and the
        // second check under the lock keeps two threads from each building one.
        if (_usageDao != null) {
            return _usageDao;
        }
        synchronized (this) {
            if (_usageDao == null) {
                _usageDao = new UsageDao_Impl(this);
            }
            return _usageDao;
        }
    }
}
