/*
 * Defines and opens the local SQLite store for this module's five tables: `active_tests`,
 * `active_flags`, `banned_flags`, `survey_ids` and `survey_data`. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema at version 7. The
 * delegate's onOpen stores the handle in mDatabase and starts the invalidation tracker, which
 * observes the same five tables. clearAllTables empties every table in one transaction and then
 * compacts the file. Each DAO getter lazily builds one shared implementation per database object.
 */
package com.syletia.laquesis.data.local;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao_Impl;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.SurveyDataDao;
import com.syletia.laquesis.data.local.dao.SurveyDataDao_Impl;
import com.syletia.laquesis.data.local.dao.SurveyIdDao;
import com.syletia.laquesis.data.local.dao.SurveyIdDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every SQL statement in this class is written twice: once for the SQLiteInstrumentation path and
 * once for plain execSQL. Any change to the text must be copied to both branches, or the two paths
 * will build different schemas.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class LaquesisDatabase_Impl extends LaquesisDatabase {
  // Each of the five volatile DAO fields starts null and is set at most once, under the lock on
  // this, by its getter. Being volatile, a write here is visible to other threads that read it
  // without the lock.
  private volatile ActiveTestsDao _activeTestsDao;

  private volatile ActiveFlagsDao _activeFlagsDao;

  private volatile BannedFlagsDao _bannedFlagsDao;

  private volatile SurveyIdDao _surveyIdDao;

  private volatile SurveyDataDao _surveyDataDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Version 7 and the two hash strings must stay in step with createAllTables and
    // onValidateSchema. The first hash is the same value written into room_master_table, and
    // RoomOpenHelper compares the two when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the database file is new. IF NOT EXISTS lets a rerun leave existing tables
      // as they are. The column lists here must match the expected TableInfo built in
      // onValidateSchema, or opening the database fails validation.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // When the handle is a framework SQLiteDatabase, the statement goes through
        // SQLiteInstrumentation. Otherwise it goes straight to SupportSQLiteDatabase.execSQL, with
        // the same SQL either way.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, `triggers` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, `triggers` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
        }
        // room_master_table holds the schema's identity hash. It is left out of dropAllTables and
        // clearAllTables, so its row survives both.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. Running this again
        // overwrites that row instead of failing on the primary key.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f60c788f20ef32463ec7bdafac6e5886')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f60c788f20ef32463ec7bdafac6e5886')");
        }
      }

      // Drops only the five data tables. After that, the registered callbacks get
      // onDestructiveMigration with the same handle so they can react to the data loss.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_tests`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `active_tests`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_flags`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `active_flags`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `banned_flags`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `banned_flags`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `survey_ids`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `survey_ids`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `survey_data`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `survey_data`");
        }
        // mCallbacks may be null when no callbacks were registered. The size is read once before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh file. It only forwards to the registered
      // callbacks, in list order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the database is opened.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before any
        // callback runs, so that callbacks already see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers before any migration runs. This class declares no FTS tables,
      // and onPostMigrate does nothing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with the one read from disk, in a fixed order. It
      // returns failure at the first mismatch, so later tables are not checked. The message names
      // the table and its entity class and prints both descriptions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsActiveTests = new HashMap<String, TableInfo.Column>(4);
        // The fourth Column argument is the column's position in the primary key, and 0 means it
        // is not in the key. For `active_tests` that gives name=1, variation=2, channel=3,
        // matching PRIMARY KEY(`name`, `variation`, `channel`).
        _columnsActiveTests.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTests.put("variation", new TableInfo.Column("variation", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTests.put("channel", new TableInfo.Column("channel", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // `executed` has notNull true and key position 0. Storing the flag as INTEGER NOT NULL
        // must therefore match the CREATE TABLE text.
        _columnsActiveTests.put("executed", new TableInfo.Column("executed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected descriptions declare no foreign keys and no indices, for this table and for
        // each one below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveTests = new TableInfo("active_tests", _columnsActiveTests, _foreignKeysActiveTests, _indicesActiveTests);
        final TableInfo _existingActiveTests = TableInfo.read(_db, "active_tests");
        if (!_infoActiveTests.equals(_existingActiveTests)) {
          return new RoomOpenHelper.ValidationResult(false, "active_tests(com.syletia.laquesis.data.local.entities.ActiveAbTestEntity).\n"
                  + " Expected:\n" + _infoActiveTests + "\n"
                  + " Found:\n" + _existingActiveTests);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveFlags = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveFlags = new TableInfo("active_flags", _columnsActiveFlags, _foreignKeysActiveFlags, _indicesActiveFlags);
        final TableInfo _existingActiveFlags = TableInfo.read(_db, "active_flags");
        if (!_infoActiveFlags.equals(_existingActiveFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "active_flags(com.syletia.laquesis.data.local.entities.ActiveFlagEntity).\n"
                  + " Expected:\n" + _infoActiveFlags + "\n"
                  + " Found:\n" + _existingActiveFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsBannedFlags = new HashMap<String, TableInfo.Column>(3);
        _columnsBannedFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannedFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // `created_at` is nullable (notNull false), matching the INTEGER column without NOT NULL
        // in the CREATE statement.
        _columnsBannedFlags.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannedFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannedFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannedFlags = new TableInfo("banned_flags", _columnsBannedFlags, _foreignKeysBannedFlags, _indicesBannedFlags);
        final TableInfo _existingBannedFlags = TableInfo.read(_db, "banned_flags");
        if (!_infoBannedFlags.equals(_existingBannedFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "banned_flags(com.syletia.laquesis.data.local.entities.BannedFlagEntity).\n"
                  + " Expected:\n" + _infoBannedFlags + "\n"
                  + " Found:\n" + _existingBannedFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyIds = new HashMap<String, TableInfo.Column>(3);
        _columnsSurveyIds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `t` is required text outside the key, while `triggers` below may be null. Both flags
        // must agree with the `survey_ids` CREATE statement.
        _columnsSurveyIds.put("t", new TableInfo.Column("t", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyIds.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyIds = new TableInfo("survey_ids", _columnsSurveyIds, _foreignKeysSurveyIds, _indicesSurveyIds);
        final TableInfo _existingSurveyIds = TableInfo.read(_db, "survey_ids");
        if (!_infoSurveyIds.equals(_existingSurveyIds)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_ids(com.syletia.laquesis.data.local.entities.SurveyIdEntity).\n"
                  + " Expected:\n" + _infoSurveyIds + "\n"
                  + " Found:\n" + _existingSurveyIds);
        }
        // `survey_data` has five columns, and only `id` is required and part of the key. The
        // initial capacity of 5 matches the number of puts.
        final HashMap<String, TableInfo.Column> _columnsSurveyData = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyData.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("nextSurveyAllowedInSec", new TableInfo.Column("nextSurveyAllowedInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("delayRenderInSec", new TableInfo.Column("delayRenderInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyData = new TableInfo("survey_data", _columnsSurveyData, _foreignKeysSurveyData, _indicesSurveyData);
        final TableInfo _existingSurveyData = TableInfo.read(_db, "survey_data");
        if (!_infoSurveyData.equals(_existingSurveyData)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_data(com.syletia.laquesis.data.local.entities.SurveyLocalEntity).\n"
                  + " Expected:\n" + _infoSurveyData + "\n"
                  + " Found:\n" + _existingSurveyData);
        }
        // Reached only when all five tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f60c788f20ef32463ec7bdafac6e5886", "50c0197ca79b4e1e5dff107c7ab6f92e");
    // The open configuration reuses the context and file name from the incoming
    // DatabaseConfiguration and attaches the RoomOpenHelper built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which SupportSQLiteOpenHelper is used depends on the factory supplied in the configuration.
    // This method only passes the built configuration to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no shadow tables and no views, so both maps are empty.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here are the ones whose changes the tracker reports. Adding a table
    // without listing it here would leave observers of that table unnotified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_tests","active_flags","banned_flags","survey_ids","survey_data");
  }

  // Empties all five data tables but keeps them and room_master_table in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `active_tests`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `active_tests`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `active_flags`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `active_flags`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `banned_flags`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `banned_flags`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `survey_ids`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `survey_ids`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `survey_data`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `survey_data`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs whether or not the deletes committed. The cursor from query is closed
      // at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If this call was nested in an outer
      // transaction, the handle is still in one after endTransaction, so the compaction is
      // skipped.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Returns an empty list, so no automatic migrations are applied between schema versions.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // No auto-migration spec classes are required, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converters its implementation asks for. Room uses this map
  // to check that the needed converters were supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActiveTestsDao.class, ActiveTestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveFlagsDao.class, ActiveFlagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannedFlagsDao.class, BannedFlagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyIdDao.class, SurveyIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDataDao.class, SurveyDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The first read needs no lock once the field is set. Inside
  // synchronized(this) the null check runs again, so two racing threads still create only one
  // ActiveTestsDao_Impl.
  @Override
  public ActiveTestsDao activeTestsDao() {
    if (_activeTestsDao != null) {
      return _activeTestsDao;
    } else {
      // All five getters lock on this database object, so first-time creation of different DAOs is
      // serialised.
      synchronized(this) {
        if(_activeTestsDao == null) {
          _activeTestsDao = new ActiveTestsDao_Impl(this);
        }
        return _activeTestsDao;
      }
    }
  }

  // Follows the same lazy, once-only creation as activeTestsDao, for ActiveFlagsDao_Impl.
  @Override
  public ActiveFlagsDao activeFlagsDao() {
    if (_activeFlagsDao != null) {
      return _activeFlagsDao;
    } else {
      synchronized(this) {
        if(_activeFlagsDao == null) {
          _activeFlagsDao = new ActiveFlagsDao_Impl(this);
        }
        return _activeFlagsDao;
      }
    }
  }

  // Follows the same lazy, once-only creation as activeTestsDao, for BannedFlagsDao_Impl.
  @Override
  public BannedFlagsDao bannedFlagsDao() {
    if (_bannedFlagsDao != null) {
      return _bannedFlagsDao;
    } else {
      synchronized(this) {
        if(_bannedFlagsDao == null) {
          _bannedFlagsDao = new BannedFlagsDao_Impl(this);
        }
        return _bannedFlagsDao;
      }
    }
  }

  // Follows the same lazy, once-only creation as activeTestsDao, for SurveyIdDao_Impl.
  @Override
  public SurveyIdDao surveyIdDao() {
    if (_surveyIdDao != null) {
      return _surveyIdDao;
    } else {
      synchronized(this) {
        if(_surveyIdDao == null) {
          _surveyIdDao = new SurveyIdDao_Impl(this);
        }
        return _surveyIdDao;
      }
    }
  }

  // Follows the same lazy, once-only creation as activeTestsDao, for SurveyDataDao_Impl. Each
  // implementation receives this database object as its constructor argument.
  @Override
  public SurveyDataDao surveyDataDao() {
    if (_surveyDataDao != null) {
      return _surveyDataDao;
    } else {
      synchronized(this) {
        if(_surveyDataDao == null) {
          _surveyDataDao = new SurveyDataDao_Impl(this);
        }
        return _surveyDataDao;
      }
    }
  }
}
