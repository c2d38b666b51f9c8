/*
 * A Room DAO for lead qualifications per conversation and user. A read returns the row with the
 * highest id, and an insert replaces any existing row that conflicts with it.
 */
package com.belvibex.infrastructure.db.messaging.leadqualification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LeadQualificationDao {

    /**
     * The latest qualification the user gave the conversation.
     */
    @Query(
        "SELECT * FROM lead_qualification_entry WHERE conversationId = :conversationId AND userId = :userId " +
            "ORDER BY id DESC LIMIT 1"
    )
    /**
     * conversationId comes before userId here, the reverse of the vote DAO. Returns null when
     * nothing matches.
     */
    fun get(conversationId: String, userId: String): LeadQualificationDbEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: LeadQualificationDbEntry)
}
