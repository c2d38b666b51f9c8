/*
 * Loads the seller side of a conversation and maps it to a seller profile. getSellerProfile runs
 * the conversation query on the IO dispatcher and turns errors into NetworkFailure. It hands the
 * participant to toSellersProfile, and a null result from that becomes GenericFailure. A
 * professional seller is checked before a private one.
 */
package com.belvibex.messaging.impl.profile.seller

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.Participant
import com.belvibex.infrastructure.runQuery
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.profile.seller.SellersProfileRepository
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The seller's profile is the seller participant of the conversation with this id. Only
 * professional sellers have a website and opening hours.
 */
class SellersProfileRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SellersProfileRepository {

    /**
     * The id is the conversation id. Exceptions thrown by runQuery are caught and reported like an
     * error result, so the caller receives a Failure instead of an exception.
     */
    override suspend fun getSellerProfile(id: String): AsyncValue<SellersProfile> = withContext(dispatcher) {
        val result = try {
            apolloClient.runQuery(GetConversationQuery(id))
        } catch (e: Exception) {
            Result.Error(e)
        }
        when (result) {
            is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            is Result.Success -> {
                // A null anywhere along this chain gives a null participant, which ends as
                // GenericFailure.
                val participant = result.data.viewer?.inbox?.conversationDetail?.onConversation
                    ?.participant?.participant
                toSellersProfile(participant)?.let { AsyncValue.Success(it) }
                    ?: AsyncValue.Failure(FailureType.GenericFailure)
            }
        }
    }

    /**
     * Returns null for a null participant and for one that is neither a professional nor a private
     * seller, such as a buyer.
     */
    internal fun toSellersProfile(participant: Participant?): SellersProfile? {
        val professional = participant?.onProfessionalSeller
        val private = participant?.onPrivateSeller
        return when {
            // The name falls back from business name to person name. Opening hours are sorted by
            // dayIndex, with days lacking an index last; an empty list becomes no opening hours
            // instead of an empty block.
            professional != null -> SellersProfile(
                sellerId = professional.uuid.orEmpty(),
                sellerNumericId = professional.id,
                name = professional.businessName ?: professional.name,
                phones = professional.phones.orEmpty(),
                website = professional.websiteUrl,
                openHours = professional.openingHours
                    ?.sortedBy { it.dayIndex ?: Int.MAX_VALUE }
                    ?.map {
                        // A missing isOpen counts as closed; a missing label or times become empty
                        // strings.
                        SellersProfile.OpenHours.DayOfWeek(
                            dayLabel = it.dayOfTheWeek.orEmpty(),
                            isOpen = it.isOpen ?: false,
                            opensAt = it.openAt.orEmpty(),
                            closesAt = it.closeAt.orEmpty(),
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { SellersProfile.OpenHours(it) },
            )
            // Private sellers never have a website or opening hours.
            private != null -> SellersProfile(
                sellerId = private.uuid.orEmpty(),
                sellerNumericId = private.id,
                name = private.name,
                phones = private.phones.orEmpty(),
                website = null,
                openHours = null,
            )
            else -> null
        }
    }
}
