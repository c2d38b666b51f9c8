/*
 * Implements the PostDatabase Room database: it builds the SQLite open helper, creates, drops and
 * checks eight entity tables plus a bookkeeping table, registers those tables for change tracking,
 * clears them on request, and hands out one lazily built instance of each of three DAOs. Room
 * calls createOpenHelper to get the helper, and the RoomOpenHelper callback then runs
 * createAllTables on creation and onValidateSchema after migrations. Each SQL statement goes
 * through SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and straight to
 * execSQL otherwise, with the same text in both branches. The three DAO fields are shared state
 * guarded by double-checked locking on this object.
 */
package com.belviria.infrastructure.db;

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
import com.belviria.infrastructure.db.dao.FormDao;
import com.belviria.infrastructure.db.dao.FormDao_Impl;
import com.belviria.infrastructure.db.dao.PartsFormDao;
import com.belviria.infrastructure.db.dao.PartsFormDao_Impl;
import com.belviria.infrastructure.db.dao.ValuesDao;
import com.belviria.infrastructure.db.dao.ValuesDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDatabase_Impl extends PostDatabase {
  // Cached DAO, null until valuesDao() first runs; volatile so a thread that skips the lock still
  // sees a fully built instance.
  private volatile ValuesDao _valuesDao;

  // Cached DAO, null until formDao() first runs; volatile for the same unlocked read in the
  // getter.
  private volatile FormDao _formDao;

  // Cached DAO, null until partsFormDao() first runs; volatile for the same unlocked read in the
  // getter.
  private volatile PartsFormDao _partsFormDao;

  // Wraps the schema delegate in a RoomOpenHelper callback, puts it into a SupportSQLiteOpenHelper
  // configuration with the context and database name from config, and lets the factory carried by
  // config build the helper that opens the database.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 4; the first string after the delegate is the identity
    // hash, and it must match the value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs each CREATE statement with IF NOT EXISTS, so running it again against tables that
      // already exist leaves them and their rows unchanged.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The two branches run identical SQL; an edit to a statement has to be made in both
        // strings or the two kinds of handle get different schemas.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `values` TEXT NOT NULL, `parent` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `values` TEXT NOT NULL, `parent` TEXT NOT NULL)");
        }
        // Non-unique index on category, which onValidateSchema expects as index_value_category
        // with unique set to false and ascending order.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_value_category` ON `value` (`category`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_value_category` ON `value` (`category`)");
        }
        // Composite primary key: a row is identified by the pair of id and category, so the same
        // id may appear once for each category.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `parameter` (`id` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`, `category`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `parameter` (`id` TEXT NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`, `category`))");
        }
        // AUTOINCREMENT on id makes SQLite record the highest id used, so ids are not reused even
        // after rows are deleted.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `suffix` TEXT NOT NULL, `businessOnly` INTEGER NOT NULL, `order` INTEGER NOT NULL, `validators` TEXT NOT NULL, `tree_source` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `suffix` TEXT NOT NULL, `businessOnly` INTEGER NOT NULL, `order` INTEGER NOT NULL, `validators` TEXT NOT NULL, `tree_source` TEXT NOT NULL)");
        }
        // Unique index on key: a second fields row with a key already present violates the
        // constraint.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fields_key` ON `fields` (`key`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_fields_key` ON `fields` (`key`)");
        }
        // sectionId is the primary key without AUTOINCREMENT, so callers must supply the id
        // themselves.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`sectionId` INTEGER NOT NULL, `sectionTitle` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`sectionId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `sections` (`sectionId` INTEGER NOT NULL, `sectionTitle` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`sectionId`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        // Link table with one row per pair of field key and section id; the composite key rejects
        // a repeated pair.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fieldsSections` (`fieldKey` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`fieldKey`, `sectionId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fieldsSections` (`fieldKey` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`fieldKey`, `sectionId`))");
        }
        // Same shape as fieldsSections, pairing a field key with a catId.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fieldsCategories` (`fieldKey` TEXT NOT NULL, `catId` INTEGER NOT NULL, PRIMARY KEY(`fieldKey`, `catId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fieldsCategories` (`fieldKey` TEXT NOT NULL, `catId` INTEGER NOT NULL, PRIMARY KEY(`fieldKey`, `catId`))");
        }
        // The text code is the primary key, so there is at most one row per code.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `currencies` (`code` TEXT NOT NULL, `symbol` TEXT NOT NULL, PRIMARY KEY(`code`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `currencies` (`code` TEXT NOT NULL, `symbol` TEXT NOT NULL, PRIMARY KEY(`code`))");
        }
        // Bookkeeping table holding the schema identity; it is not dropped by dropAllTables nor
        // emptied by clearAllTables.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, overwriting any earlier
        // one.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c400699fca7858c0f37d26d6d9101fcf')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c400699fca7858c0f37d26d6d9101fcf')");
        }
      }

      // Drops the eight entity tables but keeps room_master_table, then tells each registered
      // callback that a destructive migration happened, passing the same handle.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `value`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `value`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `parameter`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `parameter`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fields`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fields`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `sections`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `sections`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `categories`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `categories`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fieldsSections`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fieldsSections`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `fieldsCategories`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fieldsCategories`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `currencies`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `currencies`");
        }
        // mCallbacks may be null when no callbacks were registered; the loop reads the size once
        // and calls the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist and forwards creation to every registered callback, if any.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the database is opened; it publishes the handle, sets up change tracking,
      // then notifies callbacks.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Assigned before the tracker is initialised and before the callbacks run, so both see the
        // field already set to the opened handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS synchronisation triggers before migrations run.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks each of the eight tables in creation order by building the expected TableInfo,
      // reading the live one with TableInfo.read and comparing them with equals. The first
      // mismatch returns an invalid result whose message names the table and entity class and
      // prints both descriptions, so later tables are not checked in that call.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The HashMap argument is only an initial capacity matching the column count, here 5.
        final HashMap<String, TableInfo.Column> _columnsValue = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, declared type, not-null flag, primary key position (0 for
        // columns outside the key, 1 upward for key columns), default value and origin.
        _columnsValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty set: the expected table has no foreign keys, so a live table that has one fails
        // the equals check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValue = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and sort order list; this must match
        // the CREATE INDEX in createAllTables.
        _indicesValue.add(new TableInfo.Index("index_value_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoValue = new TableInfo("value", _columnsValue, _foreignKeysValue, _indicesValue);
        final TableInfo _existingValue = TableInfo.read(_db, "value");
        // equals compares name, columns, foreign keys and indices; for example a live value table
        // missing the parent column gives four columns against five expected and returns invalid
        // here.
        if (!_infoValue.equals(_existingValue)) {
          return new RoomOpenHelper.ValidationResult(false, "value(com.belviria.infrastructure.db.ValueEntity).\n"
                  + " Expected:\n" + _infoValue + "\n"
                  + " Found:\n" + _existingValue);
        }
        // Composite key positions follow PRIMARY KEY(`id`, `category`): id is position 1 and
        // category position 2.
        final HashMap<String, TableInfo.Column> _columnsParameter = new HashMap<String, TableInfo.Column>(2);
        _columnsParameter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParameter.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParameter = new TableInfo("parameter", _columnsParameter, _foreignKeysParameter, _indicesParameter);
        final TableInfo _existingParameter = TableInfo.read(_db, "parameter");
        if (!_infoParameter.equals(_existingParameter)) {
          return new RoomOpenHelper.ValidationResult(false, "parameter(com.belviria.infrastructure.db.ParameterEntity).\n"
                  + " Expected:\n" + _infoParameter + "\n"
                  + " Found:\n" + _existingParameter);
        }
        // Ten columns, matching the ten in the fields CREATE statement; only id is part of the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsFields = new HashMap<String, TableInfo.Column>(10);
        _columnsFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("businessOnly", new TableInfo.Column("businessOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("validators", new TableInfo.Column("validators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFields.put("tree_source", new TableInfo.Column("tree_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFields = new HashSet<TableInfo.Index>(1);
        // Unique flag true mirrors the CREATE UNIQUE INDEX on key.
        _indicesFields.add(new TableInfo.Index("index_fields_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoFields = new TableInfo("fields", _columnsFields, _foreignKeysFields, _indicesFields);
        final TableInfo _existingFields = TableInfo.read(_db, "fields");
        if (!_infoFields.equals(_existingFields)) {
          return new RoomOpenHelper.ValidationResult(false, "fields(com.belviria.infrastructure.db.FormFieldEntity).\n"
                  + " Expected:\n" + _infoFields + "\n"
                  + " Found:\n" + _existingFields);
        }
        // sectionId is key position 1, as in PRIMARY KEY(`sectionId`).
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(3);
        _columnsSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(com.belviria.infrastructure.db.SectionEntity).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // id is the primary key; categoryId is a plain not-null column.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.belviria.infrastructure.db.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // fieldKey then sectionId as key positions 1 and 2, mirroring the composite key order.
        final HashMap<String, TableInfo.Column> _columnsFieldsSections = new HashMap<String, TableInfo.Column>(2);
        _columnsFieldsSections.put("fieldKey", new TableInfo.Column("fieldKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldsSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldsSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldsSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldsSections = new TableInfo("fieldsSections", _columnsFieldsSections, _foreignKeysFieldsSections, _indicesFieldsSections);
        final TableInfo _existingFieldsSections = TableInfo.read(_db, "fieldsSections");
        if (!_infoFieldsSections.equals(_existingFieldsSections)) {
          return new RoomOpenHelper.ValidationResult(false, "fieldsSections(com.belviria.infrastructure.db.FieldsSectionsCrossRef).\n"
                  + " Expected:\n" + _infoFieldsSections + "\n"
                  + " Found:\n" + _existingFieldsSections);
        }
        // fieldKey then catId as key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsFieldsCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsFieldsCategories.put("fieldKey", new TableInfo.Column("fieldKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldsCategories.put("catId", new TableInfo.Column("catId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldsCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldsCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldsCategories = new TableInfo("fieldsCategories", _columnsFieldsCategories, _foreignKeysFieldsCategories, _indicesFieldsCategories);
        final TableInfo _existingFieldsCategories = TableInfo.read(_db, "fieldsCategories");
        if (!_infoFieldsCategories.equals(_existingFieldsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "fieldsCategories(com.belviria.infrastructure.db.FieldsCategoriesCrossRef).\n"
                  + " Expected:\n" + _infoFieldsCategories + "\n"
                  + " Found:\n" + _existingFieldsCategories);
        }
        // code is key position 1; symbol is an ordinary not-null column.
        final HashMap<String, TableInfo.Column> _columnsCurrencies = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrencies.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencies.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencies = new TableInfo("currencies", _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
        final TableInfo _existingCurrencies = TableInfo.read(_db, "currencies");
        if (!_infoCurrencies.equals(_existingCurrencies)) {
          return new RoomOpenHelper.ValidationResult(false, "currencies(com.belviria.infrastructure.db.CurrencyEntity).\n"
                  + " Expected:\n" + _infoCurrencies + "\n"
                  + " Found:\n" + _existingCurrencies);
        }
        // Reached only when all eight tables matched; a null message means no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c400699fca7858c0f37d26d6d9101fcf", "1dc8efcff03d325c87353f4b21e3a797");
    // Built from config, so the name and context come from whatever the Room builder supplied.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the eight entity table names so observers of queries on those tables are notified of
  // writes; a table added to createAllTables also needs listing here to be tracked.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is registered as an FTS shadow table and no view depends on
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "value","parameter","fields","sections","categories","fieldsSections","fieldsCategories","currencies");
  }

  // Empties all eight entity tables in one transaction, keeping the schema and the identity row.
  // DELETE does not reset SQLite's AUTOINCREMENT counter, so if value once held ids up to 7, the
  // next inserted row still gets 8.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes block.
    super.assertNotMainThread();
    // Gets a writable handle, which opens the database, creating or migrating it, if it is not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the deletes in one transaction: if any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `value`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `value`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `parameter`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `parameter`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `fields`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fields`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `sections`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `sections`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `categories`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `categories`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `fieldsSections`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fieldsSections`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `fieldsCategories`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fieldsCategories`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `currencies`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `currencies`");
      }
      // Marks the transaction for commit; only reached when all eight deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran.
      super.endTransaction();
      // The WAL is checkpointed, then VACUUM runs unless a transaction is still open. It still
      // runs after a failed clear, since it sits in the finally block.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this handle.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that every needed converter was supplied.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ValuesDao.class, ValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartsFormDao.class, PartsFormDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: no auto-migrations, and the given spec map is not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy DAO getter with double-checked locking: the unlocked read returns the cached instance,
  // and the locked block builds it at most once per database object.
  @Override
  public ValuesDao valuesDao() {
    if (_valuesDao != null) {
      return _valuesDao;
    } else {
      // Locks on the database object, the same lock the other two DAO getters use, so building one
      // DAO briefly blocks the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_valuesDao == null) {
          _valuesDao = new ValuesDao_Impl(this);
        }
        return _valuesDao;
      }
    }
  }

  // Same double-checked lazy creation as valuesDao(), for the FormDao implementation bound to this
  // database.
  @Override
  public FormDao formDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  // Same double-checked lazy creation as valuesDao(), for the PartsFormDao implementation bound to
  // this database.
  @Override
  public PartsFormDao partsFormDao() {
    if (_partsFormDao != null) {
      return _partsFormDao;
    } else {
      synchronized(this) {
        if(_partsFormDao == null) {
          _partsFormDao = new PartsFormDao_Impl(this);
        }
        return _partsFormDao;
      }
    }
  }
}
