/*
 * Room row storing a location label, keyed by categoryId so each category keeps one label.
 */
package com.belvibex.infrastructure.search.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_search_location_name")
internal data class LocationNameDbEntity(
  @PrimaryKey
  val categoryId: Int,
  val label: String
)
