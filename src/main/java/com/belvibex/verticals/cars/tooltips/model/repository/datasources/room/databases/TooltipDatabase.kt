/*
 * Declares the Room database that holds the two tooltip tables, TooltipAd and TooltipSearch, and
 * exposes TooltipDao as its only access object.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos.TooltipDao
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch

/**
 * Version 1: changing either entity's columns needs a higher version and a migration, or Room
 * fails on open.
 */
@Database(entities = [TooltipAd::class, TooltipSearch::class], version = 1)
abstract class TooltipDatabase : RoomDatabase() {

    abstract fun tooltipDao(): TooltipDao

    companion object{
        const val DATABASE_NAME = "tooltip"
    }
}
