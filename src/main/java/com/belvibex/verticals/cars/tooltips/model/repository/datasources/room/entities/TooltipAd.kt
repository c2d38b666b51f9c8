/*
 * One Room row per ad id, the primary key, in tooltips_ads, storing when that ad was last seen.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tooltips_ads")
data class TooltipAd(@PrimaryKey @ColumnInfo(name = "id") var adId: String = "0",
                       @ColumnInfo(name = "last_seen_timestamp") var lastSeenTimestamp: Long = 0
)
