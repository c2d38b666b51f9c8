/*
 * Room's concrete last-search database at schema version 4 has two tables: applied filters and
 * per-category location labels. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema, and the open helper factory from the configuration wraps
 * the SQLite helper around it. onOpen hands the live connection to the invalidation tracker, which
 * watches both tables. Each DAO is created lazily, once per database instance, through
 * double-checked locking on a volatile field.
 */
package com.belvibex.infrastructure.search.db;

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

public final class LastSearchDatabase_Impl extends LastSearchDatabase {
  /**
   * Volatile, so a DAO set under the lock is seen by threads that read the field without the lock.
   */
  private volatile LastSearchAppliedFilterDao _lastSearchAppliedFilterDao;

  private volatile LastSearchAppliedLocationFilterDao _lastSearchAppliedLocationFilterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(4) is the schema version; RoomOpenHelper compares it with the file's version to
    // decide whether to create the tables or run migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each applied filter gets its own autoincrement id, so several rows can share a
        // categoryId and filterId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_search_applied_filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` TEXT NOT NULL, `filterValue` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)");
        // categoryId is the primary key, so a category holds at most one label.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_search_location_name` (`categoryId` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper reads this hash back on open and compares it with the hash passed below,
        // which catches a schema that changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eba0c873a371fd18c57caeb170045b08')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called when the schema is rebuilt instead of migrated; listeners hear of it only after
        // both tables are dropped.
        db.execSQL("DROP TABLE IF EXISTS `last_search_applied_filter`");
        db.execSQL("DROP TABLE IF EXISTS `last_search_location_name`");
        // Copying mCallbacks to a local reads the field once, so the null check and the loop see
        // the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // This only notifies callbacks, because RoomOpenHelper has already run createAllTables.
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
        // mDatabase is set first so that the tracker and the callbacks find an open database.
        mDatabase = db;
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
        // Room's FTS content-sync triggers are dropped before migrating; onPostMigrate stays empty
        // because no FTS table here needs them rebuilt.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Validation builds the expected shape of each table from its entity and compares it with
        // what TableInfo.read finds in the file; the first mismatch fails and puts both shapes in
        // the message.
        final HashMap<String, TableInfo.Column> _columnsLastSearchAppliedFilter = new HashMap<String, TableInfo.Column>(4);
        // Column arguments: name, SQL type, not-null, position in the primary key (1 for id, 0 for
        // the others), default value, origin.
        _columnsLastSearchAppliedFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSearchAppliedFilter.put("filterId", new TableInfo.Column("filterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSearchAppliedFilter.put("filterValue", new TableInfo.Column("filterValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSearchAppliedFilter.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSearchAppliedFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSearchAppliedFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSearchAppliedFilter = new TableInfo("last_search_applied_filter", _columnsLastSearchAppliedFilter, _foreignKeysLastSearchAppliedFilter, _indicesLastSearchAppliedFilter);
        final TableInfo _existingLastSearchAppliedFilter = TableInfo.read(db, "last_search_applied_filter");
        // Any difference in columns, foreign keys or indices fails the open, and so does a missing
        // table, which reads as having no columns.
        if (!_infoLastSearchAppliedFilter.equals(_existingLastSearchAppliedFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "last_search_applied_filter(com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity).\n"
                  + " Expected:\n" + _infoLastSearchAppliedFilter + "\n"
                  + " Found:\n" + _existingLastSearchAppliedFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsLastSearchLocationName = new HashMap<String, TableInfo.Column>(2);
        // categoryId is at primary-key position 1, matching PRIMARY KEY(`categoryId`).
        _columnsLastSearchLocationName.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastSearchLocationName.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastSearchLocationName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastSearchLocationName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastSearchLocationName = new TableInfo("last_search_location_name", _columnsLastSearchLocationName, _foreignKeysLastSearchLocationName, _indicesLastSearchLocationName);
        final TableInfo _existingLastSearchLocationName = TableInfo.read(db, "last_search_location_name");
        if (!_infoLastSearchLocationName.equals(_existingLastSearchLocationName)) {
          return new RoomOpenHelper.ValidationResult(false, "last_search_location_name(com.belvibex.infrastructure.search.db.LocationNameDbEntity).\n"
                  + " Expected:\n" + _infoLastSearchLocationName + "\n"
                  + " Found:\n" + _existingLastSearchLocationName);
        }
        // Both tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eba0c873a371fd18c57caeb170045b08", "3c3c3c2b4d7a9ad51d9bb0f6a4d64f1e");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the two base tables are tracked for
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_search_applied_filter","last_search_location_name");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it fails on the main thread unless main-thread queries were
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so a failure leaves both tables as they were.
      _db.execSQL("DELETE FROM `last_search_applied_filter`");
      _db.execSQL("DELETE FROM `last_search_location_name`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves WAL pages into the main file; VACUUM then
      // shrinks the file, but only outside a transaction, because SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters it needs; both lists are empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LastSearchAppliedFilterDao.class, LastSearchAppliedFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastSearchAppliedLocationFilterDao.class, LastSearchAppliedLocationFilterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs are declared, so both collections are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LastSearchAppliedFilterDao lastSearchAppliedFilterDao() {
    // This fast path takes no lock; the second null check inside synchronized stops two threads
    // from each creating a DAO.
    if (_lastSearchAppliedFilterDao != null) {
      return _lastSearchAppliedFilterDao;
    } else {
      synchronized(this) {
        if(_lastSearchAppliedFilterDao == null) {
          _lastSearchAppliedFilterDao = new LastSearchAppliedFilterDao_Impl(this);
        }
        return _lastSearchAppliedFilterDao;
      }
    }
  }

  @Override
  public LastSearchAppliedLocationFilterDao lastSearchAppliedLocationFilterDao() {
    // Same double-checked creation as the filter DAO.
    if (_lastSearchAppliedLocationFilterDao != null) {
      return _lastSearchAppliedLocationFilterDao;
    } else {
      synchronized(this) {
        if(_lastSearchAppliedLocationFilterDao == null) {
          _lastSearchAppliedLocationFilterDao = new LastSearchAppliedLocationFilterDao_Impl(this);
        }
        return _lastSearchAppliedLocationFilterDao;
      }
    }
  }
}
