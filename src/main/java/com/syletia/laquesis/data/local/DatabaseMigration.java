/*
 * Defines the Room migrations that take the Laquesis database schema from version 1 to version 7,
 * one step for each adjacent pair of versions. Each step runs a fixed list of SQL statements in
 * order on the database Room passes in. Every statement appears twice. It goes through the New
 * Relic SQLiteInstrumentation.execSQL when the object is an android SQLiteDatabase, and through
 * SupportSQLiteDatabase.execSQL otherwise. Both branches carry the same SQL text, so an edit to
 * one must be copied to the other. After migrating, Room compares the schema with its entity
 * definitions, so the tables, columns, keys and indexes here must match them exactly.
 */
package com.syletia.laquesis.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigration {

    /**
     * Adds a channel to active tests, then creates the discovered tests and discovered variations
     * tables with their indexes.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only adds a NOT NULL column to a table that already has rows when a default
            // is given, so every existing row gets channel 'a'.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "ALTER TABLE active_tests ADD channel TEXT NOT NULL DEFAULT 'a'");
            else
                database.execSQL("ALTER TABLE active_tests ADD channel TEXT NOT NULL DEFAULT 'a'");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `discovered_tests` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_tests` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");

            // Each variation row points at its test by (test_name, test_channel). ON DELETE
            // CASCADE removes a test's variations along with it, but only on connections where
            // SQLite foreign key enforcement is switched on.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`), FOREIGN KEY(`test_name`, `test_channel`) REFERENCES discovered_tests(`name`, `channel`) ON UPDATE NO ACTION ON DELETE CASCADE)");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`), FOREIGN KEY(`test_name`, `test_channel`) REFERENCES discovered_tests(`name`, `channel`) ON UPDATE NO ACTION ON DELETE CASCADE)");

            // Unlike the tables, these indexes lack IF NOT EXISTS, so this step throws if an index
            // with that name is already present.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE INDEX `index_discovered_variations_test_name` ON `discovered_variations` (`test_name`)");
            else
                database.execSQL("CREATE INDEX `index_discovered_variations_test_name` ON `discovered_variations` (`test_name`)");

            // The index names follow Room's index_<table>_<column> pattern, and Room's schema
            // check compares against these names.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE INDEX `index_discovered_variations_test_channel` ON `discovered_variations` (`test_channel`)");
            else
                database.execSQL("CREATE INDEX `index_discovered_variations_test_channel` ON `discovered_variations` (`test_channel`)");
        }
    };

    /**
     * SQLite cannot change a table's primary key in place, so both tables are rebuilt: rename the
     * old table, create the new one, copy the rows, then drop the old table.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Renaming first frees the name active_tests, so the CREATE below makes a fresh table
            // instead of being skipped by IF NOT EXISTS.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "ALTER TABLE active_tests RENAME TO _active_tests_old");
            else
                database.execSQL("ALTER TABLE active_tests RENAME TO _active_tests_old");

            // The new key spans name, variation and channel. If two old rows share all three
            // values, the copy below fails, and the whole migration fails with it.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");

            // Columns are copied by name. The old table must therefore have the four columns
            // name, variation, channel and executed, in any order.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "INSERT INTO active_tests (`name`, `variation`, `channel`, `executed`) SELECT `name`, `variation`, `channel`, `executed` FROM _active_tests_old");
            else
                database.execSQL("INSERT INTO active_tests (`name`, `variation`, `channel`, `executed`) SELECT `name`, `variation`, `channel`, `executed` FROM _active_tests_old");

            // This drop must come after the copy, because the old table is the only remaining
            // source of the old rows.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "DROP TABLE _active_tests_old");
            else
                database.execSQL("DROP TABLE _active_tests_old");

            // SQLite keeps a table's indexes attached to it on rename, so the two indexes from 1→2
            // are dropped along with _discovered_variations_old below. The rebuilt table also has
            // no foreign key.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "ALTER TABLE discovered_variations RENAME TO _discovered_variations_old");
            else
                database.execSQL("ALTER TABLE discovered_variations RENAME TO _discovered_variations_old");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`))");

            // SELECT * copies by column position. This works because 1→2 created the old table
            // with the same column order: test_name, name, test_channel.
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "INSERT INTO discovered_variations SELECT * FROM _discovered_variations_old");
            else
                database.execSQL("INSERT INTO discovered_variations SELECT * FROM _discovered_variations_old");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "DROP TABLE _discovered_variations_old");
            else
                database.execSQL("DROP TABLE _discovered_variations_old");
        }
    };

    /**
     * Only creates two new tables and touches no existing data. created_at in banned_flags may be
     * NULL.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
    };

    /**
     * IF EXISTS lets this step succeed even when either table is missing. The variations table is
     * dropped before the tests table it once referenced.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "DROP TABLE IF EXISTS `discovered_variations`");
            else
                database.execSQL("DROP TABLE IF EXISTS `discovered_variations`");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "DROP TABLE IF EXISTS `discovered_tests`");
            else
                database.execSQL("DROP TABLE IF EXISTS `discovered_tests`");
        }
    };

    /**
     * Creates the two survey tables. In survey_data only id is required; the other columns may be
     * NULL.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, PRIMARY KEY(`id`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, PRIMARY KEY(`id`))");

            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
            else
                database.execSQL("CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
        }
    };

    /**
     * The new triggers column is nullable and has no default, so existing survey_ids rows read
     * NULL for it.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if((Object) database instanceof android.database.sqlite.SQLiteDatabase)
                com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(((android.database.sqlite.SQLiteDatabase)(Object)database), "ALTER TABLE `survey_ids` ADD COLUMN `triggers` TEXT");
            else
                database.execSQL("ALTER TABLE `survey_ids` ADD COLUMN `triggers` TEXT");

        }
    };

}
