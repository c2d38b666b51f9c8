/*
 * Reads and saves the lead attached to a conversation for whoever is signed in, converting between
 * the domain `Lead.Conversation` and DAO entries through the mapper. Both methods first look up
 * the current user from the session and stop before any database access if there is none. DAO
 * calls run on the injected IO dispatcher, while mapping runs on the caller's context.
 */
package com.belvibex.messaging.impl.leadqualification.repository

import com.belvibex.domain.account.Session
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDao
import com.belvibex.messaging.impl.leadqualification.mapper.LeadQualificationMapper
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LeadQualificationRepositoryImpl @Inject constructor(
    private val leadQualificationDao: LeadQualificationDao,
    private val leadQualificationMapper: LeadQualificationMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val session: Session
) : LeadQualificationRepository {

    override suspend fun getLeadForConversation(conversationId: String): Lead.Conversation? {
        // With no signed-in user this returns null straight away, so callers get the same result
        // as for a missing lead.
        val userId = session.getCurrentUser()?.id ?: return null
        return withContext(dispatcher) {
            leadQualificationDao.get(conversationId, userId)
        }.let {
            leadQualificationMapper.toConversation(it)
        }
    }

    override suspend fun setLeadForConversation(lead: Lead.Conversation): AsyncValue<Unit> {
        // A missing user is reported as a generic failure, which keeps it apart from the feature
        // failure used for database errors below.
        val userId = session.getCurrentUser()?.id ?: return AsyncValue.Failure(FailureType.GenericFailure)

        // The entry is built before switching dispatchers, so only the insert runs on the IO
        // dispatcher.
        val dbEntry = leadQualificationMapper.toLeadQualificationDbEntry(lead, userId)
        return withContext(dispatcher) {
            try {
                leadQualificationDao.insert(dbEntry)
                AsyncValue.Success(Unit)
            } catch (e: Exception) {
                // The caught exception is wrapped so callers can inspect what the insert threw.
                AsyncValue.Failure(FailureType.FeatureFailure(e))
            }
        }
    }
}
