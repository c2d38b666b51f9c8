/*
 * Supplies contact reasons for messaging in two ways: as a filter list built from every known
 * GraphQL contact reason value, and as a list fetched per id with an Apollo query on the injected
 * dispatcher. Both paths send values through the same mapper and drop those it maps to null, so
 * filters and fetched reasons share one UI type.
 */
package com.belvibex.messaging.impl.contactreason

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.GetContactReasonsQuery
import com.belvibex.graphql.type.ContactReason
import com.belvibex.infrastructure.runQuery
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactReasonsRepositoryImpl @Inject constructor(
    private val client: ApolloClient,
    private val contactReasonsMapper: ContactReasonsMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ContactReasonsRepository {

    /**
     * Makes no network call and runs synchronously; results keep the order of knownValues().
     */
    override fun getContactReasonFilters(): List<ContactReasonUIData> =
        ContactReason.knownValues().mapNotNull { contactReasonsMapper.toContactReasonUI(it) }
    override suspend fun getContactReasons(id: String): AsyncValue<List<ContactReasonUIData>> = withContext(dispatcher) {
        val query = GetContactReasonsQuery(id)
        val response = client.runQuery(query)
        // Any error becomes a generic failure, and the error detail is not passed on.
        when (response) {
            is Result.Error -> AsyncValue.Failure(FailureType.GenericFailure)
            is Result.Success -> {
                // Reasons the mapper cannot map are dropped, so a response with none mappable
                // still yields Success with an empty list.
                val contactReasons = response.data.advertGetContactReasons.mapNotNull {
                    contactReasonsMapper.toContactReasonUI(it)
                }
                AsyncValue.Success(contactReasons)
            }
        }
    }
}
