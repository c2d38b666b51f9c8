/*
 * Declares the Room database holding values, parameters, form fields, sections, categories, their
 * cross-reference tables and currencies, and exposes three DAOs for reading and writing them.
 */
package com.belviria.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belviria.infrastructure.db.dao.FormDao
import com.belviria.infrastructure.db.dao.PartsFormDao
import com.belviria.infrastructure.db.dao.ValuesDao

/**
 * The version must be raised whenever an entity's columns change, because Room checks the stored
 * schema against it.
 */
@Database(
    entities = [
        ValueEntity::class,
        ParameterEntity::class,
        FormFieldEntity::class,
        SectionEntity::class,
        CategoryEntity::class,
        FieldsSectionsCrossRef::class,
        FieldsCategoriesCrossRef::class,
        CurrencyEntity::class
    ],
    version = 4
)
/**
 * These converters let Room store the list and map columns.
 */
@TypeConverters(RoomConverters::class)
abstract class PostDatabase : RoomDatabase() {
    abstract fun formDao(): FormDao
    abstract fun partsFormDao(): PartsFormDao
    abstract fun valuesDao(): ValuesDao

    companion object {
        /**
         * Name used for the database.
         */
        const val name: String = "post-db"
    }
}
