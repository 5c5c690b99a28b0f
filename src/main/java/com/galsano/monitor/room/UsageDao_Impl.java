/*
 * Stores and reads device-usage records in a Room database, covering per-app screen time, unlock
 * counts, session-length unlock counts, notification records and app-launch records. The
 * constructor builds one insertion adapter per entity. Each add method pushes a whole list through
 * its adapter inside a single transaction, so a batch is stored in full or not at all. Read
 * methods bind an inclusive start_time window, run SQL through DBUtil.query and copy each cursor
 * row into an entity or into totalusage, whose mUsageTime holds whatever the query sums. Three
 * list reads return LiveData that reruns when its table changes; every other read runs on the
 * calling thread and releases its statement in finally.
 */
package com.galsano.monitor.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galsano.monitor.tables.AppLaunchUsageDataRoom;
import com.galsano.monitor.tables.NotificationUsageDataRoom;
import com.galsano.monitor.tables.SessionLengthUnlockCount;
import com.galsano.monitor.tables.UnlockCount;
import com.galsano.monitor.tables.UsageDataRoom;
import com.galsano.monitor.tables.totalusage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UsageDao against the RoomDatabase passed to the constructor. It keeps no mutable
 * state of its own: the only fields are that database and five insertion adapters, all final and
 * set once in the constructor.
 */
public final class UsageDao_Impl implements UsageDao {
  /**
   * Database behind every transaction, query and LiveData in this class. Each insertion adapter is
   * bound to this same database, so writes and reads go to the same tables.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT text and the column binding for UsageDataRoom; insert(list) binds and
   * executes that statement once per element of the list.
   */
  private final EntityInsertionAdapter<UsageDataRoom> usageDataRoomInsertionAdapter;

  /**
   * Insert statement and binding for UnlockCount rows, used only by addAllUnlockCount.
   */
  private final EntityInsertionAdapter<UnlockCount> unlockCountInsertionAdapter;

  /**
   * Insert statement and binding for SessionLengthUnlockCount rows, used only by
   * addAllUnlockCountSessionLength.
   */
  private final EntityInsertionAdapter<SessionLengthUnlockCount> sessionLengthUnlockCountInsertionAdapter;

  /**
   * Insert statement and binding for NotificationUsageDataRoom rows, used only by
   * addAllNotificationCount.
   */
  private final EntityInsertionAdapter<NotificationUsageDataRoom> notificationUsageDataRoomInsertionAdapter;

  /**
   * Insert statement and binding for AppLaunchUsageDataRoom rows, used only by
   * addAllAppLaunchCount.
   */
  private final EntityInsertionAdapter<AppLaunchUsageDataRoom> appLaunchUsageDataRoomInsertionAdapter;

