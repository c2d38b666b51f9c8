/*
 * Loads an advert's offer-feedback boundaries by running GetOfferFeedbackBoundariesQuery on the IO
 * dispatcher. The response is mapped with OfferFeedbackBoundariesMapper and returned as an
 * AsyncValue.
 */
package com.belvibex.messaging.impl.offerfeedback.repository

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.infrastructure.runQuery
import com.belvibex.messaging.impl.offerfeedback.mapper.OfferFeedbackBoundariesMapper
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.offerfeedback.repository.OfferFeedbackRepository
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OfferFeedbackRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val mapper: OfferFeedbackBoundariesMapper,
) : OfferFeedbackRepository {

    override suspend fun getOfferFeedbackBoundaries(adId: String): AsyncValue<OfferFeedbackBoundaries> =
        withContext(dispatcher) {
            // An exception thrown while running the query is turned into Result.Error, so it is
            // handled in the same branch as an error runQuery returns.
            val result = try {
                apolloClient.runQuery(GetOfferFeedbackBoundariesQuery(adId))
            } catch (e: Exception) {
                Result.Error(e)
            }
            // Errors become NetworkFailure. A successful response the mapper cannot read, such as
            // one with no price or with a missing or non-numeric boundary, becomes GenericFailure.
            when (result) {
                is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
                is Result.Success -> mapper.toOfferFeedbackBoundaries(result.data.advert)
                    ?.let { AsyncValue.Success(it) }
                    ?: AsyncValue.Failure(FailureType.GenericFailure)
            }
        }
}
