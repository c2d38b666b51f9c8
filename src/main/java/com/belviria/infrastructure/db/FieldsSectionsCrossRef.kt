/*
 * Room join table linking field keys to section ids; the composite key stops duplicate pairs.
 */
package com.belviria.infrastructure.db

import androidx.room.Entity

@Entity(tableName = "fieldsSections", primaryKeys = ["fieldKey", "sectionId"])
data class FieldsSectionsCrossRef(
    val fieldKey: String,
    val sectionId: Long
)