  /**
   * Builds each adapter against the same db; nothing is inserted here. Every adapter pairs a
   * createQuery string with a bind method whose parameter positions must match the column list in
   * that string, so adding or reordering a column means changing both together.
   */
  public UsageDao_Impl(RoomDatabase db) {
    this.db = db;
    this.usageDataRoomInsertionAdapter = new EntityInsertionAdapter<UsageDataRoom>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on the key, or on another unique constraint,
        // replace the stored row instead of failing the batch. nullif(?, 0) turns an id of 0 into
        // NULL, so an object with id 0 gets a key chosen by SQLite when id is an integer primary
        // key, while a nonzero id overwrites the row that has it.
        return "INSERT OR REPLACE INTO `UsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsageDataRoom value) {
        // Parameter 1 is the id that nullif checks; positions 2 to 6 follow the column list above:
        // package_name, start_time, usage_time, app_name, app_category.
        stmt.bindLong(1, value.getId());
        // Strings get an explicit bindNull for null because bindString does not take null; the
        // primitive fields are bound straight through.
        if (value.mPackageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mPackageName);
        }
        stmt.bindLong(3, value.mStartTime);
        stmt.bindLong(4, value.mUsageTime);
        if (value.mAppName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mAppName);
        }
        // app_category is an int field widened to long, since SQLite integers are bound through
        // bindLong.
        stmt.bindLong(6, value.mAppCategory);
      }
    };
    this.unlockCountInsertionAdapter = new EntityInsertionAdapter<UnlockCount>(db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict and id-0-to-NULL rule as the UsageDataRoom insert, over
        // UnlockCount's five columns.
        return "INSERT OR REPLACE INTO `UnlockCount` (`id`,`start_time`,`unlock_count`,`usage_time`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockCount value) {
        // All five UnlockCount values are numeric, so no null checks are needed; positions match
        // id, start_time, unlock_count, usage_time, type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.mStartTime);
        stmt.bindLong(3, value.mUnlockCount);
        stmt.bindLong(4, value.mUsageTime);
        stmt.bindLong(5, value.mType);
      }
    };
    this.sessionLengthUnlockCountInsertionAdapter = new EntityInsertionAdapter<SessionLengthUnlockCount>(db) {
      @Override
      public String createQuery() {
        // SessionLengthUnlockCount has the same column set as UnlockCount but lives in its own
        // table, which getsessionlengthbreakdown_unlockcount counts from.
        return "INSERT OR REPLACE INTO `SessionLengthUnlockCount` (`id`,`start_time`,`unlock_count`,`usage_time`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionLengthUnlockCount value) {
        // Binding order mirrors the unlock-count adapter above; a change to the column list in
        // createQuery must be reflected here too.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.mStartTime);
        stmt.bindLong(3, value.mUnlockCount);
        stmt.bindLong(4, value.mUsageTime);
        stmt.bindLong(5, value.mType);
      }
    };
    this.notificationUsageDataRoomInsertionAdapter = new EntityInsertionAdapter<NotificationUsageDataRoom>(db) {
      @Override
      public String createQuery() {
        // Notification rows share the six-column shape of UsageDataRoom; the notification totals
        // and charts below sum their usage_time column.
        return "INSERT OR REPLACE INTO `NotificationUsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationUsageDataRoom value) {
        // Null package or app names are stored as SQL NULL and come back as null strings when
        // read.
        stmt.bindLong(1, value.getId());
        if (value.mPackageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mPackageName);
        }
        stmt.bindLong(3, value.mStartTime);
        stmt.bindLong(4, value.mUsageTime);
        if (value.mAppName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mAppName);
        }
        stmt.bindLong(6, value.mAppCategory);
      }
    };
    this.appLaunchUsageDataRoomInsertionAdapter = new EntityInsertionAdapter<AppLaunchUsageDataRoom>(db) {
      @Override
      public String createQuery() {
        // App-launch rows also use the six-column shape; the launch queries further down sum
        // usage_time from this table.
        return "INSERT OR REPLACE INTO `AppLaunchUsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLaunchUsageDataRoom value) {
        // Same binding layout as the notification adapter: id, package, start time, usage time,
        // app name, category.
        stmt.bindLong(1, value.getId());
        if (value.mPackageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mPackageName);
        }
        stmt.bindLong(3, value.mStartTime);
        stmt.bindLong(4, value.mUsageTime);
        if (value.mAppName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mAppName);
        }
        stmt.bindLong(6, value.mAppCategory);
      }
    };
  }

  /**
   * Stores a whole list of screen-time rows in one transaction: if any insert throws,
   * endTransaction runs without the success mark and every row of the batch is rolled back. An
   * empty list opens and commits a transaction with no rows. The write runs on the calling thread.
   */
  @Override
  public void addEventList(final List<UsageDataRoom> eventList) {
    // Room's check on this blocking call; it throws if the call is made inside one of Room's
    // suspending transactions.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      usageDataRoomInsertionAdapter.insert(eventList);
      // Must come after the last insert and before endTransaction; without it the finally block
      // rolls the whole batch back even when every insert succeeded.
      db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is closed on every path; it
      // commits only when marked successful above.
      db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch write as addEventList, into the UnlockCount table; rows with an id
   * already stored replace the old ones.
   */
  @Override
  public void addAllUnlockCount(final List<UnlockCount> unlockCounts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      unlockCountInsertionAdapter.insert(unlockCounts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes session-length unlock rows as one transaction; the parameter has the same name as in
   * addAllUnlockCount but the rows go to the separate SessionLengthUnlockCount table.
   */
  @Override
  public void addAllUnlockCountSessionLength(final List<SessionLengthUnlockCount> unlockCounts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      sessionLengthUnlockCountInsertionAdapter.insert(unlockCounts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Batch insert of notification rows in one transaction; a failure part way through leaves none
   * of the list stored.
   */
  @Override
  public void addAllNotificationCount(final List<NotificationUsageDataRoom> eventList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      notificationUsageDataRoomInsertionAdapter.insert(eventList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Batch insert of app-launch rows in one transaction, with the same replace-on-conflict rule for
   * matching ids.
   */
  @Override
  public void addAllAppLaunchCount(final List<AppLaunchUsageDataRoom> eventList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      appLaunchUsageDataRoomInsertionAdapter.insert(eventList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Gives per-app screen-time totals for the window as LiveData, largest total first. The query is
   * bound once here; the Callable runs it again on Room's background executor each time the
   * usagedataroom table is invalidated while the LiveData is active, so observers get a fresh list
   * after inserts into that table.
   */
  @Override
  public LiveData<List<UsageDataRoom>> getapplistlivedata(final long starttime, final long endtime) {
    // Grouping by package_name sums usage_time per app; id, app_name, app_category and start_time
    // are bare columns, so SQLite fills them from one row of each group. ORDER BY usage_time
    // resolves to the summed alias. Example: two rows for one package with 30000 and 12000 in the
    // window give one item with mUsageTime 42000. Both window ends are inclusive.
    final String _sql = "SELECT id,app_name,app_category,package_name,sum(usage_time) as usage_time,start_time from usagedataroom where start_time>=? and start_time<=? group by package_name order by usage_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    // Passing the table name registers this query for invalidation on that table; false means the
    // Callable is not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"usagedataroom"}, false, new Callable<List<UsageDataRoom>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UsageDataRoom> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because the Callable runs on Room's
        // executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Capacity from getCount avoids regrowth; an empty window yields an empty list, not
          // null.
          final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsageDataRoom _item;
            _item = new UsageDataRoom();
            final int _tmpId;
            // Columns are read by position, matching the explicit SELECT list: 0 id, 1 app_name, 2
            // app_category, 3 package_name, 4 summed usage_time, 5 start_time. Changing the SELECT
            // order without changing these reads puts values in the wrong fields.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpMAppName;
            if (_cursor.isNull(1)) {
              _tmpMAppName = null;
            } else {
              _tmpMAppName = _cursor.getString(1);
            }
            _item.mAppName = _tmpMAppName;
            final int _tmpMAppCategory;
            _tmpMAppCategory = _cursor.getInt(2);
            _item.mAppCategory = _tmpMAppCategory;
            final String _tmpMPackageName;
            if (_cursor.isNull(3)) {
              _tmpMPackageName = null;
            } else {
              _tmpMPackageName = _cursor.getString(3);
            }
            _item.mPackageName = _tmpMPackageName;
            final long _tmpMUsageTime;
            _tmpMUsageTime = _cursor.getLong(4);
            _item.mUsageTime = _tmpMUsageTime;
            final long _tmpMStartTime;
            _tmpMStartTime = _cursor.getLong(5);
            _item.mStartTime = _tmpMStartTime;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Latest start_time in the whole usagedataroom table, with no window. An empty table gives MAX =
   * NULL in a single row, which Android's SQLite cursor reads as 0, so callers see 0 rather than
   * an exception.
   */
  @Override
  public long getlastdataupdated() {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM usagedataroom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always yields one row in SQLite, so this branch is the one
      // normally taken; the zero fallback only covers a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Daily screen-time totals across all stored rows, one totalusage per local calendar day, with
   * mFormatedDate holding the day label and mUsageTime that day's sum.
   */
  @Override
  public List<totalusage> gettotalusageforchartday_screentime() {
    // start_time is taken as milliseconds: integer division by 1000 gives Unix seconds, e.g.
    // 5400999 becomes 5400, and 'localtime' shifts to the device zone before formatting.
    // Day-month-year strings do not sort in time order, so rows are ordered by start_time, a bare
    // column taken from one row of each day group.
    final String _sql = "SELECT id,strftime('%d-%m-%Y', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from usagedataroom group by formatted_date order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Results map by position: 0 id, 1 formatted date, 2 summed usage_time, 3 start_time.
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Screen time per hour of day within the window, one item per hour that has rows; hours with no
   * rows are absent, so a caller drawing 24 bars must fill the gaps itself.
   */
  @Override
  public List<totalusage> gettotalusageforcharthour_screentime(final long starttime, final long endtime) {
    // '%H' yields a two-digit hour from "00" to "23", so ordering by the string matches numeric
    // order. A window longer than a day folds the same hour from different days into one group.
    // Example: 5400000 ms becomes 5400 s, ninety minutes past the epoch, and is grouped under that
    // instant's local hour.
    final String _sql = "SELECT id,strftime('%H', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from usagedataroom where start_time>=? and start_time<=? group by formatted_date order by formatted_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total screen time across all apps inside the window. With no matching rows SUM is NULL and the
   * method returns 0.
   */
  @Override
  public long gettotalusagefromto_screentime(final long starttime, final long endtime) {
    // No GROUP BY, so the cursor holds exactly one row carrying the sum.
    final String _sql = "SELECT sum(usage_time) from usagedataroom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Earliest start_time inside the window, or 0 when the window has no rows, because MIN over no
   * rows is NULL.
   */
  @Override
  public long getfirstdataupdated(final long starttime, final long endtime) {
    // The alias lastbackuptimestamp is never looked up; the value is read from column 0.
    final String _sql = "SELECT MIN(start_time) as lastbackuptimestamp FROM usagedataroom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest start_time inside the window, 0 when none match; with getfirstdataupdated it gives the
   * span of stored data within a range.
   */
  @Override
  public long getlastdataupdated_timeinterval(final long starttime, final long endtime) {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM usagedataroom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Individual screen-time rows for one package in the window, newest first, skipping rows whose
   * usage_time is below 1000. A null pkgname binds NULL, and package_name = NULL matches no row in
   * SQL, so the list then comes back empty.
   */
  @Override
  public List<UsageDataRoom> gettimeline_screentime(final long starttime, final long endtime,
      final String pkgname) {
    // SELECT * returns columns in table order, so the reads below look each column up by name
    // instead of by position.
    final String _sql = "SELECT * from UsageDataRoom Where start_time>=? and start_time<=? and package_name=? and usage_time>=1000 order by start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    _argIndex = 3;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Throws if the cursor lacks a column, so a schema mismatch shows up at once rather than as
      // a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "app_category");
      final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageDataRoom _item;
        _item = new UsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.mStartTime = _tmpMStartTime;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.mUsageTime = _tmpMUsageTime;
        final String _tmpMAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.mAppCategory = _tmpMAppCategory;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All screen-time rows in the window, oldest first, each copied whole; nothing is grouped or
   * filtered beyond the start_time bounds.
   */
  @Override
  public List<UsageDataRoom> getallscreentimerawdatalist(final long starttime, final long endtime) {
    // USAGEDATAROOM names the same table as usagedataroom, since SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * from USAGEDATAROOM where start_time>=? and start_time<=? order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "app_category");
      final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageDataRoom _item;
        _item = new UsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.mStartTime = _tmpMStartTime;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.mUsageTime = _tmpMUsageTime;
        final String _tmpMAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.mAppCategory = _tmpMAppCategory;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Screen-time totals per app category within the window, largest first. Each item carries its
   * category and summed usage_time; its id, package_name and app_name come from one row of that
   * category chosen by SQLite.
   */
  @Override
  public List<UsageDataRoom> getCategorylist(final long starttime, final long endtime) {
    // Example: category 3 with rows of 20000 and 5000 and category 1 with one row of 40000 yield
    // two items, category 1 first with 40000, then category 3 with 25000.
    final String _sql = "SELECT id,app_name,app_category,package_name,sum(usage_time) as usage_time,start_time from usagedataroom where start_time>=? and start_time<=? group by app_category order by usage_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageDataRoom _item;
        _item = new UsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMAppName;
        if (_cursor.isNull(1)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(1);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(2);
        _item.mAppCategory = _tmpMAppCategory;
        final String _tmpMPackageName;
        if (_cursor.isNull(3)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(3);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(4);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(5);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-app totals restricted to one category within the window, largest first; same row shape as
   * getCategorylist, but one item per package.
   */
  @Override
  public List<UsageDataRoom> getusagelist_per_category(final long starttime, final long endtime,
      final int category) {
    // The category filter applies before grouping, so each package's sum counts only its rows
    // tagged with that category.
    final String _sql = "SELECT id,app_name,app_category,package_name,sum(usage_time) as usage_time,start_time from usagedataroom where start_time>=? and start_time<=? and app_category =? group by package_name order by usage_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    _argIndex = 3;
    // The int category is widened to long for binding, matching how the adapters store
    // app_category.
    _statement.bindLong(_argIndex, category);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageDataRoom _item;
        _item = new UsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMAppName;
        if (_cursor.isNull(1)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(1);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(2);
        _item.mAppCategory = _tmpMAppCategory;
        final String _tmpMPackageName;
        if (_cursor.isNull(3)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(3);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(4);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(5);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sum of unlock_count in the window from the UnlockCount table; 0 when nothing matches.
   */
  @Override
  public long gettotalusagefromto_unlockcount(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(unlock_count) FROM unlockcount where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Earliest unlock-count start_time within the window, 0 when the window is empty.
   */
  @Override
  public long getfirstdataupdated_unlockcount(final long starttime, final long endtime) {
    final String _sql = "SELECT MIN(start_time) as lastbackuptimestamp FROM unlockcount where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest start_time over the whole SessionLengthUnlockCount table, with no window; 0 for an
   * empty table.
   */
  @Override
  public long getlastdataupdatedsessionlength_unlockcount() {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM SessionLengthUnlockCount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest unlock-count start_time inside the window; 0 when no row matches.
   */
  @Override
  public long getlastdataupdatedtimeinterval_from_to_unlockcount(final long starttime,
      final long endtime) {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM unlockcount where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Daily unlock totals for charting: unlock_count is summed but aliased usage_time, so the sum
   * lands in totalusage.mUsageTime, the same field the screen-time charts fill.
   */
  @Override
  public List<totalusage> getunlockforchartday_unlockcount() {
    // Day grouping and start_time ordering work as in the screen-time day chart; only the table
    // and the summed column differ.
    final String _sql = "SELECT id,strftime('%d-%m-%Y', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(unlock_count) as usage_time,start_time from UnlockCount group by formatted_date order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlocks per local hour of day within the window, ordered "00" to "23"; hours with no unlock
   * rows are missing from the list.
   */
  @Override
  public List<totalusage> getunlockforcharthour_unlock(final long starttime, final long endtime) {
    final String _sql = "SELECT id,strftime('%H', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(unlock_count) as usage_time,start_time from UnlockCount where start_time>=? and start_time<=?  group by formatted_date order by formatted_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts session-length rows in the window whose usage_time lies between start_session_time and
   * end_time_time, both bounds inclusive. Example: bounds 0 and 60000 count every row with
   * usage_time from 0 through 60000, so two ranges sharing an edge value both count a row sitting
   * exactly on that edge.
   */
  @Override
  public int getsessionlengthbreakdown_unlockcount(final long starttime, final long endtime,
      final long start_session_time, final long end_time_time) {
    // count(unlock_count) counts rows whose unlock_count is not NULL, not the sum of their values.
    final String _sql = "SELECT  count(unlock_count) from SessionLengthUnlockCount where start_time>=? and start_time<=? and usage_time>=? and usage_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start_session_time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end_time_time);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT always returns a number, so this read does not meet NULL; the 0 fallback only
        // covers a cursor with no row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every unlock-count row in the window, oldest first, with all five columns copied by name.
   */
  @Override
  public List<UnlockCount> getallunlockcountrawdatalist(final long starttime, final long endtime) {
    // Column lookups below go by name because SELECT * follows the table's column order.
    final String _sql = "SELECT * from unlockcount where start_time>=? and start_time<=? order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfUnlockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_count");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<UnlockCount> _result = new ArrayList<UnlockCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnlockCount _item;
        _item = new UnlockCount();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.mStartTime = _tmpMStartTime;
        final int _tmpMUnlockCount;
        _tmpMUnlockCount = _cursor.getInt(_cursorIndexOfUnlockCount);
        _item.mUnlockCount = _tmpMUnlockCount;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.mUsageTime = _tmpMUsageTime;
        final int _tmpMType;
        _tmpMType = _cursor.getInt(_cursorIndexOfType);
        _item.mType = _tmpMType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-app notification totals for the window as LiveData, largest first; it reruns whenever
   * NotificationUsageDataRoom is invalidated while observed. Grouping, bare columns and ordering
   * behave as in getapplistlivedata.
   */
  @Override
  public LiveData<List<NotificationUsageDataRoom>> getnotificationapplistlivedata(final long starttime,
      final long endtime) {
    final String _sql = "SELECT id,app_name,app_category,package_name,sum(usage_time) as usage_time,start_time from NotificationUsageDataRoom where start_time>=? and start_time<=? group by package_name order by usage_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    // Only writes to NotificationUsageDataRoom trigger a rerun; inserts into the other tables do
    // not refresh this list.
    return db.getInvalidationTracker().createLiveData(new String[]{"NotificationUsageDataRoom"}, false, new Callable<List<NotificationUsageDataRoom>>() {
      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since each rerun reuses the same bound
        // statement.
        _statement.release();
      }

      @Override
      public List<NotificationUsageDataRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<NotificationUsageDataRoom> _result = new ArrayList<NotificationUsageDataRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationUsageDataRoom _item;
            _item = new NotificationUsageDataRoom();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpMAppName;
            if (_cursor.isNull(1)) {
              _tmpMAppName = null;
            } else {
              _tmpMAppName = _cursor.getString(1);
            }
            _item.mAppName = _tmpMAppName;
            final int _tmpMAppCategory;
            _tmpMAppCategory = _cursor.getInt(2);
            _item.mAppCategory = _tmpMAppCategory;
            final String _tmpMPackageName;
            if (_cursor.isNull(3)) {
              _tmpMPackageName = null;
            } else {
              _tmpMPackageName = _cursor.getString(3);
            }
            _item.mPackageName = _tmpMPackageName;
            final long _tmpMUsageTime;
            _tmpMUsageTime = _cursor.getLong(4);
            _item.mUsageTime = _tmpMUsageTime;
            final long _tmpMStartTime;
            _tmpMStartTime = _cursor.getLong(5);
            _item.mStartTime = _tmpMStartTime;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Daily notification totals over the whole table for charting, ordered by a start_time taken
   * from each day group.
   */
  @Override
  public List<totalusage> gettotalusageforchartday_notificationcount() {
    final String _sql = "SELECT id,strftime('%d-%m-%Y', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from NotificationUsageDataRoom group by formatted_date order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Notification totals per local hour of day within the window, ordered "00" to "23"; hours
   * without rows are absent.
   */
  @Override
  public List<totalusage> gettotalusageforcharthour_notificationcount(final long starttime,
      final long endtime) {
    final String _sql = "SELECT id,strftime('%H', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from NotificationUsageDataRoom where start_time>=? and start_time<=? group by formatted_date order by formatted_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Total notification usage_time in the window; SUM over no rows is NULL, read as 0.
   */
  @Override
  public long gettotalusagefromto_notificationcount(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(usage_time) from NotificationUsageDataRoom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Earliest notification start_time in the window, 0 when the window is empty.
   */
  @Override
  public long getfirstdataupdated_notificationcount(final long starttime, final long endtime) {
    final String _sql = "SELECT MIN(start_time) as lastbackuptimestamp FROM NotificationUsageDataRoom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest notification start_time in the window, 0 when the window is empty.
   */
  @Override
  public long getlastdataupdated_timeinterval_notificationcount(final long starttime,
      final long endtime) {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM NotificationUsageDataRoom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Raw notification rows in the window, oldest first, mapped by column name.
   */
  @Override
  public List<NotificationUsageDataRoom> getallnotificationcountrawdatalist(final long starttime,
      final long endtime) {
    final String _sql = "SELECT * from notificationusagedataroom where start_time>=? and start_time<=? order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "app_category");
      final List<NotificationUsageDataRoom> _result = new ArrayList<NotificationUsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationUsageDataRoom _item;
        _item = new NotificationUsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.mStartTime = _tmpMStartTime;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.mUsageTime = _tmpMUsageTime;
        final String _tmpMAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.mAppCategory = _tmpMAppCategory;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * App-launch totals per package for the window as LiveData, largest first; it reruns when
   * AppLaunchUsageDataRoom is invalidated while observed.
   */
  @Override
  public LiveData<List<AppLaunchUsageDataRoom>> getapplaunchapplistlivedata(final long starttime,
      final long endtime) {
    final String _sql = "SELECT id,app_name,app_category,package_name,sum(usage_time) as usage_time,start_time from AppLaunchUsageDataRoom where start_time>=? and start_time<=? group by package_name order by usage_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    // Observes only the app-launch table, so writes to other tables leave this list as it is.
    return db.getInvalidationTracker().createLiveData(new String[]{"AppLaunchUsageDataRoom"}, false, new Callable<List<AppLaunchUsageDataRoom>>() {
      @Override
      protected void finalize() {
        // The statement outlives each call() because reruns reuse it; it is returned when the
        // Callable is collected.
        _statement.release();
      }

      @Override
      public List<AppLaunchUsageDataRoom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<AppLaunchUsageDataRoom> _result = new ArrayList<AppLaunchUsageDataRoom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppLaunchUsageDataRoom _item;
            _item = new AppLaunchUsageDataRoom();
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpMAppName;
            if (_cursor.isNull(1)) {
              _tmpMAppName = null;
            } else {
              _tmpMAppName = _cursor.getString(1);
            }
            _item.mAppName = _tmpMAppName;
            final int _tmpMAppCategory;
            _tmpMAppCategory = _cursor.getInt(2);
            _item.mAppCategory = _tmpMAppCategory;
            final String _tmpMPackageName;
            if (_cursor.isNull(3)) {
              _tmpMPackageName = null;
            } else {
              _tmpMPackageName = _cursor.getString(3);
            }
            _item.mPackageName = _tmpMPackageName;
            final long _tmpMUsageTime;
            _tmpMUsageTime = _cursor.getLong(4);
            _item.mUsageTime = _tmpMUsageTime;
            final long _tmpMStartTime;
            _tmpMStartTime = _cursor.getLong(5);
            _item.mStartTime = _tmpMStartTime;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Daily app-launch totals over the whole table for charting, ordered by a start_time taken from
   * each day group.
   */
  @Override
  public List<totalusage> gettotalusageforchartday_applaunchcount() {
    final String _sql = "SELECT id,strftime('%d-%m-%Y', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from AppLaunchUsageDataRoom group by formatted_date order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * App-launch totals per local hour in the window, ordered "00" to "23"; hours without rows are
   * absent.
   */
  @Override
  public List<totalusage> gettotalusageforcharthour_applaunchcount(final long starttime,
      final long endtime) {
    final String _sql = "SELECT id,strftime('%H', start_time / 1000, 'unixepoch','localtime') as formatted_date,sum(usage_time) as usage_time,start_time from AppLaunchUsageDataRoom where start_time>=? and start_time<=? group by formatted_date order by formatted_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<totalusage> _result = new ArrayList<totalusage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final totalusage _item;
        _item = new totalusage();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpMFormatedDate;
        if (_cursor.isNull(1)) {
          _tmpMFormatedDate = null;
        } else {
          _tmpMFormatedDate = _cursor.getString(1);
        }
        _item.mFormatedDate = _tmpMFormatedDate;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(3);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sum of app-launch usage_time in the window, 0 when empty.
   */
  @Override
  public long gettotalusagefromto_applaunchcount(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(usage_time) from AppLaunchUsageDataRoom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Earliest app-launch start_time in the window, 0 when empty.
   */
  @Override
  public long getfirstdataupdated_applaunchcount(final long starttime, final long endtime) {
    final String _sql = "SELECT MIN(start_time) as lastbackuptimestamp FROM AppLaunchUsageDataRoom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest app-launch start_time in the window, 0 when empty.
   */
  @Override
  public long getlastdataupdated_timeinterval_applaunchcount(final long starttime,
      final long endtime) {
    final String _sql = "SELECT MAX(start_time) as lastbackuptimestamp FROM AppLaunchUsageDataRoom where start_time>=? and start_time<=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Raw app-launch rows in the window, oldest first, mapped by column name.
   */
  @Override
  public List<AppLaunchUsageDataRoom> getallapplaunchcountrawdatalist(final long starttime,
      final long endtime) {
    final String _sql = "SELECT * from AppLaunchUsageDataRoom where start_time>=? and start_time<=? order by start_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_time");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "app_category");
      final List<AppLaunchUsageDataRoom> _result = new ArrayList<AppLaunchUsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppLaunchUsageDataRoom _item;
        _item = new AppLaunchUsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.mPackageName = _tmpMPackageName;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.mStartTime = _tmpMStartTime;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.mUsageTime = _tmpMUsageTime;
        final String _tmpMAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.mAppName = _tmpMAppName;
        final int _tmpMAppCategory;
        _tmpMAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.mAppCategory = _tmpMAppCategory;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as gettotalusagefromto_screentime: summed usage_time from usagedataroom
   * within the window, 0 when empty.
   */
  @Override
  public long screen_time_notification(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(usage_time) from usagedataroom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as gettotalusagefromto_unlockcount: summed unlock_count within the window,
   * 0 when empty.
   */
  @Override
  public long unlock_count_notification(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(unlock_count) from unlockcount where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summed usage_time from the app-launch table within the window, the same result as
   * gettotalusagefromto_applaunchcount.
   */
  @Override
  public long launch_count_notification(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(usage_time) from applaunchusagedataroom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Summed usage_time from the notification table within the window, the same result as
   * gettotalusagefromto_notificationcount.
   */
  @Override
  public long notification_count_notification(final long starttime, final long endtime) {
    final String _sql = "SELECT sum(usage_time) from notificationusagedataroom where start_time>=? and start_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-app screen-time totals in the window, largest first, as a one-shot list on the calling
   * thread rather than LiveData; the first item is the app with the largest sum, and an empty
   * window gives an empty list.
   */
  @Override
  public List<UsageDataRoom> get_most_used_app(final long starttime, final long endtime) {
    // The SELECT order differs from getapplistlivedata, so the positional reads below differ too:
    // 0 id, 1 app_category, 2 summed usage_time, 3 package_name, 4 app_name, 5 start_time.
    final String _sql = "SELECT id,app_category,sum(usage_time) as usage_time,package_name,app_name,start_time from usagedataroom where start_time>=? and start_time<=? group by package_name order by usage_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endtime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<UsageDataRoom> _result = new ArrayList<UsageDataRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageDataRoom _item;
        _item = new UsageDataRoom();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpMAppCategory;
        // Position 1 is the category here, not app_name as in the other grouped queries; reusing
        // their mapping would put values in the wrong fields.
        _tmpMAppCategory = _cursor.getInt(1);
        _item.mAppCategory = _tmpMAppCategory;
        final long _tmpMUsageTime;
        _tmpMUsageTime = _cursor.getLong(2);
        _item.mUsageTime = _tmpMUsageTime;
        final String _tmpMPackageName;
        if (_cursor.isNull(3)) {
          _tmpMPackageName = null;
        } else {
          _tmpMPackageName = _cursor.getString(3);
        }
        _item.mPackageName = _tmpMPackageName;
        final String _tmpMAppName;
        if (_cursor.isNull(4)) {
          _tmpMAppName = null;
        } else {
          _tmpMAppName = _cursor.getString(4);
        }
        _item.mAppName = _tmpMAppName;
        final long _tmpMStartTime;
        _tmpMStartTime = _cursor.getLong(5);
        _item.mStartTime = _tmpMStartTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps to a primitive or a String, so this DAO needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
