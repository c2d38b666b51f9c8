/*
 * Reads and stores the lead qualification of a conversation. Reading may give null, and storing
 * reports its outcome as AsyncValue.
 */
package com.belvibex.messaging.leadqualification.repository

import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.utils.udf.AsyncValue

interface LeadQualificationRepository {

    suspend fun getLeadForConversation(conversationId: String): Lead.Conversation?

    suspend fun setLeadForConversation(lead: Lead.Conversation): AsyncValue<Unit>
}
