/*
 * Stores and reads SleepLocalData rows in a SQLite table through Room, one column per entity
 * field. Four composite fields (question, sleepData, sleepTags and snoreItem) are turned into
 * strings by one shared converter on write and rebuilt from strings on read. Writes go through
 * prebuilt adapters or reusable shared statements, each inside a transaction that is marked
 * successful only after the statement runs. Reads either run on the calling thread and return
 * lists, or return LiveData whose query reruns when the table changes. Whole-entity delete and
 * update find their row by clientId.
 */
package com.dorvedor.mynight.databse;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvedor.mynight.databse.typeConverters.VideoDownloadStatusTypeConverter;
import com.dorvedor.mynight.models.gson.main.sleep.SleepData;
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData;
import com.dorvedor.mynight.models.gson.main.sleep.Tags;
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers;
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each instance method overrides one in SleepDao. Besides the database, the class keeps only
 * objects built once per instance and reused by every call, so calls share no per-call state other
 * than those reusable statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  // Database that every adapter, shared statement and query in this class is bound to. Each write
  // begins and ends its own transaction on it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE. An insert whose key collides with an existing
  // row replaces that row instead of failing.
  private final EntityInsertionAdapter<SleepLocalData> __insertionAdapterOfSleepLocalData;

  // Deletes by clientId alone. No other field of the entity passed in affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<SleepLocalData> __deletionAdapterOfSleepLocalData;

  // Rewrites every column of the row whose clientId matches the entity's. With OR ABORT, a
  // constraint violation aborts the statement instead of replacing other rows.
  private final EntityDeletionOrUpdateAdapter<SleepLocalData> __updateAdapterOfSleepLocalData;

  // Reused compiled UPDATE that replaces only the question text of matching rows and clears their
  // isSync flag. See updateQuestions.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestions;

  // Reused compiled UPDATE for the snoreItem text, shaped exactly like the question one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSnoreRating;

  // Reused DELETE keyed on userBenchId. Unlike the clientId-keyed deletion adapter, it can remove
  // many rows in one call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  // Reused DELETE with no WHERE clause, so each run empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Single converter shared by both write adapters and every row reader. The from methods turn
  // composite fields into column strings, and the to methods turn column strings back into
  // objects.
  private final VideoDownloadStatusTypeConverter __videoDownloadStatusTypeConverter = new VideoDownloadStatusTypeConverter();

  // Only builds the adapters and statement holders around their SQL text. No SQL runs here, so
  // constructing the DAO does not touch the table.
  public SleepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity into the seventeen-placeholder INSERT. The insert method reaches it through
    // insertAndReturnId.
    this.__insertionAdapterOfSleepLocalData = new EntityInsertionAdapter<SleepLocalData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: priId is 1 and userBenchId is 17.
        // Adding a column needs a new name, a new placeholder and a new bind index together, and
        // the same change in the update adapter and the row readers.
        return "INSERT OR REPLACE INTO `SleepLocalData` (`priId`,`sleepSessionID`,`sessionType`,`userId`,`question`,`sleepData`,`dateTime`,`sleepTags`,`isSync`,`clientId`,`createdDate`,`lastUpdatedDate`,`payloadDataPath`,`payLoadData`,`sleepPath`,`snoreItem`,`userBenchId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepLocalData value) {
        // priId and userBenchId get no null check, so their getters must yield a number. Every
        // other column binds NULL when its value is null.
        stmt.bindLong(1, value.getPriId());
        if (value.getSleepSessionID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSleepSessionID());
        }
        if (value.getSessionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // Composite fields go through the converter first. The null check applies to the converted
        // string, so whenever the converter returns null, NULL is stored, whatever the field held.
        final String _tmp = __videoDownloadStatusTypeConverter.fromAnswer(value.getQuestion());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __videoDownloadStatusTypeConverter.fromSleepData(value.getSleepData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTime());
        }
        final String _tmp_2 = __videoDownloadStatusTypeConverter.fromSleep(value.getSleepTags());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // SQLite has no boolean type, so isSync is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true.
        final int _tmp_3 = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getClientId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedDate());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdatedDate());
        }
        if (value.getPayloadDataPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayloadDataPath());
        }
        if (value.getPayLoadData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayLoadData());
        }
        if (value.getSleepPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSleepPath());
        }
        final String _tmp_4 = __videoDownloadStatusTypeConverter.fromSnore(value.getSnoreItem());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // userBenchId fills the last placeholder. It is also the column that deleteWithId,
        // getBySleepSessionID and getMaxUserBenchID work on.
        stmt.bindLong(17, value.getUserBenchId());
      }
    };
    // handle(entity) runs this statement once with that entity's clientId bound.
    this.__deletionAdapterOfSleepLocalData = new EntityDeletionOrUpdateAdapter<SleepLocalData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SleepLocalData` WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepLocalData value) {
        // A null clientId binds NULL, and clientId = NULL is never true in SQL, so such an entity
        // deletes nothing.
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
      }
    };
    // Uses the same seventeen bindings as the insert, plus an eighteenth for the WHERE clause.
    this.__updateAdapterOfSleepLocalData = new EntityDeletionOrUpdateAdapter<SleepLocalData>(__db) {
      @Override
      public String createQuery() {
        // clientId appears both in SET and in WHERE. Both positions bind the same getter value, so
        // the key column is rewritten with the value it already holds.
        return "UPDATE OR ABORT `SleepLocalData` SET `priId` = ?,`sleepSessionID` = ?,`sessionType` = ?,`userId` = ?,`question` = ?,`sleepData` = ?,`dateTime` = ?,`sleepTags` = ?,`isSync` = ?,`clientId` = ?,`createdDate` = ?,`lastUpdatedDate` = ?,`payloadDataPath` = ?,`payLoadData` = ?,`sleepPath` = ?,`snoreItem` = ?,`userBenchId` = ? WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepLocalData value) {
        // Indexes 1 to 17 mirror the insertion adapter's bindings exactly. A change to one set
        // must be made in the other, or a column would get another column's value.
        stmt.bindLong(1, value.getPriId());
        if (value.getSleepSessionID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSleepSessionID());
        }
        if (value.getSessionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        final String _tmp = __videoDownloadStatusTypeConverter.fromAnswer(value.getQuestion());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __videoDownloadStatusTypeConverter.fromSleepData(value.getSleepData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTime());
        }
        final String _tmp_2 = __videoDownloadStatusTypeConverter.fromSleep(value.getSleepTags());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final int _tmp_3 = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getClientId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedDate());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdatedDate());
        }
        if (value.getPayloadDataPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayloadDataPath());
        }
        if (value.getPayLoadData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayLoadData());
        }
        if (value.getSleepPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSleepPath());
        }
        final String _tmp_4 = __videoDownloadStatusTypeConverter.fromSnore(value.getSnoreItem());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        stmt.bindLong(17, value.getUserBenchId());
        // Index 18 is the WHERE key. A null clientId matches no row, so the update then changes
        // nothing and raises no error.
        if (value.getClientId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClientId());
        }
      }
    };
    this.__preparedStmtOfUpdateQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the question string exactly as given, with no converter. Callers must pass text
        // in the form toAnswers can read, because the readers decode this column with it. isSync
        // goes to 0, so a later read reports the row as not synced.
        final String _query = "update sleeplocaldata set question =?, isSync =0 where clientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSnoreRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As in the question update, snoreItem is stored raw and later decoded with toSNore, and
        // isSync is reset to 0.
        final String _query = "update sleeplocaldata set snoreItem =?, isSync =0 where clientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name's case differs from the entity's. SQLite matches table names without
        // regard to case, so this is the same table.
        final String _query = "DELETE FROM SLEEPLOCALDATA WHERE userBenchId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepLocalData";
        return _query;
      }
    };
  }

  // Suspending insert. The Continuation parameter and Object return let a Kotlin suspend signature
  // be served from Java, and the coroutine resumes with the id that insertAndReturnId gives for
  // the new row.
  @Override
  public Object insert(final SleepLocalData videoData,
      final Continuation<? super Long> continuation) {
    // The true flag tells Room that the callable runs a transaction. Room then dispatches it for
    // the suspending caller instead of blocking the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction ends in finally on every path. If setTransactionSuccessful is not
        // reached, for example because the insert throws, ending the transaction rolls the insert
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSleepLocalData.insertAndReturnId(videoData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete that runs on the calling thread and returns nothing, so the caller cannot tell
  // whether a row matched.
  @Override
  public void delete(final SleepLocalData videoData) {
    // Guards against a blocking call made from a coroutine inside a suspending Room transaction.
    // In that case Room throws instead of running the statement outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the clientId-keyed DELETE for this one entity.
      __deletionAdapterOfSleepLocalData.handle(videoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking whole-row update keyed on clientId. Like delete, it reports nothing back, so a
  // missing row goes unnoticed.
  @Override
  public void update(final SleepLocalData videoData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSleepLocalData.handle(videoData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the question column and the sync flag of rows with this clientId. Every other
  // column keeps its stored value.
  @Override
  public void updateQuestions(final String questionList, final String clientId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back with release in finally;
    // otherwise the holder stays taken and every later call would build a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestions.acquire();
    int _argIndex = 1;
    // Null values bind as SQL NULL. A null clientId therefore matches no row, and nothing changes.
    if (questionList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionList);
    }
    _argIndex = 2;
    if (clientId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientId);
    }
    // Binding happens before the transaction opens. Only running the statement needs to be inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is returned even
      // when running it throws.
      __preparedStmtOfUpdateQuestions.release(_stmt);
    }
  }

  // Follows the same steps as updateQuestions but targets the snoreItem column. Argument 1 is the
  // raw snore string and argument 2 is the clientId.
  @Override
  public void updateSnoreRating(final String snoreList, final String clientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnoreRating.acquire();
    int _argIndex = 1;
    if (snoreList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, snoreList);
    }
    _argIndex = 2;
    if (clientId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSnoreRating.release(_stmt);
    }
  }

  // Deletes every row whose userBenchId equals the argument and returns how many rows were
  // removed. 0 means none matched.
  @Override
  public int deleteWithId(final int userBenchMarkID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
    int _argIndex = 1;
    // The int widens to the long that bindLong takes, so every int value binds unchanged,
    // negatives included.
    _stmt.bindLong(_argIndex, userBenchMarkID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithId.release(_stmt);
    }
  }

  // Empties the table in one statement inside a transaction. While observed, LiveData from getAll
  // and getCount on this table then recompute.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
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

  // Returns LiveData that reruns its query whenever the table is written while the LiveData is
  // observed.
  @Override
  public LiveData<List<SleepLocalData>> getAll() {
    // Only distinct clientId values are selected, not whole rows. Each list item is produced by
    // toStatus from one clientId string, and a NULL clientId reaches toStatus as null.
    final String _sql = "SELECT DISTINCT(clientId) FROM sleeplocaldata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table name array tells the
    // invalidation tracker which writes should trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sleeplocaldata"}, false, new Callable<List<SleepLocalData>>() {
      @Override
      public List<SleepLocalData> call() throws Exception {
        // Each rerun opens a new cursor on the same statement and closes it in finally. The
        // statement itself lives as long as this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized by the row count. An empty table yields an empty list, not null.
          final List<SleepLocalData> _result = new ArrayList<SleepLocalData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmp;
            _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
            final SleepLocalData _item = __videoDownloadStatusTypeConverter.toStatus(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, because the
      // LiveData may rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every row on the calling thread and rebuilds full entities. An empty table gives an
  // empty list.
  @Override
  public List<SleepLocalData> getAllSync() {
    final String _sql = "SELECT * FROM sleeplocaldata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the statement released in finally, even when a column lookup or a
    // converter throws partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks any of them, so the entity's columns and this list must stay in step.
      final int _cursorIndexOfPriId = CursorUtil.getColumnIndexOrThrow(_cursor, "priId");
      final int _cursorIndexOfSleepSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionID");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfSleepData = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepData");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfPayloadDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadDataPath");
      final int _cursorIndexOfPayLoadData = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadData");
      final int _cursorIndexOfSleepPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepPath");
      final int _cursorIndexOfSnoreItem = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreItem");
      final int _cursorIndexOfUserBenchId = CursorUtil.getColumnIndexOrThrow(_cursor, "userBenchId");
      final List<SleepLocalData> _result = new ArrayList<SleepLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPriId;
        // Integer columns are read with getInt and no NULL check. The text columns below check
        // isNull first, so a NULL column gives a null field.
        _tmpPriId = _cursor.getInt(_cursorIndexOfPriId);
        final String _tmpSleepSessionID;
        if (_cursor.isNull(_cursorIndexOfSleepSessionID)) {
          _tmpSleepSessionID = null;
        } else {
          _tmpSleepSessionID = _cursor.getString(_cursorIndexOfSleepSessionID);
        }
        final String _tmpSessionType;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmpSessionType = null;
        } else {
          _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestion);
        }
        final ArrayList<Answers> _tmpQuestion;
        // Composite columns are read as strings and handed to the converter even when null, so the
        // converter decides what a NULL column becomes.
        _tmpQuestion = __videoDownloadStatusTypeConverter.toAnswers(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSleepData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSleepData);
        }
        final SleepData _tmpSleepData;
        _tmpSleepData = __videoDownloadStatusTypeConverter.toSleepData(_tmp_1);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSleepTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSleepTags);
        }
        final ArrayList<Tags> _tmpSleepTags;
        _tmpSleepTags = __videoDownloadStatusTypeConverter.toSleep(_tmp_2);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
        _tmpIsSync = _tmp_3 != 0;
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpPayloadDataPath;
        if (_cursor.isNull(_cursorIndexOfPayloadDataPath)) {
          _tmpPayloadDataPath = null;
        } else {
          _tmpPayloadDataPath = _cursor.getString(_cursorIndexOfPayloadDataPath);
        }
        final String _tmpPayLoadData;
        if (_cursor.isNull(_cursorIndexOfPayLoadData)) {
          _tmpPayLoadData = null;
        } else {
          _tmpPayLoadData = _cursor.getString(_cursorIndexOfPayLoadData);
        }
        final String _tmpSleepPath;
        if (_cursor.isNull(_cursorIndexOfSleepPath)) {
          _tmpSleepPath = null;
        } else {
          _tmpSleepPath = _cursor.getString(_cursorIndexOfSleepPath);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSnoreItem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSnoreItem);
        }
        final ArrayList<SnoreItem> _tmpSnoreItem;
        _tmpSnoreItem = __videoDownloadStatusTypeConverter.toSNore(_tmp_4);
        final int _tmpUserBenchId;
        _tmpUserBenchId = _cursor.getInt(_cursorIndexOfUserBenchId);
        // Arguments follow the column order of the INSERT, priId first and userBenchId last. The
        // entity constructor must take them in exactly this order.
        final SleepLocalData _item = new SleepLocalData(_tmpPriId,_tmpSleepSessionID,_tmpSessionType,_tmpUserId,_tmpQuestion,_tmpSleepData,_tmpDateTime,_tmpSleepTags,_tmpIsSync,_tmpClientId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpPayloadDataPath,_tmpPayLoadData,_tmpSleepPath,_tmpSnoreItem,_tmpUserBenchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose userId equals id, decoded the same way as getAllSync.
  @Override
  public List<SleepLocalData> getByName(final String id) {
    final String _sql = "SELECT * FROM sleeplocaldata WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and userId = NULL is never true in SQL. A null id therefore returns an
    // empty list, not the rows with a NULL userId.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The statement is acquired for each call and released in finally,
    // unlike the LiveData queries, which keep theirs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPriId = CursorUtil.getColumnIndexOrThrow(_cursor, "priId");
      final int _cursorIndexOfSleepSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionID");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfSleepData = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepData");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfPayloadDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadDataPath");
      final int _cursorIndexOfPayLoadData = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadData");
      final int _cursorIndexOfSleepPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepPath");
      final int _cursorIndexOfSnoreItem = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreItem");
      final int _cursorIndexOfUserBenchId = CursorUtil.getColumnIndexOrThrow(_cursor, "userBenchId");
      final List<SleepLocalData> _result = new ArrayList<SleepLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPriId;
        _tmpPriId = _cursor.getInt(_cursorIndexOfPriId);
        final String _tmpSleepSessionID;
        if (_cursor.isNull(_cursorIndexOfSleepSessionID)) {
          _tmpSleepSessionID = null;
        } else {
          _tmpSleepSessionID = _cursor.getString(_cursorIndexOfSleepSessionID);
        }
        final String _tmpSessionType;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmpSessionType = null;
        } else {
          _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestion);
        }
        final ArrayList<Answers> _tmpQuestion;
        _tmpQuestion = __videoDownloadStatusTypeConverter.toAnswers(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSleepData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSleepData);
        }
        final SleepData _tmpSleepData;
        _tmpSleepData = __videoDownloadStatusTypeConverter.toSleepData(_tmp_1);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSleepTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSleepTags);
        }
        final ArrayList<Tags> _tmpSleepTags;
        _tmpSleepTags = __videoDownloadStatusTypeConverter.toSleep(_tmp_2);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpPayloadDataPath;
        if (_cursor.isNull(_cursorIndexOfPayloadDataPath)) {
          _tmpPayloadDataPath = null;
        } else {
          _tmpPayloadDataPath = _cursor.getString(_cursorIndexOfPayloadDataPath);
        }
        final String _tmpPayLoadData;
        if (_cursor.isNull(_cursorIndexOfPayLoadData)) {
          _tmpPayLoadData = null;
        } else {
          _tmpPayLoadData = _cursor.getString(_cursorIndexOfPayLoadData);
        }
        final String _tmpSleepPath;
        if (_cursor.isNull(_cursorIndexOfSleepPath)) {
          _tmpSleepPath = null;
        } else {
          _tmpSleepPath = _cursor.getString(_cursorIndexOfSleepPath);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSnoreItem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSnoreItem);
        }
        final ArrayList<SnoreItem> _tmpSnoreItem;
        _tmpSnoreItem = __videoDownloadStatusTypeConverter.toSNore(_tmp_4);
        final int _tmpUserBenchId;
        _tmpUserBenchId = _cursor.getInt(_cursorIndexOfUserBenchId);
        final SleepLocalData _item = new SleepLocalData(_tmpPriId,_tmpSleepSessionID,_tmpSessionType,_tmpUserId,_tmpQuestion,_tmpSleepData,_tmpDateTime,_tmpSleepTags,_tmpIsSync,_tmpClientId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpPayloadDataPath,_tmpPayLoadData,_tmpSleepPath,_tmpSnoreItem,_tmpUserBenchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose clientId equals id. clientId is also the key that the delete and
  // update adapters match on.
  @Override
  public List<SleepLocalData> getByCliendID(final String id) {
    // As in getByName, a null id matches no row and yields an empty list.
    final String _sql = "SELECT * FROM sleeplocaldata WHERE clientId = ?";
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
      final int _cursorIndexOfPriId = CursorUtil.getColumnIndexOrThrow(_cursor, "priId");
      final int _cursorIndexOfSleepSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionID");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfSleepData = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepData");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfPayloadDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadDataPath");
      final int _cursorIndexOfPayLoadData = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadData");
      final int _cursorIndexOfSleepPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepPath");
      final int _cursorIndexOfSnoreItem = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreItem");
      final int _cursorIndexOfUserBenchId = CursorUtil.getColumnIndexOrThrow(_cursor, "userBenchId");
      final List<SleepLocalData> _result = new ArrayList<SleepLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPriId;
        _tmpPriId = _cursor.getInt(_cursorIndexOfPriId);
        final String _tmpSleepSessionID;
        if (_cursor.isNull(_cursorIndexOfSleepSessionID)) {
          _tmpSleepSessionID = null;
        } else {
          _tmpSleepSessionID = _cursor.getString(_cursorIndexOfSleepSessionID);
        }
        final String _tmpSessionType;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmpSessionType = null;
        } else {
          _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestion);
        }
        final ArrayList<Answers> _tmpQuestion;
        _tmpQuestion = __videoDownloadStatusTypeConverter.toAnswers(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSleepData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSleepData);
        }
        final SleepData _tmpSleepData;
        _tmpSleepData = __videoDownloadStatusTypeConverter.toSleepData(_tmp_1);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSleepTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSleepTags);
        }
        final ArrayList<Tags> _tmpSleepTags;
        _tmpSleepTags = __videoDownloadStatusTypeConverter.toSleep(_tmp_2);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpPayloadDataPath;
        if (_cursor.isNull(_cursorIndexOfPayloadDataPath)) {
          _tmpPayloadDataPath = null;
        } else {
          _tmpPayloadDataPath = _cursor.getString(_cursorIndexOfPayloadDataPath);
        }
        final String _tmpPayLoadData;
        if (_cursor.isNull(_cursorIndexOfPayLoadData)) {
          _tmpPayLoadData = null;
        } else {
          _tmpPayLoadData = _cursor.getString(_cursorIndexOfPayLoadData);
        }
        final String _tmpSleepPath;
        if (_cursor.isNull(_cursorIndexOfSleepPath)) {
          _tmpSleepPath = null;
        } else {
          _tmpSleepPath = _cursor.getString(_cursorIndexOfSleepPath);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSnoreItem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSnoreItem);
        }
        final ArrayList<SnoreItem> _tmpSnoreItem;
        _tmpSnoreItem = __videoDownloadStatusTypeConverter.toSNore(_tmp_4);
        final int _tmpUserBenchId;
        _tmpUserBenchId = _cursor.getInt(_cursorIndexOfUserBenchId);
        final SleepLocalData _item = new SleepLocalData(_tmpPriId,_tmpSleepSessionID,_tmpSessionType,_tmpUserId,_tmpQuestion,_tmpSleepData,_tmpDateTime,_tmpSleepTags,_tmpIsSync,_tmpClientId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpPayloadDataPath,_tmpPayLoadData,_tmpSleepPath,_tmpSnoreItem,_tmpUserBenchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on userBenchId, the int passed in, not on the sleepSessionID column. Every matching
  // row is returned.
  @Override
  public List<SleepLocalData> getBySleepSessionID(final int userBenchID) {
    final String _sql = "SELECT * FROM sleeplocaldata where userBenchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userBenchID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPriId = CursorUtil.getColumnIndexOrThrow(_cursor, "priId");
      final int _cursorIndexOfSleepSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepSessionID");
      final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfSleepData = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepData");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfPayloadDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadDataPath");
      final int _cursorIndexOfPayLoadData = CursorUtil.getColumnIndexOrThrow(_cursor, "payLoadData");
      final int _cursorIndexOfSleepPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepPath");
      final int _cursorIndexOfSnoreItem = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreItem");
      final int _cursorIndexOfUserBenchId = CursorUtil.getColumnIndexOrThrow(_cursor, "userBenchId");
      final List<SleepLocalData> _result = new ArrayList<SleepLocalData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPriId;
        _tmpPriId = _cursor.getInt(_cursorIndexOfPriId);
        final String _tmpSleepSessionID;
        if (_cursor.isNull(_cursorIndexOfSleepSessionID)) {
          _tmpSleepSessionID = null;
        } else {
          _tmpSleepSessionID = _cursor.getString(_cursorIndexOfSleepSessionID);
        }
        final String _tmpSessionType;
        if (_cursor.isNull(_cursorIndexOfSessionType)) {
          _tmpSessionType = null;
        } else {
          _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestion);
        }
        final ArrayList<Answers> _tmpQuestion;
        _tmpQuestion = __videoDownloadStatusTypeConverter.toAnswers(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSleepData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSleepData);
        }
        final SleepData _tmpSleepData;
        _tmpSleepData = __videoDownloadStatusTypeConverter.toSleepData(_tmp_1);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSleepTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSleepTags);
        }
        final ArrayList<Tags> _tmpSleepTags;
        _tmpSleepTags = __videoDownloadStatusTypeConverter.toSleep(_tmp_2);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final String _tmpPayloadDataPath;
        if (_cursor.isNull(_cursorIndexOfPayloadDataPath)) {
          _tmpPayloadDataPath = null;
        } else {
          _tmpPayloadDataPath = _cursor.getString(_cursorIndexOfPayloadDataPath);
        }
        final String _tmpPayLoadData;
        if (_cursor.isNull(_cursorIndexOfPayLoadData)) {
          _tmpPayLoadData = null;
        } else {
          _tmpPayLoadData = _cursor.getString(_cursorIndexOfPayLoadData);
        }
        final String _tmpSleepPath;
        if (_cursor.isNull(_cursorIndexOfSleepPath)) {
          _tmpSleepPath = null;
        } else {
          _tmpSleepPath = _cursor.getString(_cursorIndexOfSleepPath);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSnoreItem)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSnoreItem);
        }
        final ArrayList<SnoreItem> _tmpSnoreItem;
        _tmpSnoreItem = __videoDownloadStatusTypeConverter.toSNore(_tmp_4);
        final int _tmpUserBenchId;
        _tmpUserBenchId = _cursor.getInt(_cursorIndexOfUserBenchId);
        final SleepLocalData _item = new SleepLocalData(_tmpPriId,_tmpSleepSessionID,_tmpSessionType,_tmpUserId,_tmpQuestion,_tmpSleepData,_tmpDateTime,_tmpSleepTags,_tmpIsSync,_tmpClientId,_tmpCreatedDate,_tmpLastUpdatedDate,_tmpPayloadDataPath,_tmpPayLoadData,_tmpSleepPath,_tmpSnoreItem,_tmpUserBenchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the row count, recomputed when the table is written while the LiveData is
  // observed. An empty table gives 0.
  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM sleeplocaldata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"sleeplocaldata"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, and its value is never NULL. The null branches
          // only cover a cursor that lacks that row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Follows the same lifetime rule as in getAll: the statement stays acquired while this
        // callable exists.
        _statement.release();
      }
    });
  }

  // Returns the highest userBenchId in the table, read once on the calling thread.
  @Override
  public int getMaxUserBenchID() {
    final String _sql = "SELECT MAX(userBenchId) from sleeplocaldata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // MAX over an empty table still returns one row holding NULL, so the value then comes from
      // getInt on a NULL column. The 0 fallback applies only when no row comes back.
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

  // No converter has to be supplied from outside. The one this class uses is created directly in
  // its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
