/*
 * Holds the car parts filter option tables and the taxonomy tables in one SQLite database, reached
 * through its two DAOs; getInstance builds it on first use and returns that same object
 * afterwards.
 */
package com.selvino.infrastructure.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.selvino.infrastructure.db.dao.CarsPartsDao
import com.selvino.infrastructure.db.dao.TaxonomyPartsDao
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity
import com.selvino.infrastructure.db.entities.TaxonomyChildren
import com.selvino.infrastructure.db.entities.TaxonomyItem
import com.selvino.infrastructure.db.entities.TaxonomyRoot

/**
 * Because of fallbackToDestructiveMigration, moving to a version that has no migration drops and
 * recreates every table, so the stored filter options and the taxonomy are lost.
 */
@Database(
    entities = [
        DeliveryKeyValueEntity::class,
        NewUsedKeyValueEntity::class,
        PartTypeKeyValueEntity::class,
        PrivateBusinessKeyValueEntity::class,
        TaxonomyItem::class,
        TaxonomyChildren::class,
        TaxonomyRoot::class
    ],
    version = 3
)
abstract class CarPartsDatabaseRoom : RoomDatabase() {

    abstract fun carsPartsDao(): CarsPartsDao

    abstract fun taxonomyPartsDao(): TaxonomyPartsDao

    companion object {
        private const val DATABASE_NAME = "car_parts"

        @Volatile
        private var instance: CarPartsDatabaseRoom? = null

        @JvmStatic
        fun getInstance(context: Context): CarPartsDatabaseRoom =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null do not each
                // build a database. The application context keeps the singleton from holding an
                // Activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    CarPartsDatabaseRoom::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration()
                    // The select tree's repository reads its DAO in the caller's coroutine, the widget's main one.
                    .allowMainThreadQueries().build().also { instance = it }
            }
    }
}
