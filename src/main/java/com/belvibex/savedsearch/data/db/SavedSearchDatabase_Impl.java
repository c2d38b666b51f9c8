/*
 * Builds and manages the Room database that holds one table, SavedSearchEntity. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, checks and opens the schema. On open, the
 * delegate stores the handle and starts the invalidation tracker. Each execSQL statement goes
 * through the SQLiteInstrumentation wrapper when the handle is a framework SQLiteDatabase, and
 * through the support interface otherwise. The DAO is built lazily, once per database instance,
 * and every later call returns that same object.
 */
package com.belvibex.savedsearch.data.db;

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
import androidx.test.espresso.contrib.a_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class SavedSearchDatabase_Impl extends SavedSearchDatabase {
  // volatile lets the double-checked locking in savedSearchDao publish a fully constructed DAO to
  // threads that read it without the lock.
  private volatile SavedSearchDao _savedSearchDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. The first hash string after it equals the one
    // createAllTables writes into room_master_table, which lets RoomOpenHelper tell whether an
    // existing file holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The cast through Object is needed for the instanceof check to compile, since
        // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase; only a
        // framework handle reaches the instrumented call.
        if((Object) _db instanceof SQLiteDatabase){
        // tableId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves
        // it null; params is the only NOT NULL column, so id and atlasId may be null.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `SavedSearchEntity` (`id` TEXT, `atlasId` TEXT, `params` TEXT NOT NULL, `tableId` INTEGER PRIMARY KEY AUTOINCREMENT)");}else{
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedSearchEntity` (`id` TEXT, `atlasId` TEXT, `params` TEXT NOT NULL, `tableId` INTEGER PRIMARY KEY AUTOINCREMENT)");}
        if((Object) _db instanceof SQLiteDatabase){
        // room_master_table keeps a single row at id 42, and INSERT OR REPLACE overwrites it
        // instead of adding a duplicate if creation runs again.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");}else{
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");}
        if((Object) _db instanceof SQLiteDatabase){
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32cf77e30a4532aaf606b5c49141037d')");}else{
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32cf77e30a4532aaf606b5c49141037d')");}
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        if((Object) _db instanceof SQLiteDatabase){
        // After the table is dropped, each registered callback is told through
        // onDestructiveMigration, so it can react to the lost data.
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `SavedSearchEntity`");}else{
        _db.execSQL("DROP TABLE IF EXISTS `SavedSearchEntity`");}
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker is set up before user callbacks run, so those
        // callbacks can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Any FTS content-sync triggers are removed before a migration runs. The schema here
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each column is given as name, type, notNull flag and primary-key position. params is the
        // only notNull column, which matches its NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSavedSearchEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedSearchEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("atlasId", new TableInfo.Column("atlasId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedSearchEntity.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tableId is described with primary-key position 1, which makes it the only key column;
        // the returned set is used as the table's foreign-key set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedSearchEntity = a_2.o(_columnsSavedSearchEntity, "tableId", new TableInfo.Column("tableId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesSavedSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedSearchEntity = new TableInfo("SavedSearchEntity", _columnsSavedSearchEntity, _foreignKeysSavedSearchEntity, _indicesSavedSearchEntity);
        final TableInfo _existingSavedSearchEntity = TableInfo.read(_db, "SavedSearchEntity");
        // If the live table read from the file differs from the expected one, the open gets a
        // failed result whose message shows both layouts.
        if (! _infoSavedSearchEntity.equals(_existingSavedSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.j("SavedSearchEntity(com.belvibex.savedsearch.data.db.SavedSearchEntity).\n Expected:\n",
                  _infoSavedSearchEntity, "\n Found:\n", _existingSavedSearchEntity));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32cf77e30a4532aaf606b5c49141037d", "15e5301b05794ef938026d1c90650eed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation; the callback sends
    // create, upgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only SavedSearchEntity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SavedSearchEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so a call from the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; endTransaction in the finally block rolls it back if the
      // delete throws before setTransactionSuccessful.
      super.beginTransaction();
      if((Object) _db instanceof SQLiteDatabase)
      {SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db , "DELETE FROM `SavedSearchEntity`");}
      else{
      _db.execSQL("DELETE FROM `SavedSearchEntity`");}
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is requested; VACUUM runs only when that
      // call returns false.
      if (!a_2.x(_db, "PRAGMA wal_checkpoint(FULL)")) {
        if((Object) _db instanceof SQLiteDatabase)
        {SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");}
        else{
        _db.execSQL("VACUUM");}
      }
    }
  }

  @Override
  public SavedSearchDao savedSearchDao() {
    // Fast path without a lock; the second null check under the lock stops two threads from each
    // building a DAO.
    if (_savedSearchDao != null) {
      return _savedSearchDao;
    } else {
      synchronized(this) {
        if(_savedSearchDao == null) {
          _savedSearchDao = new SavedSearchDao_Impl(this);
        }
        return _savedSearchDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so both migration queries return empty collections.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's required converters are registered under its class, so Room can check that they
    // were supplied to the builder.
    _typeConvertersMap.put(SavedSearchDao.class, SavedSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
