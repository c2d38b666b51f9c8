/*
 * Room join table linking field keys to category ids, one row per pair.
 */
package com.belviria.infrastructure.db

import androidx.room.Entity

@Entity(tableName = "fieldsCategories", primaryKeys = ["fieldKey", "catId"])
data class FieldsCategoriesCrossRef(
    val fieldKey: String,
    val catId: Long
)
