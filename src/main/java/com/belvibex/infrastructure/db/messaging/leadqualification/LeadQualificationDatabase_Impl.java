/*
 * Builds the Room open helper for a version-1 schema with a single lead_qualification_entry table,
 * and the DAO that sits on top of it. On first open, createAllTables makes the table and
 * room_master_table and stores the identity hash. onValidateSchema compares the live table with
 * the expected columns whenever RoomOpenHelper asks for a check. onOpen stores the handle in
 * mDatabase and starts invalidation tracking before any registered callback runs. clearAllTables
 * deletes every row in one transaction and then compacts the file, and leadQualificationDao lazily
 * builds one DAO that all callers share.
 */
package com.belvibex.infrastructure.db.messaging.leadqualification;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding only lead_qualification_entry. SQL goes through SQLiteInstrumentation
 * when the handle is a framework SQLiteDatabase, and through execSQL otherwise.
 */
@Instrumented
public final class LeadQualificationDatabase_Impl extends LeadQualificationDatabase {
    /**
     * Cached DAO. It is volatile so that a value written inside the lock in leadQualificationDao
     * is seen by the unlocked first read on other threads.
     */
    private volatile LeadQualificationDao _leadQualificationDao;

    /**
     * Room calls this while it builds the database. The helper it returns opens the named file
     * through the configured factory and sends create, upgrade and open events to the
     * RoomOpenHelper delegate below.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The delegate's 1 is the schema version. The two strings at the end are the identity
        // hash, which must equal the one createAllTables writes, and the legacy hash, which
        // RoomOpenHelper also accepts when it checks room_master_table on open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            // RoomOpenHelper calls this when the file is new, and again after dropAllTables when
            // it resets the schema. IF NOT EXISTS keeps a repeated run from failing.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each statement picks its path on its own, but both branches get the same SQL, so
                // the resulting schema does not depend on which branch runs.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // AUTOINCREMENT stops SQLite from ever reusing an id, even after the row with
                    // the highest id is deleted. This column list must stay in step with the
                    // columns that onValidateSchema expects.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `lead_qualification_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `qualification` TEXT NOT NULL)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lead_qualification_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `qualification` TEXT NOT NULL)");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // room_master_table keeps the identity hash that RoomOpenHelper reads back on
                    // each open, so it can tell when the file's schema does not match this class.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // INSERT OR REPLACE overwrites the single row keyed 42 when it already exists,
                    // instead of failing on its primary key.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba39bc4da246222604110de5cdb26dc2')");
                } else {
                    supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba39bc4da246222604110de5cdb26dc2')");
                }
            }

            // Used for a destructive reset. It drops only the entity table; room_master_table
            // stays and is overwritten when createAllTables runs again.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `lead_qualification_entry`");
                } else {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `lead_qualification_entry`");
                }
                // mCallbacks can be null when no callbacks were registered, hence the check. Each
                // callback hears of the reset only after the table is gone.
                List list = LeadQualificationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs after the tables are first created, and only forwards the event to the
            // registered callbacks.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = LeadQualificationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase and the invalidation tracker are set before the callbacks run. A callback
            // that queries or writes through this database therefore already has a handle and
            // change tracking in place.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                LeadQualificationDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                LeadQualificationDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = LeadQualificationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Before a migration runs, Room's FTS content-sync triggers are dropped. The schema
            // created above has no FTS table.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected shape of lead_qualification_entry and compares it with what
            // TableInfo.read finds in the file. Any difference in column names, types, NOT NULL
            // flags, primary-key positions, foreign keys or indices fails the check.
            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(4);
                // The Column arguments are name, type, NOT NULL, primary-key position, default and
                // origin. id is position 1 of the key, the other three columns are 0, meaning
                // outside the key, and the final 1 is the value the location schema names
                // TableInfo.CREATED_FROM_ENTITY.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, 1));
                hashMap.put("qualification", new TableInfo.Column("qualification", "TEXT", true, 0, null, 1));
                // No foreign keys and no indices are expected, so a table that carries either one
                // fails validation.
                HashSet foreignKeys = new HashSet(0);
                TableInfo tableInfo = new TableInfo("lead_qualification_entry", hashMap, foreignKeys, new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "lead_qualification_entry");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure text names the table and its entity class and prints both the
                // expected and the found shapes, so a mismatch can be read directly from the
                // error.
                return new RoomOpenHelper.ValidationResult(false, "lead_qualification_entry(com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDbEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "ba39bc4da246222604110de5cdb26dc2", "ac204ce90cf9d934c46c1539b0fd98b5")).build());
    }

    /**
     * Tracks only lead_qualification_entry, with no shadow tables and no views. Observers of
     * queries on that table are told when a write changes it.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "lead_qualification_entry");
    }

    /**
     * Empties the table and keeps the schema. assertNotMainThread makes a call from the main
     * thread fail unless the builder allowed main-thread queries.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction. If execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `lead_qualification_entry`");
            } else {
                writableDatabase.execSQL("DELETE FROM `lead_qualification_entry`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed even when the delete
            // throws. The full checkpoint then copies the write-ahead log back into the main
            // database file.
            super.endTransaction();
            // VACUUM has to run after the transaction ends, because SQLite rejects it inside one.
            // It runs only when no transaction is open after the checkpoint.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller wrapped this call in its own transaction, inTransaction is still true
            // here, so the rows are deleted but the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                if ((Object) writableDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "VACUUM");
                } else {
                    writableDatabase.execSQL("VACUUM");
                }
            }
        }
    }

    /**
     * Maps each DAO to the type converter classes it needs. The list comes from
     * LeadQualificationDao_Impl, and Room checks it against the converters given to the builder.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(LeadQualificationDao.class, LeadQualificationDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * No auto-migration specs or auto migrations are declared, so this method and
     * getAutoMigrations both return empty collections.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    /**
     * Double-checked lazy creation. The unlocked read serves every later call, and the second
     * check inside synchronized stops two first callers from building two DAOs.
     */
    @Override // com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDatabase
    public LeadQualificationDao leadQualificationDao() {
        LeadQualificationDao leadQualificationDao;
        if (this._leadQualificationDao != null) {
            return this._leadQualificationDao;
        }
        synchronized (this) {
            if (this._leadQualificationDao == null) {
                this._leadQualificationDao = new LeadQualificationDao_Impl(this);
            }
            // The instance is read into a local inside the lock, so the method returns what this
            // thread saw rather than re-reading the field afterwards.
            leadQualificationDao = this._leadQualificationDao;
        }
        return leadQualificationDao;
    }
}
