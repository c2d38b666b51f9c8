/*
 * Room database for lead qualification entries, built lazily once per process; a version bump
 * without a migration drops and recreates its tables.
 */
package com.belvibex.infrastructure.db.messaging.leadqualification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LeadQualificationDbEntry::class], version = 1, exportSchema = true)
abstract class LeadQualificationDatabase : RoomDatabase() {

    abstract fun leadQualificationDao(): LeadQualificationDao

    companion object {
        /**
         * Volatile, so a database stored by one thread is seen by other threads on the unlocked
         * fast path.
         */
        @Volatile
        private var INSTANCE: LeadQualificationDatabase? = null

        /**
         * Uses the application context so the long-lived singleton holds no short-lived context.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                LeadQualificationDatabase::class.java,
                "lead_qualification.db"
            ).fallbackToDestructiveMigration()
                .build()

        fun getInstance(context: Context): LeadQualificationDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
    }
}
