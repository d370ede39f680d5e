/*
 * Reads and writes DailyLogData rows in the DailyLog table through a RoomDatabase. The constructor
 * builds one statement adapter for each kind of write, and each write method wraps its adapter
 * call in a transaction that commits only if the call returns. Insert and update share
 * __bindColumns, which turns the two DailyLog fields into text with the converter. Every list read
 * goes through __readDailyLogs, which turns that text back into objects. getAll hands back
 * LiveData that repeats its query when the table changes, while getCount and getByName run on the
 * calling thread.
 */
package com.dorvedor.mynight.databse;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvedor.mynight.databse.typeConverters.VideoDownloadStatusTypeConverter;
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog;
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the DailyLog table, keyed by id. DailyLogData has no endTs column; a log's row is
 * numbered when it is first stored, so the reads order by id, the oldest log first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyLogDao_Impl implements DailyLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyLogData> __insertionAdapterOfDailyLogData;

  private final EntityDeletionOrUpdateAdapter<DailyLogData> __deletionAdapterOfDailyLogData;

  private final EntityDeletionOrUpdateAdapter<DailyLogData> __updateAdapterOfDailyLogData;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Serves both DailyLog columns in both directions: writes call fromDailyLog and reads call
  // toDailyLog, so a stored log comes back only as far as those two calls round-trip.
  private final VideoDownloadStatusTypeConverter __videoDownloadStatusTypeConverter = new VideoDownloadStatusTypeConverter();

  public DailyLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyLogData = new EntityInsertionAdapter<DailyLogData>(__db) {
      @Override
      public String createQuery() {
        // A null id lets SQLite number the row; an id already stored replaces that row.
        return "INSERT OR REPLACE INTO `DailyLog` (`id`,`dailyLog`,`dailyLogListData`,`dateOfLog`,`userId`,`isSync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogData value) {
        __bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfDailyLogData = new EntityDeletionOrUpdateAdapter<DailyLogData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DailyLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogData value) {
        // A log with a null id binds NULL, and `id = NULL` is never true in SQL, so deleting it
        // removes nothing and adds 0 to the count.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDailyLogData = new EntityDeletionOrUpdateAdapter<DailyLogData>(__db) {
      @Override
      public String createQuery() {
        // A log read back from the table carries its id; one that was never stored has a null id
        // and matches nothing.
        return "UPDATE OR ABORT `DailyLog` SET `id` = ?,`dailyLog` = ?,`dailyLogListData` = ?,`dateOfLog` = ?,`userId` = ?,`isSync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyLogData value) {
        __bindColumns(stmt, value);
        // Parameter 7 is the WHERE id and gets the same value as parameter 1, so the row keeps its
        // id while its other five columns are overwritten.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    // Compiled once and shared by every nukeTable call, which must acquire it and release it after
    // each use.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DailyLog";
        return _query;
      }
    };
  }

  // Positions 1 to 6 follow the column list of the insert and of the update's SET clause.
  private void __bindColumns(SupportSQLiteStatement stmt, DailyLogData value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    // A null field is stored as NULL without calling the converter, and a converter result of null
    // is stored as NULL too.
    final String _tmp = value.getDailyLog() == null ? null : __videoDownloadStatusTypeConverter.fromDailyLog(value.getDailyLog());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    final String _tmp_1 = value.getDailyLogListData() == null ? null : __videoDownloadStatusTypeConverter.fromDailyLog(value.getDailyLogListData());
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_1);
    }
    if (value.getDateOfLog() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDateOfLog());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUserId());
    }
    // isSync is stored as 1 or 0; the reader turns any non-zero value back into true.
    final int _tmp_2 = value.isSync() ? 1 : 0;
    stmt.bindLong(6, _tmp_2);
  }

  @Override
  public long insert(final DailyLogData data) {
    // Throws when called from inside a suspending transaction; this write blocks the calling
    // thread instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid of the written row. For a log with a null id this is the number SQLite gave the
      // new row, usually 5 when the highest stored id is 4.
      final long _result = __insertionAdapterOfDailyLogData.insertAndReturnId(data);
      // Without this mark endTransaction rolls the write back, which is what happens when the
      // adapter throws before reaching it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DailyLogData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of matched rows is dropped, so an update that matched nothing returns silently;
      // a constraint conflict aborts the statement, and the exception leaves the transaction
      // uncommitted.
      __updateAdapterOfDailyLogData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ArrayList<DailyLogData> data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and sums the rows each one removed. An
      // empty list gives 0, and a failure on any element rolls back the elements before it.
      _total += __deletionAdapterOfDailyLogData.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DailyLogData>> getAll() {
    final String _sql = "SELECT * FROM DailyLog ORDER BY id ASC";
    // Acquired once and reused on every re-run of the query; it is released only when the Callable
    // is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever the DailyLog table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DailyLog"}, false, new Callable<List<DailyLogData>>() {
      @Override
      public List<DailyLogData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readDailyLogs(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM DailyLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, 0 on an empty table, so the else branch only guards a
      // cursor that has no rows.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<DailyLogData> getByName(final String id) {
    // id is the key, so at most one log comes back. An empty list means no log has that id, and a
    // null id binds NULL, which matches nothing.
    final String _sql = "SELECT * FROM DailyLog WHERE id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readDailyLogs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by getAll and getByName. It looks up each column index once by name, then maps every
  // row after the cursor's current position to a DailyLogData in cursor order; the caller closes
  // the cursor.
  private List<DailyLogData> __readDailyLogs(final Cursor _cursor) {
    // Throws when the result has no column of this name, for example after the table's columns
    // change.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDailyLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLog");
    final int _cursorIndexOfDailyLogListData = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLogListData");
    final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfLog");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
    // Sized from the row count up front, so the list does not grow while the rows are read.
    final List<DailyLogData> _result = new ArrayList<DailyLogData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Integer _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        // Read as int and boxed; only a NULL id stays null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
      }
      final DailyLog _tmpDailyLog;
      if (_cursor.isNull(_cursorIndexOfDailyLog)) {
        _tmpDailyLog = null;
      } else {
        _tmpDailyLog = __videoDownloadStatusTypeConverter.toDailyLog(_cursor.getString(_cursorIndexOfDailyLog));
      }
      final DailyLog _tmpDailyLogListData;
      if (_cursor.isNull(_cursorIndexOfDailyLogListData)) {
        _tmpDailyLogListData = null;
      } else {
        _tmpDailyLogListData = __videoDownloadStatusTypeConverter.toDailyLog(_cursor.getString(_cursorIndexOfDailyLogListData));
      }
      final String _tmpDateOfLog;
      if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
        _tmpDateOfLog = null;
      } else {
        _tmpDateOfLog = _cursor.getString(_cursorIndexOfDateOfLog);
      }
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      final boolean _tmpIsSync;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsSync);
      _tmpIsSync = _tmp != 0;
      final DailyLogData _item = new DailyLogData(_tmpId,_tmpDailyLog,_tmpDailyLogListData,_tmpDateOfLog,_tmpUserId,_tmpIsSync);
      _result.add(_item);
    }
    return _result;
  }

  // Empty, because the one converter used here is built by this class itself rather than supplied
  // by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
