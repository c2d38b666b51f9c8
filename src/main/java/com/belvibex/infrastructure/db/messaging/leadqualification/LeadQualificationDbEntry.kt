/*
 * Lead qualification row: one user's qualification string for one conversation, with Room
 * generating id when left at 0.
 */
package com.belvibex.infrastructure.db.messaging.leadqualification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lead_qualification_entry")
data class LeadQualificationDbEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String,
    val conversationId: String,
    val qualification: String
)
