/*
 * Room row in tooltips_searches, keyed by searchId, holding a search's category, make and model.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults on every parameter also give the class a no-argument constructor.
 */
@Entity(tableName = "tooltips_searches")
data class TooltipSearch(@PrimaryKey @ColumnInfo(name = "searchId") var searchId: String = "",
                         @ColumnInfo(name = "category") var category: String = "",
                         @ColumnInfo(name = "make") var make: String = "",
                         @ColumnInfo(name = "model") var model: String = "")
