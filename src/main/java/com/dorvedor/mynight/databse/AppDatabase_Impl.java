/*
 * Room database implementation for three entity tables, built around one open helper.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables on first open, drops
 * them on a destructive migration, and compares each table's real columns with the expected ones
 * when the file is opened. onOpen records the connection and starts the invalidation tracker,
 * which watches the same three tables. The DAO getters each hand out one lazily made DAO that
 * shares this database.
 */
package com.dorvedor.mynight.databse;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database behind AppDatabase: three tables, one per entity. SleepLocalData is keyed by
 * clientId, SnoreItem by priId and DailyLog by id, both numbered by SQLite when a row is inserted
 * without one. The identity hash is stored in room_master_table on creation and checked on every
 * open, so a schema change without a version bump fails loudly instead of reading wrong columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first sleepDataDao call; volatile so a thread that skips the lock still sees a
  // fully built DAO.
  private volatile SleepDao _sleepDao;

  private volatile SnoreDao _snoreDao;

  private volatile DailyLogDao _dailyLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 51 is the schema version; RoomOpenHelper compares it with the version stored in the file and
    // runs migrations or the destructive path when they differ. The two hash strings after the
    // delegate are the identity hash, which must equal the value written into room_master_table
    // below, and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(51) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL follow the entities' Kotlin types: non-null fields are NOT NULL,
        // object fields are stored as the converters' text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepLocalData` (`priId` INTEGER NOT NULL, `sleepSessionID` TEXT, `sessionType` TEXT NOT NULL, `userId` TEXT, `question` TEXT NOT NULL, `sleepData` TEXT, `dateTime` TEXT, `sleepTags` TEXT, `isSync` INTEGER NOT NULL, `clientId` TEXT NOT NULL, `createdDate` TEXT, `lastUpdatedDate` TEXT, `payloadDataPath` TEXT, `payLoadData` TEXT, `sleepPath` TEXT, `snoreItem` TEXT, `userBenchId` INTEGER NOT NULL, PRIMARY KEY(`clientId`))");
        // AUTOINCREMENT makes SQLite hand out ever-rising priId values and never reuse one from a
        // deleted row, at the cost of a sqlite_sequence table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SnoreItem` (`priId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `clientId` TEXT NOT NULL, `rating` TEXT NOT NULL, `userId` TEXT NOT NULL)");
        // id has no NOT NULL because the entity's id is nullable; as an INTEGER PRIMARY KEY it
        // still gets a number when it is inserted as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DailyLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dailyLog` TEXT, `dailyLogListData` TEXT, `dateOfLog` TEXT, `userId` TEXT, `isSync` INTEGER NOT NULL)");
        // Room's own bookkeeping table, holding a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that one row even when table creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63d392addccff1bb3c53889f719bf240')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Reached through fallbackToDestructiveMigration: a version change drops every table.
        db.execSQL("DROP TABLE IF EXISTS `SleepLocalData`");
        db.execSQL("DROP TABLE IF EXISTS `SnoreItem`");
        db.execSQL("DROP TABLE IF EXISTS `DailyLog`");
        // Runs after the drops, so each callback sees the tables already gone; createAllTables
        // runs after this to rebuild them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called once when the file is first created, after createAllTables; the builder's callbacks
      // get the same connection.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker and the callbacks run, so anything they start through this
        // database uses the opened connection.
        mDatabase = db;
        // Prepares the tracker on this connection so that observers of the three tables are told
        // of writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers Room made before migrations run; the three tables here are
        // plain tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 17 matches the column count. Each Column gives the name, SQL type, NOT NULL
        // flag, position in the primary key (0 when not part of it) and no default value.
        final HashMap<String, TableInfo.Column> _columnsSleepLocalData = new HashMap<String, TableInfo.Column>(17);
        _columnsSleepLocalData.put("priId", new TableInfo.Column("priId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("sleepSessionID", new TableInfo.Column("sleepSessionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("sleepData", new TableInfo.Column("sleepData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("sleepTags", new TableInfo.Column("sleepTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1: clientId alone forms the key, matching PRIMARY KEY(`clientId`)
        // above.
        _columnsSleepLocalData.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("payloadDataPath", new TableInfo.Column("payloadDataPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("payLoadData", new TableInfo.Column("payLoadData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("sleepPath", new TableInfo.Column("sleepPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("snoreItem", new TableInfo.Column("snoreItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepLocalData.put("userBenchId", new TableInfo.Column("userBenchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepLocalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepLocalData = new TableInfo("SleepLocalData", _columnsSleepLocalData, _foreignKeysSleepLocalData, _indicesSleepLocalData);
        final TableInfo _existingSleepLocalData = TableInfo.read(db, "SleepLocalData");
        // Returns at the first mismatching table, so a broken SleepLocalData hides any problem in
        // the tables checked after it; RoomOpenHelper then throws with this expected-versus-found
        // text.
        if (!_infoSleepLocalData.equals(_existingSleepLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepLocalData(com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData).\n"
                  + " Expected:\n" + _infoSleepLocalData + "\n"
                  + " Found:\n" + _existingSleepLocalData);
        }
        final HashMap<String, TableInfo.Column> _columnsSnoreItem = new HashMap<String, TableInfo.Column>(7);
        // priId carries key position 1 and NOT NULL, matching the INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL column.
        _columnsSnoreItem.put("priId", new TableInfo.Column("priId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSnoreItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnoreItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnoreItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnoreItem = new TableInfo("SnoreItem", _columnsSnoreItem, _foreignKeysSnoreItem, _indicesSnoreItem);
        final TableInfo _existingSnoreItem = TableInfo.read(db, "SnoreItem");
        if (!_infoSnoreItem.equals(_existingSnoreItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SnoreItem(com.dorvedor.mynight.models.gson.main.snore.SnoreItem).\n"
                  + " Expected:\n" + _infoSnoreItem + "\n"
                  + " Found:\n" + _existingSnoreItem);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyLog = new HashMap<String, TableInfo.Column>(6);
        // notNull is false for id, in step with the DailyLog CREATE statement; if one side changed
        // without the other, every open would fail this check.
        _columnsDailyLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("dailyLog", new TableInfo.Column("dailyLog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("dailyLogListData", new TableInfo.Column("dailyLogListData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("dateOfLog", new TableInfo.Column("dateOfLog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyLog.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyLog = new TableInfo("DailyLog", _columnsDailyLog, _foreignKeysDailyLog, _indicesDailyLog);
        final TableInfo _existingDailyLog = TableInfo.read(db, "DailyLog");
        if (!_infoDailyLog.equals(_existingDailyLog)) {
          return new RoomOpenHelper.ValidationResult(false, "DailyLog(com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData).\n"
                  + " Expected:\n" + _infoDailyLog + "\n"
                  + " Found:\n" + _existingDailyLog);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "63d392addccff1bb3c53889f719bf240", "ee286cfb70fb9ff639b193847a4fe3bc");
    // config.name is the file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder; by default it is the framework SQLite open helper
    // factory.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no FTS shadow tables and no database views to follow.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, since the tracker builds its triggers
    // from them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SleepLocalData","SnoreItem","DailyLog");
  }

  // Empties the three tables in one transaction; the file and the schema stay.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction, so the invalidation tracker is brought up to date before the
      // deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SleepLocalData`");
      _db.execSQL("DELETE FROM `SnoreItem`");
      _db.execSQL("DELETE FROM `DailyLog`");
      // Without this mark endTransaction rolls back, so a failing DELETE leaves all three tables
      // as they were.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, and observers are told of the deletes once it
      // commits.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the freed pages are there for VACUUM;
      // close releases the cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables ran
      // inside an outer one; the rows are still gone, and only the file does not shrink.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO with the converter classes its queries use; Room matches these against the
    // converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoreDao.class, SnoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyLogDao.class, DailyLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations, so migrations come only from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SleepDao sleepDataDao() {
    // Fast path without a lock once the DAO exists.
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads arriving together still create only one
        // SleepDao_Impl.
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  @Override
  public SnoreDao snoreDao() {
    if (_snoreDao != null) {
      return _snoreDao;
    } else {
      synchronized(this) {
        if(_snoreDao == null) {
          _snoreDao = new SnoreDao_Impl(this);
        }
        return _snoreDao;
      }
    }
  }

  @Override
  public DailyLogDao dailyLogDao() {
    if (_dailyLogDao != null) {
      return _dailyLogDao;
    } else {
      synchronized(this) {
        if(_dailyLogDao == null) {
          _dailyLogDao = new DailyLogDao_Impl(this);
        }
        return _dailyLogDao;
      }
    }
  }
}
