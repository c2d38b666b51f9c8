/*
 * Provides one process-wide Room database of saved-search rows, with the list column stored
 * through the params converter. Callers get it with getInstance and reach rows through
 * savedSearchDao.
 */
package com.belvibex.savedsearch.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [SavedSearchEntity::class],
    version = 1
)
@TypeConverters(SavedSearchParamsConverter::class)
abstract class SavedSearchDatabase : RoomDatabase() {
    abstract fun savedSearchDao(): SavedSearchDao

    companion object {
        private const val NAME = "saved-search-db"

        @Volatile
        private var instance: SavedSearchDatabase? = null

        fun getInstance(context: Context): SavedSearchDatabase {
            // The volatile read skips the lock once the database is built, and the second check
            // inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): SavedSearchDatabase {
            // If the schema version changes, Room drops and recreates the tables instead of
            // migrating them, so stored searches are lost.
            return Room.databaseBuilder(
                context = context,
                klass = SavedSearchDatabase::class.java,
                name = NAME
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
