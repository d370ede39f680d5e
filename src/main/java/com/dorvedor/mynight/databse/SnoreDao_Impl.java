/*
 * Stores SnoreItem rows in the SnoreItem table through a RoomDatabase, with one prepared adapter
 * for each kind of write and one shared delete-all statement. insert and getAll are suspend calls
 * run through CoroutinesRoom.execute, which resumes the caller's coroutine with the result.
 * update, delete, nukeTable and getAllSnore block the calling thread and refuse to run inside a
 * suspending transaction. Both list reads use the same query and the same row mapper,
 * __readSnoreItems, so they return the same items in the same order.
 */
package com.dorvedor.mynight.databse;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvedor.mynight.models.gson.main.snore.SnoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Data access for the SnoreItem table, keyed by priId. SnoreItem has no svmRatingScore column, so
 * the reads come back in the order the SDK hands the snippets over, by their start time (the rows
 * of one night are inserted concurrently, so their numbers do not keep that order).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnoreDao_Impl implements SnoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnoreItem> __insertionAdapterOfSnoreItem;

  private final EntityDeletionOrUpdateAdapter<SnoreItem> __deletionAdapterOfSnoreItem;

  private final EntityDeletionOrUpdateAdapter<SnoreItem> __updateAdapterOfSnoreItem;

  // Compiled once and shared by every nukeTable call, which must acquire it and release it after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public SnoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnoreItem = new EntityInsertionAdapter<SnoreItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a priId of 0, the default of a new SnoreItem, into NULL, so SQLite numbers
        // the row. Any other priId replaces the row that has it.
        return "INSERT OR REPLACE INTO `SnoreItem` (`priId`,`filePath`,`startTime`,`endTime`,`clientId`,`rating`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnoreItem value) {
        // priId is a plain int, so it is never NULL here; the SQL, not this bind, turns a new
        // item's 0 into NULL.
        stmt.bindLong(1, value.getPriId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientId());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfSnoreItem = new EntityDeletionOrUpdateAdapter<SnoreItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SnoreItem` WHERE `priId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnoreItem value) {
        // Matches on priId alone; the other fields of the item passed in are not compared.
        stmt.bindLong(1, value.getPriId());
      }
    };
    this.__updateAdapterOfSnoreItem = new EntityDeletionOrUpdateAdapter<SnoreItem>(__db) {
      @Override
      public String createQuery() {
        // Overwrites the row with the same priId; an item that was never stored matches nothing.
        return "UPDATE OR ABORT `SnoreItem` SET `priId` = ?,`filePath` = ?,`startTime` = ?,`endTime` = ?,`clientId` = ?,`rating` = ?,`userId` = ? WHERE `priId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnoreItem value) {
        stmt.bindLong(1, value.getPriId());
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientId());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        // The WHERE parameter takes the same priId as the SET, so the row keeps its key and only
        // the other six columns change.
        stmt.bindLong(8, value.getPriId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SnoreItem";
        return _query;
      }
    };
  }

  // The Object return and the Continuation are the Java form of a Kotlin suspend function; the
  // caller's coroutine resumes with the Long from call().
  @Override
  public Object insert(final SnoreItem videoData, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Rolled back in finally when insertAndReturnId throws, since setTransactionSuccessful is
        // then skipped.
        __db.beginTransaction();
        try {
          // The rowid is the row's priId, the new one when SQLite numbered it.
          final Long _result = __insertionAdapterOfSnoreItem.insertAndReturnId(videoData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final SnoreItem videoData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matched rows are not counted, so updating an item that was never stored is silent; a
      // constraint failure throws out of handle and rolls the transaction back.
      __updateAdapterOfSnoreItem.handle(videoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SnoreItem videoData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an item whose row is already gone is silent, because the count of removed rows is
      // dropped.
      __deletionAdapterOfSnoreItem.handle(videoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and returned in finally after endTransaction, so the shared
    // statement is released even when the delete throws.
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
  public List<SnoreItem> getAllSnore() {
    // startTime is text; the cast sorts it as a number, so "900" comes before "1000", the reverse
    // of text order. Text with no leading digits casts to 0 and a NULL stays NULL, so both sort to
    // the front.
    final String _sql = "SELECT * FROM SnoreItem ORDER BY CAST(startTime AS INTEGER) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending transaction, since this read blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSnoreItems(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<SnoreItem>> continuation) {
    final String _sql = "SELECT * FROM SnoreItem ORDER BY CAST(startTime AS INTEGER) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction; the Callable runs once per getAll call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SnoreItem>>() {
      @Override
      public List<SnoreItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSnoreItems(_cursor);
        } finally {
          _cursor.close();
          // Each getAll call acquires its own statement, so it is released right after its one
          // use.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Maps every row after the cursor's current position to a SnoreItem, keeping the query's ORDER
  // BY; the caller closes the cursor.
  private List<SnoreItem> __readSnoreItems(final Cursor _cursor) {
    // Each index is looked up once per cursor, and the lookup throws when the result lacks that
    // column.
    final int _cursorIndexOfPriId = CursorUtil.getColumnIndexOrThrow(_cursor, "priId");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final List<SnoreItem> _result = new ArrayList<SnoreItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpPriId;
      // priId is read as int, the type every write binds it from.
      _tmpPriId = _cursor.getInt(_cursorIndexOfPriId);
      final String _tmpFilePath;
      _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
      final String _tmpStartTime;
      _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
      final String _tmpEndTime;
      _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
      final String _tmpClientId;
      _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
      final String _tmpRating;
      _tmpRating = _cursor.getString(_cursorIndexOfRating);
      final String _tmpUserId;
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      // The arguments follow the insert's column order: priId, filePath, startTime, endTime,
      // clientId, rating, userId.
      final SnoreItem _item = new SnoreItem(_tmpPriId,_tmpFilePath,_tmpStartTime,_tmpEndTime,_tmpClientId,_tmpRating,_tmpUserId);
      _result.add(_item);
    }
    return _result;
  }

  // Empty, because every field here is an int or a String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
