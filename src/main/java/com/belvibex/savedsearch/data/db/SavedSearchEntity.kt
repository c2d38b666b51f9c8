/*
 * Room row for one saved search; tableId stays null so that Room generates the key on insert.
 */
package com.belvibex.savedsearch.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SavedSearchEntity(
    val id: String?,
    val atlasId: String?,
    val params: List<Pair<String, String>>,
    @PrimaryKey(autoGenerate = true)
    val tableId: Int? = null
)
