/*
 * Room database of saved locations, built lazily and shared through getInstance.
 */
package com.belvibex.infrastructure.locations.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LastLocationEntity::class], version = 2, exportSchema = false)
abstract class LocationDatabase : RoomDatabase() {

    abstract fun lastLocationDao(): LastLocationDao

    companion object {

        private const val DATABASE_NAME = "database-last-locations"

        @Volatile
        private var instance: LocationDatabase? = null

        private fun buildDatabase(context: Context): LocationDatabase {
            // When a schema version has no migration, Room recreates the tables and discards the
            // stored rows.
            return Room.databaseBuilder(context,
                    LocationDatabase::class.java,
                    DATABASE_NAME
            ).fallbackToDestructiveMigration().build()
        }

        fun getInstance(context: Context): LocationDatabase {
            // The first check reads the volatile field without locking once the database exists,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }
    }
}
