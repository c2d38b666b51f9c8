/*
 * Room upgrades a version-2 last-search database to version 3 by adding the table that holds one
 * location label per category.
 */
package com.belvibex.infrastructure.search.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 3 added the table of location labels per category.
 */
internal class LastSearch2From3Migration : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a rerun harmless.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `last_search_location_name` (`categoryId` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`categoryId`))"
        )
    }
}
