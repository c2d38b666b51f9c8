/*
 * Room database, schema version 2, holding last_location_tbl, the rows that LastLocationDao stores
 * and reads. On first open, its open helper creates the table and stores the identity hash. It
 * checks the live table's columns and three-part primary key against the expected shape, and
 * starts invalidation tracking on open before the registered callbacks run. clearAllTables empties
 * the table and compacts the file, and lastLocationDao hands out one lazily built DAO.
 */
package com.belvibex.infrastructure.locations.database;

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

public final class LocationDatabase_Impl extends LocationDatabase {
  /**
   * Volatile, so a DAO set under the lock is seen by the lock-free read in lastLocationDao.
   */
  private volatile LastLocationDao _lastLocationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version. The two hashes at the end are the identity hash, equal to the one
    // written into room_master_table below, and the legacy hash, which RoomOpenHelper also
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // All six columns are NOT NULL text, and the primary key is regionId, cityId and
        // districtId together. One region can therefore hold several rows that differ by city or
        // district.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_location_tbl` (`regionId` TEXT NOT NULL, `regionName` TEXT NOT NULL, `cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `districtId` TEXT NOT NULL, `districtName` TEXT NOT NULL, PRIMARY KEY(`regionId`, `cityId`, `districtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at its single row keyed 42, however often this
        // runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1d2c0a8e4b47b39a1c5d7e2f80a914')");
      }

      // A destructive reset drops only the entity table and then tells each callback. mCallbacks
      // can be null when none were registered.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `last_location_tbl`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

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
        // The handle and the tracker are set before the callbacks run, so a callback that uses the
        // database finds both ready.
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
        // Room's FTS content-sync triggers are dropped before a migration runs. This schema
        // creates no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The number after the NOT NULL flag is the column's position in the primary key. regionId
        // 1, cityId 2 and districtId 3 must match the key order in createAllTables, and 0 marks
        // the three name columns as outside the key.
        final HashMap<String, TableInfo.Column> _columnsLastLocationTbl = new HashMap<String, TableInfo.Column>(6);
        _columnsLastLocationTbl.put("regionId", new TableInfo.Column("regionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLocationTbl.put("regionName", new TableInfo.Column("regionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLocationTbl.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLocationTbl.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLocationTbl.put("districtId", new TableInfo.Column("districtId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastLocationTbl.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastLocationTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastLocationTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastLocationTbl = new TableInfo("last_location_tbl", _columnsLastLocationTbl, _foreignKeysLastLocationTbl, _indicesLastLocationTbl);
        // TableInfo.read reads the current table from the file. Equality compares columns, foreign
        // keys and indices, and any difference fails the check with both shapes in the message.
        final TableInfo _existingLastLocationTbl = TableInfo.read(db, "last_location_tbl");
        if (!_infoLastLocationTbl.equals(_existingLastLocationTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "last_location_tbl(com.belvibex.infrastructure.locations.database.LastLocationEntity).\n"
                  + " Expected:\n" + _infoLastLocationTbl + "\n"
                  + " Found:\n" + _existingLastLocationTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1d2c0a8e4b47b39a1c5d7e2f80a914", "0d8e2b5c9a7f41c3b6e4a2d1f9c8b7a6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only last_location_tbl is tracked, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_location_tbl");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries. The delete runs in
    // a transaction, so an exception rolls it back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `last_location_tbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the full checkpoint writes the write-ahead log back into the
      // file. VACUUM, which SQLite refuses inside a transaction, then shrinks it, unless an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LastLocationDao needs no type converters, and Room checks this map against the converters
    // given to the builder.
    _typeConvertersMap.put(LastLocationDao.class, LastLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both collections are empty.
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
  public LastLocationDao lastLocationDao() {
    // Double-checked creation: there is one DAO per database, built by the first caller that gets
    // the lock.
    if (_lastLocationDao != null) {
      return _lastLocationDao;
    } else {
      synchronized(this) {
        if(_lastLocationDao == null) {
          _lastLocationDao = new LastLocationDao_Impl(this);
        }
        return _lastLocationDao;
      }
    }
  }
}
