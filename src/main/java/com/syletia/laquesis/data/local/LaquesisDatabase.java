/*
 * Provides one process-wide Room database for the library's tests, flags and survey data, and
 * exposes one DAO for each group of tables. getInstance builds the database lazily on its first
 * call, using double-checked locking. The TEST environment gets an in-memory database. Every other
 * environment gets the Laquesis.db file, upgraded through the migrations in DatabaseMigration.
 */
package com.syletia.laquesis.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.SurveyDataDao;
import com.syletia.laquesis.data.local.dao.SurveyIdDao;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.domain.entities.Environment;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

/**
 * version must equal the end version of the last registered migration. No destructive fallback is
 * set, so opening a file at an older version with no migration path to 7 makes Room throw.
 */
@Database(entities = {ActiveAbTestEntity.class, ActiveFlagEntity.class, BannedFlagEntity.class, SurveyIdEntity.class, SurveyLocalEntity.class}, version = 7)
public abstract class LaquesisDatabase extends RoomDatabase {

    public abstract ActiveTestsDao activeTestsDao();

    // volatile lets a thread that sees a non-null value in the unsynchronized first check also see
    // the fully built database.
    private static volatile LaquesisDatabase instance;

    public abstract BannedFlagsDao bannedFlagsDao();

    public abstract ActiveFlagsDao activeFlagsDao();

    public abstract SurveyIdDao surveyIdDao();

    public abstract SurveyDataDao surveyDataDao();

    // context and config are read only on the call that creates the instance, and config must be
    // non-null on that call. Later calls return the same instance whatever they pass.
    public static LaquesisDatabase getInstance(Context context, LaquesisConfig config) {
        if (instance == null) {
            synchronized (LaquesisDatabase.class) {
                if (instance == null) {
                    if (config.getEnvironment() == Environment.TEST) {
                        // The in-memory database starts empty with the current schema, so no
                        // migrations apply, and its contents last only as long as this instance.
                        instance = Room.inMemoryDatabaseBuilder(context, LaquesisDatabase.class)
                            .build();
                    } else {
                        // Using the application context keeps the singleton from holding on to a
                        // shorter-lived context. A file at version 4, for example, runs 4_5, 5_6
                        // and 6_7 in that order.
                        instance = Room
                            .databaseBuilder(context.getApplicationContext(),
                                LaquesisDatabase.class, "Laquesis.db")
                            .addMigrations(DatabaseMigration.MIGRATION_1_2)
                            .addMigrations(DatabaseMigration.MIGRATION_2_3)
                            .addMigrations(DatabaseMigration.MIGRATION_3_4)
                            .addMigrations(DatabaseMigration.MIGRATION_4_5)
                            .addMigrations(DatabaseMigration.MIGRATION_5_6)
                            .addMigrations(DatabaseMigration.MIGRATION_6_7)
                            .build();
                    }
                }
            }
        }

        return instance;
    }
}
