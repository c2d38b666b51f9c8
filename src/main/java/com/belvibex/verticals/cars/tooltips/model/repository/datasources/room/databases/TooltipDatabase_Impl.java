/*
 * Room database implementation for two tables, tooltips_ads and tooltips_searches, that hands out
 * one TooltipDao per database object. Room calls createOpenHelper to build the SQLite helper, and
 * the RoomOpenHelper delegate inside it creates, drops, opens and validates the schema. The
 * invalidation tracker watches the same two tables for change notifications. Each SQL statement
 * goes through SQLiteInstrumentation.execSQL when the handle is a platform SQLiteDatabase, and
 * straight to the SupportSQLiteDatabase otherwise; both paths run the same text. clearAllTables
 * and tooltipDao both work on this database object, the first through its open helper and the
 * second through the lazily filled _tooltipDao field.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.databases;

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

import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos.TooltipDao;
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos.TooltipDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class TooltipDatabase_Impl extends TooltipDatabase {
  /**
   * Volatile so that a DAO written inside the synchronized block in tooltipDao is seen by threads
   * that read the field without taking the lock.
   */
  private volatile TooltipDao _tooltipDao;

  @Override
  public void clearAllTables() {
    // A call on the main thread is rejected before any work starts, because the deletes, the
    // checkpoint and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, neither change is committed.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tooltips_ads`");
      } else {
        _db.execSQL("DELETE FROM `tooltips_ads`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `tooltips_searches`");
      } else {
        _db.execSQL("DELETE FROM `tooltips_searches`");
      }
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs whether or not a delete failed: the transaction is closed first, and
      // then the write-ahead log is checkpointed into the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection; when clearAllTables is called inside another transaction,
      // the space is not reclaimed here.
      if(!_db.inTransaction())
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker gets empty maps and only the two
    // entity tables to watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tooltips_ads","tooltips_searches");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the two strings after it are the identity hash
    // expected in room_master_table and the legacy hash.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        if ((Object) db instanceof SQLiteDatabase) {
          // Column types and NOT NULL flags here must match what onValidateSchema expects, or the
          // next open of this file reports a mismatch.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `tooltips_ads` (`id` TEXT NOT NULL, `last_seen_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `tooltips_ads` (`id` TEXT NOT NULL, `last_seen_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `tooltips_searches` (`searchId` TEXT NOT NULL, `category` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`searchId`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `tooltips_searches` (`searchId` TEXT NOT NULL, `category` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`searchId`))");
        }

        // room_master_table holds one row keyed by 42, and its identity_hash is the same string
        // RoomOpenHelper receives below; INSERT OR REPLACE keeps it to one row if this runs again.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7523371c4c190e02af8c16f641267ec4')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7523371c4c190e02af8c16f641267ec4')");
        }

      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped, and room_master_table is left in place.
        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `tooltips_ads`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `tooltips_ads`");
        }

        if ((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `tooltips_searches`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `tooltips_searches`");
        }

        // mCallbacks is null when no callbacks were registered; otherwise each callback is told of
        // the destructive migration in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised on this handle, and both
        // happen before any callback sees onOpen, so callbacks can already use the database
        // object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text search sync triggers are removed before migrations run, even though neither
        // table here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of tooltips_ads: id is a non-null TEXT column at primary-key position 1,
        // and last_seen_timestamp is a non-null INTEGER at position 0, which means it is outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTooltipAd = new HashMap<String, TableInfo.Column>(2);
        _columnsTooltipAd.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTooltipAd.put("last_seen_timestamp", new TableInfo.Column("last_seen_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTooltipAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTooltipAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTooltipAd = new TableInfo("tooltips_ads", _columnsTooltipAd, _foreignKeysTooltipAd, _indicesTooltipAd);
        // This reads the table as it exists on disk; if, for example, last_seen_timestamp were
        // nullable there, equals fails and an invalid result is returned that carries both
        // descriptions.
        final TableInfo _existingTooltipAd = TableInfo.read(db, "tooltips_ads");
        if (!_infoTooltipAd.equals(_existingTooltipAd)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltips_ads(com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd).\n Expected:\n"
                  + _infoTooltipAd + "\n Found:\n" + _existingTooltipAd);
        }
        // tooltips_searches is checked only after tooltips_ads passed, so a failing result names
        // the first table that differs; all four columns are non-null TEXT, and searchId is the
        // only key column.
        final HashMap<String, TableInfo.Column> _columnsTooltipSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsTooltipSearch.put("searchId", new TableInfo.Column("searchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTooltipSearch.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTooltipSearch.put("make", new TableInfo.Column("make", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTooltipSearch.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTooltipSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTooltipSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTooltipSearch = new TableInfo("tooltips_searches", _columnsTooltipSearch, _foreignKeysTooltipSearch, _indicesTooltipSearch);
        final TableInfo _existingTooltipSearch = TableInfo.read(db, "tooltips_searches");
        if (!_infoTooltipSearch.equals(_existingTooltipSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltips_searches(com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch).\n Expected:\n"
                  + _infoTooltipSearch + "\n Found:\n" + _existingTooltipSearch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7523371c4c190e02af8c16f641267ec4", "157ffe345d3fc34f727ffb4c2dac84a3");
    // The helper is built with the configured database name and with the RoomOpenHelper as its
    // callback, so create, upgrade and open events pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so the spec map is never read and a new empty list is
    // returned.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters its implementation declares, for Room to match against
    // the converters supplied in the configuration.
    _typeConvertersMap.put(TooltipDao.class, TooltipDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TooltipDao tooltipDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check inside
    // the lock stops two threads that both saw null from creating two DAOs.
    if (_tooltipDao != null) {
      return _tooltipDao;
    } else {
      synchronized(this) {
        if(_tooltipDao == null) {
          _tooltipDao = new TooltipDao_Impl(this);
        }
        return _tooltipDao;
      }
    }
  }
}
