/*
 * Room database for last-search data, with applied filters and location names. getInstance builds
 * it on the first call and then returns the same instance.
 */
package com.belvibex.infrastructure.search.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
  entities = [
    LastSearchAppliedFilterDbEntity::class,
    LocationNameDbEntity::class,
  ],
  version = 4,
  exportSchema = true,
)
internal abstract class LastSearchDatabase : RoomDatabase() {

  abstract fun lastSearchAppliedFilterDao(): LastSearchAppliedFilterDao
  abstract fun lastSearchAppliedLocationFilterDao(): LastSearchAppliedLocationFilterDao

  companion object {

    /**
     * Volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    @Volatile
    private var INSTANCE: LastSearchDatabase? = null

    private fun buildDatabase(context: Context): LastSearchDatabase {
      // The application context keeps the singleton from holding an activity; a version change
      // with no matching migration drops and recreates the tables.
      return Room.databaseBuilder(
        context.applicationContext,
        LastSearchDatabase::class.java,
        "last_search.db",
      )
        .fallbackToDestructiveMigration()
        .addMigrations(LastSearch2From3Migration())
        .build()
    }

    // Double-checked locking so only one database instance is ever built
    fun getInstance(context: Context): LastSearchDatabase =
      INSTANCE ?: synchronized(this) {
        INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
      }
  }
}
