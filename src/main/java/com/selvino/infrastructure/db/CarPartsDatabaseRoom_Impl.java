/*
 * Defines the SQLite schema for seven option and taxonomy tables on top of Room, and hands out the
 * two DAOs that work on them. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, checks and opens the tables, and wraps it in the helper from the configured factory.
 * createInvalidationTracker names the same seven tables so observers are told when they change.
 * clearAllTables empties them in one transaction and then compacts the file. The DAO getters build
 * each DAO once and share it, using this object as the lock.
 */
package com.selvino.infrastructure.db;

import android.database.sqlite.SQLiteDatabase;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.selvino.infrastructure.db.dao.CarsPartsDao;
import com.selvino.infrastructure.db.dao.CarsPartsDao_Impl;
import com.selvino.infrastructure.db.dao.TaxonomyPartsDao;
import com.selvino.infrastructure.db.dao.TaxonomyPartsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room subclass of CarPartsDatabaseRoom. Every table name appears in several places (create, drop,
 * validate, tracker, clear), so renaming or adding a table means editing all of them together.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarPartsDatabaseRoom_Impl extends CarPartsDatabaseRoom {
  // Cached DAO, null until the first call to carsPartsDao(). It is volatile so a thread that reads
  // it outside the lock sees a fully built object.
  private volatile CarsPartsDao _carsPartsDao;

  // Cached DAO for taxonomyPartsDao(), built lazily and guarded the same way as _carsPartsDao.
  private volatile TaxonomyPartsDao _taxonomyPartsDao;

  // Room calls this once while building the database. The returned helper opens the file lazily,
  // and at that point the delegate below creates or checks the schema.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate gets the schema version. The two strings passed after it close this call: the
    // first is the identity hash that Room compares with room_master_table on open, and the second
    // is a legacy hash. The first must stay equal to the value inserted at the end of
    // createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the database file is first created. Every statement uses IF NOT EXISTS, so
      // running it again over existing tables leaves them and their rows alone.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Each statement is sent through SQLiteInstrumentation.execSQL when the object is a
        // platform SQLiteDatabase, and through the interface's execSQL otherwise. The cast through
        // Object is needed because SupportSQLiteDatabase and SQLiteDatabase are unrelated types.
        // Both branches carry the same SQL, so an edit to one string must be copied to its twin.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `delivery_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `new_used_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `new_used_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Unlike the other three key/value tables, this one has a NOT NULL integer header
          // column. onValidateSchema expects it with the same type and nullability.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `part_types_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `header` INTEGER NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `part_types_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `header` INTEGER NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `private_business_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `private_business_key_value_options` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The primary key here is taxonomyItemId, not Id. The validation map uses the same name
          // as its primary key column.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `taxonomy_item_parts` (`taxonomyItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `key` TEXT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `taxonomy_item_parts` (`taxonomyItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `key` TEXT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Column names must match the validation entries for this table character for character,
          // or the schema check fails on every open.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `taxonomy_children_parts` (`taxonomyChildrendId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taxonomyChildrenOwnerId` INTEGER NOT NULL, `children` TEXT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `taxonomy_children_parts` (`taxonomyChildrendId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taxonomyChildrenOwnerId` INTEGER NOT NULL, `children` TEXT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `taxonomy_parts_root` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `taxonomy_parts_root` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Room's bookkeeping table, holding the schema identity hash. It is created after the
          // entity tables but in the same pass.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on a fixed id keeps exactly one row, however often this runs. The
          // hash string must equal the identity hash given to RoomOpenHelper, or opening the
          // database fails the identity check.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87c8bb4b66a526153856779c97a5222')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87c8bb4b66a526153856779c97a5222')");
        }
      }

      // Used for destructive migration: drops the seven entity tables but keeps room_master_table,
      // then lets each registered callback react. IF EXISTS makes dropping a table that is already
      // missing harmless.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `delivery_key_value_options`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `delivery_key_value_options`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `new_used_key_value_options`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `new_used_key_value_options`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `part_types_key_value_options`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `part_types_key_value_options`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `private_business_key_value_options`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `private_business_key_value_options`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `taxonomy_item_parts`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `taxonomy_item_parts`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `taxonomy_children_parts`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `taxonomy_children_parts`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `taxonomy_parts_root`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `taxonomy_parts_root`");
        }
        // mCallbacks is null when no callbacks were registered, so it is checked first. The size
        // is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist when this runs, since Room calls createAllTables first. This step
      // only forwards the event to the registered callbacks.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters. mDatabase is set first, then the invalidation tracker is set up on this
      // connection, and only then are callbacks told. A callback that queries or observes
      // therefore finds the database and tracker ready.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, DBUtil removes Room's FTS sync triggers so migrations do not
      // trip over them.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after migration. The tracker declares no FTS shadow tables or views
      // that would need it.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // For each table in creation order, builds the expected TableInfo, reads the real one from
      // the database with TableInfo.read and compares the two. The first mismatch returns failure
      // with a message naming the table, its entity class, and both descriptions, and later tables
      // are not checked. For example, if part_types_key_value_options lacked header, the first two
      // tables would pass and the third would fail.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Map capacity equals the column count. Column arguments are name, SQL type, notNull,
        // primary-key position (1 for the key column, 0 for the others) and default value (null,
        // meaning none).
        final HashMap<String, TableInfo.Column> _columnsDeliveryKeyValueOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsDeliveryKeyValueOptions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryKeyValueOptions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because value is declared TEXT without NOT NULL. Adding NOT NULL in
        // createAllTables would need this flag changed too.
        _columnsDeliveryKeyValueOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryKeyValueOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryKeyValueOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryKeyValueOptions = new TableInfo("delivery_key_value_options", _columnsDeliveryKeyValueOptions, _foreignKeysDeliveryKeyValueOptions, _indicesDeliveryKeyValueOptions);
        final TableInfo _existingDeliveryKeyValueOptions = TableInfo.read(_db, "delivery_key_value_options");
        // TableInfo.equals compares table name, columns, foreign keys and indices. A table missing
        // from the file reads back with no columns and so fails here.
        if (! _infoDeliveryKeyValueOptions.equals(_existingDeliveryKeyValueOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_key_value_options(com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity).\n"
                  + " Expected:\n" + _infoDeliveryKeyValueOptions + "\n"
                  + " Found:\n" + _existingDeliveryKeyValueOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsNewUsedKeyValueOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsNewUsedKeyValueOptions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewUsedKeyValueOptions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewUsedKeyValueOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewUsedKeyValueOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewUsedKeyValueOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewUsedKeyValueOptions = new TableInfo("new_used_key_value_options", _columnsNewUsedKeyValueOptions, _foreignKeysNewUsedKeyValueOptions, _indicesNewUsedKeyValueOptions);
        final TableInfo _existingNewUsedKeyValueOptions = TableInfo.read(_db, "new_used_key_value_options");
        if (! _infoNewUsedKeyValueOptions.equals(_existingNewUsedKeyValueOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "new_used_key_value_options(com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity).\n"
                  + " Expected:\n" + _infoNewUsedKeyValueOptions + "\n"
                  + " Found:\n" + _existingNewUsedKeyValueOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsPartTypesKeyValueOptions = new HashMap<String, TableInfo.Column>(4);
        _columnsPartTypesKeyValueOptions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTypesKeyValueOptions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartTypesKeyValueOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // header is INTEGER and NOT NULL, matching the extra column created only for this table.
        _columnsPartTypesKeyValueOptions.put("header", new TableInfo.Column("header", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartTypesKeyValueOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartTypesKeyValueOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartTypesKeyValueOptions = new TableInfo("part_types_key_value_options", _columnsPartTypesKeyValueOptions, _foreignKeysPartTypesKeyValueOptions, _indicesPartTypesKeyValueOptions);
        final TableInfo _existingPartTypesKeyValueOptions = TableInfo.read(_db, "part_types_key_value_options");
        if (! _infoPartTypesKeyValueOptions.equals(_existingPartTypesKeyValueOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "part_types_key_value_options(com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity).\n"
                  + " Expected:\n" + _infoPartTypesKeyValueOptions + "\n"
                  + " Found:\n" + _existingPartTypesKeyValueOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivateBusinessKeyValueOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsPrivateBusinessKeyValueOptions.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateBusinessKeyValueOptions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateBusinessKeyValueOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateBusinessKeyValueOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateBusinessKeyValueOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateBusinessKeyValueOptions = new TableInfo("private_business_key_value_options", _columnsPrivateBusinessKeyValueOptions, _foreignKeysPrivateBusinessKeyValueOptions, _indicesPrivateBusinessKeyValueOptions);
        final TableInfo _existingPrivateBusinessKeyValueOptions = TableInfo.read(_db, "private_business_key_value_options");
        if (! _infoPrivateBusinessKeyValueOptions.equals(_existingPrivateBusinessKeyValueOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "private_business_key_value_options(com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity).\n"
                  + " Expected:\n" + _infoPrivateBusinessKeyValueOptions + "\n"
                  + " Found:\n" + _existingPrivateBusinessKeyValueOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsTaxonomyItemParts = new HashMap<String, TableInfo.Column>(3);
        // taxonomyItemId is position 1 of the primary key, matching the AUTOINCREMENT column in
        // createAllTables.
        _columnsTaxonomyItemParts.put("taxonomyItemId", new TableInfo.Column("taxonomyItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxonomyItemParts.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxonomyItemParts.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxonomyItemParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxonomyItemParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxonomyItemParts = new TableInfo("taxonomy_item_parts", _columnsTaxonomyItemParts, _foreignKeysTaxonomyItemParts, _indicesTaxonomyItemParts);
        final TableInfo _existingTaxonomyItemParts = TableInfo.read(_db, "taxonomy_item_parts");
        if (! _infoTaxonomyItemParts.equals(_existingTaxonomyItemParts)) {
          return new RoomOpenHelper.ValidationResult(false, "taxonomy_item_parts(com.selvino.infrastructure.db.entities.TaxonomyItem).\n"
                  + " Expected:\n" + _infoTaxonomyItemParts + "\n"
                  + " Found:\n" + _existingTaxonomyItemParts);
        }
        final HashMap<String, TableInfo.Column> _columnsTaxonomyChildrenParts = new HashMap<String, TableInfo.Column>(3);
        // The column name must keep the exact spelling used in the CREATE TABLE statement.
        _columnsTaxonomyChildrenParts.put("taxonomyChildrendId", new TableInfo.Column("taxonomyChildrendId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxonomyChildrenParts.put("taxonomyChildrenOwnerId", new TableInfo.Column("taxonomyChildrenOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxonomyChildrenParts.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxonomyChildrenParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxonomyChildrenParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxonomyChildrenParts = new TableInfo("taxonomy_children_parts", _columnsTaxonomyChildrenParts, _foreignKeysTaxonomyChildrenParts, _indicesTaxonomyChildrenParts);
        final TableInfo _existingTaxonomyChildrenParts = TableInfo.read(_db, "taxonomy_children_parts");
        if (! _infoTaxonomyChildrenParts.equals(_existingTaxonomyChildrenParts)) {
          return new RoomOpenHelper.ValidationResult(false, "taxonomy_children_parts(com.selvino.infrastructure.db.entities.TaxonomyChildren).\n"
                  + " Expected:\n" + _infoTaxonomyChildrenParts + "\n"
                  + " Found:\n" + _existingTaxonomyChildrenParts);
        }
        // Capacity 2, for the only two columns of this table: Id and key.
        final HashMap<String, TableInfo.Column> _columnsTaxonomyPartsRoot = new HashMap<String, TableInfo.Column>(2);
        _columnsTaxonomyPartsRoot.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxonomyPartsRoot.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxonomyPartsRoot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxonomyPartsRoot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxonomyPartsRoot = new TableInfo("taxonomy_parts_root", _columnsTaxonomyPartsRoot, _foreignKeysTaxonomyPartsRoot, _indicesTaxonomyPartsRoot);
        final TableInfo _existingTaxonomyPartsRoot = TableInfo.read(_db, "taxonomy_parts_root");
        if (! _infoTaxonomyPartsRoot.equals(_existingTaxonomyPartsRoot)) {
          return new RoomOpenHelper.ValidationResult(false, "taxonomy_parts_root(com.selvino.infrastructure.db.entities.TaxonomyRoot).\n"
                  + " Expected:\n" + _infoTaxonomyPartsRoot + "\n"
                  + " Found:\n" + _existingTaxonomyPartsRoot);
        }
        // Reached only when all seven tables matched. No message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a87c8bb4b66a526153856779c97a5222", "db2031dc2de78ade098320c62837b5fe");
    // The file name comes from the Room configuration, and a null name gives an in-memory
    // database. _openHelper is the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // Whichever factory was configured builds the actual helper. The schema logic above still runs
    // through _openHelper as its callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly these seven tables. A table left out of this list would not notify
  // observers when it changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "delivery_key_value_options","new_used_key_value_options","part_types_key_value_options","private_business_key_value_options","taxonomy_item_parts","taxonomy_children_parts","taxonomy_parts_root");
  }

  // Deletes every row from all seven tables but keeps the tables themselves and room_master_table.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes and the VACUUM block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction makes the seven deletes all-or-nothing.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `delivery_key_value_options`");
      } else {
        _db.execSQL("DELETE FROM `delivery_key_value_options`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `new_used_key_value_options`");
      } else {
        _db.execSQL("DELETE FROM `new_used_key_value_options`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `part_types_key_value_options`");
      } else {
        _db.execSQL("DELETE FROM `part_types_key_value_options`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `private_business_key_value_options`");
      } else {
        _db.execSQL("DELETE FROM `private_business_key_value_options`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `taxonomy_item_parts`");
      } else {
        _db.execSQL("DELETE FROM `taxonomy_item_parts`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `taxonomy_children_parts`");
      } else {
        _db.execSQL("DELETE FROM `taxonomy_children_parts`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `taxonomy_parts_root`");
      } else {
        _db.execSQL("DELETE FROM `taxonomy_parts_root`");
      }
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A full WAL checkpoint writes the pending log back into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call was nested in an outer transaction
      // that is still open, the compaction is skipped.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // No auto-migrations are declared, so a new empty list is returned and none of the given specs
  // are used.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Empty because no auto-migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing. Room
  // uses the map to check that those converters were supplied when the database was built.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CarsPartsDao.class, CarsPartsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxonomyPartsDao.class, TaxonomyPartsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. The volatile field is read without a lock first. If it is null, the
  // check is repeated inside synchronized(this). If two threads arrive together at first use, only
  // the one that finds the field still null constructs CarsPartsDao_Impl, and both return the same
  // instance.
  @Override
  public CarsPartsDao carsPartsDao() {
    if (_carsPartsDao != null) {
      return _carsPartsDao;
    } else {
      synchronized(this) {
        if(_carsPartsDao == null) {
          _carsPartsDao = new CarsPartsDao_Impl(this);
        }
        return _carsPartsDao;
      }
    }
  }

  // Same lazy, locked creation as carsPartsDao(), so exactly one TaxonomyPartsDao_Impl is ever
  // shared per database instance.
  @Override
  public TaxonomyPartsDao taxonomyPartsDao() {
    if (_taxonomyPartsDao != null) {
      return _taxonomyPartsDao;
    } else {
      synchronized(this) {
        if(_taxonomyPartsDao == null) {
          _taxonomyPartsDao = new TaxonomyPartsDao_Impl(this);
        }
        return _taxonomyPartsDao;
      }
    }
  }
}
