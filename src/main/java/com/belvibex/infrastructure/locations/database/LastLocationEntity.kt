/*
 * Room table row for a saved location, holding region, city and district ids with their names.
 */
package com.belvibex.infrastructure.locations.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The three ids together form the key, so each id combination has one row.
 */
@Entity(tableName = "last_location_tbl", primaryKeys = ["regionId", "cityId", "districtId"])
data class LastLocationEntity(
        @ColumnInfo val regionId: String,
        @ColumnInfo val regionName: String,
        @ColumnInfo val cityId: String,
        @ColumnInfo val cityName: String,
        @ColumnInfo val districtId: String,
        @ColumnInfo val districtName: String
)
