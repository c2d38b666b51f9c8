/*
 * Room row for one applied filter of the last search; Room assigns the id on insert.
 */
package com.belvibex.infrastructure.search.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_search_applied_filter")
data class LastSearchAppliedFilterDbEntity(
  @PrimaryKey(autoGenerate = true)
  val id: Long = 0,
  val filterId: String,
  val filterValue: String,
  val categoryId: Int,
)
