/*
 * Converts between the stored lead-qualification row, which keeps the qualification as its enum
 * name, and the domain Lead.Conversation.
 */
package com.belvibex.messaging.impl.leadqualification.mapper

import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDbEntry
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.LeadQualification
import javax.inject.Inject

class LeadQualificationMapper @Inject constructor() {

    /**
     * An entry whose stored qualification is no longer known counts as no entry.
     */
    fun toConversation(entry: LeadQualificationDbEntry?): Lead.Conversation? {
        entry ?: return null
        // The match is exact and case-sensitive against the LeadQualification constants, so a
        // stored name with no matching constant reads back as null.
        val qualification = LeadQualification.values().firstOrNull { it.name == entry.qualification } ?: return null
        return Lead.Conversation(entry.conversationId, qualification)
    }

    /**
     * Writes the enum name, the same form toConversation reads back. The row is keyed by the given
     * user and the lead's conversation id.
     */
    fun toLeadQualificationDbEntry(lead: Lead.Conversation, userId: String) =
        LeadQualificationDbEntry(
            userId = userId,
            conversationId = lead.id,
            qualification = lead.qualification.name,
        )
}
