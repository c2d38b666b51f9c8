/*
 * Loads a buyer's profile for a conversation and keeps the viewer's survey vote on it.
 * getBuyersProfile runs the conversation query and checks that its participant is the expected
 * private buyer. It then runs a second query for the buyer's favourites and own adverts and hands
 * everything to the profile mapper, which decides whether a profile exists and which parts the
 * viewer may see. Survey votes go through the DAO, keyed by signed-in user and conversation, and
 * are converted by the vote mapper. All work runs on the injected IO dispatcher.
 */
package com.belvibex.messaging.impl.profile.buyer

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.account.Session
import com.belvibex.graphql.GetBuyerProfileQuery
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVoteDao
import com.belvibex.infrastructure.runQuery
import com.belvibex.messaging.impl.profile.buyer.mapper.BuyerProfileSurveyVoteMapper
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.profile.buyer.BuyersProfileRepository
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The buyer's profile is read from the buyer participant of the conversation; survey votes are
 * kept on the device per signed-in user.
 */
class BuyersProfileRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClient,
    private val mapper: BuyerProfileMapper,
    private val surveyVoteDao: BuyerProfileSurveyVoteDao,
    private val session: Session,
    private val surveyVoteMapper: BuyerProfileSurveyVoteMapper,
) : BuyersProfileRepository {

    override suspend fun getBuyersProfile(
        conversationId: String,
        buyerUuid: String,
        buyerNumericId: String,
    ): AsyncValue<BuyersProfile> = withContext(dispatcher) {
        when (val result = apolloClient.runQuery(GetConversationQuery(conversationId))) {
            is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            is Result.Success -> {
                val viewer = result.data.viewer
                val conversation = viewer?.inbox?.conversationDetail?.onConversation
                val participant = conversation?.participant?.participant
                val buyer = participant?.onPrivateBuyer
                // The buyer is accepted when either its uuid or its numeric id matches; a
                // participant that is not a private buyer, or a buyer matching neither id, yields
                // GenericFailure before the second query runs.
                if (participant == null || buyer == null || (buyer.uuid != buyerUuid && buyer.id != buyerNumericId)) {
                    AsyncValue.Failure(FailureType.GenericFailure)
                } else {
                    // Activities exist only when the buyer profile has the BuyerProfile form;
                    // missing counters count as 0 and a missing visited flag as false, e.g. a null
                    // numberOfConversationsStarted gives messagesSent 0.
                    val activities = buyer.buyerProfile?.onBuyerProfile?.let {
                        BuyersProfile.Activities(
                            hasVisitedBusinessSite = it.hasVisitedBusinessSite == true,
                            messagesSent = (it.numberOfConversationsStarted ?: 0).toLong(),
                            advertsAddedToFavorites = (it.numberOfAdsMarkedAsFavorite ?: 0).toLong(),
                        )
                    }
                    // The buyer's adverts are a side list: when they fail to load the profile is shown without them.
                    val ads = (apolloClient.runQuery(GetBuyerProfileQuery(buyerUuid, buyerNumericId, ADS_LIST_LIMIT)) as? Result.Success)?.data
                    // A null from the mapper (no buyer profile, or an unsupported category)
                    // becomes GenericFailure. Trade-in ads are attached only when favouriteAds
                    // survived the mapper, which happens only for a viewer with an active benefit;
                    // null edges are dropped.
                    mapper.toBuyersProfile(
                        participant,
                        conversation.contactReason,
                        conversation.advert?.id.orEmpty(),
                        conversation.advert?.messagingAdCategory,
                        viewer.benefits,
                        activities,
                        ads?.viewer?.favourites?.map(::toAdvert),
                    )?.let { profile ->
                        // Trade-in candidates (the buyer's own cars) are shown with the favourites, to a viewer with the benefit.
                        AsyncValue.Success(profile.copy(tradeInAds = ads?.advertSearch?.edges?.filterNotNull()?.map(::toAdvert)?.takeIf { profile.favouriteAds != null }))
                    } ?: AsyncValue.Failure(FailureType.GenericFailure)
                }
            }
        }
    }

    /**
     * A missing title becomes empty. The price joins the value and currency code with a space,
     * e.g. value 15000 and code EUR give "15000 EUR"; a value without a code gives "15000", and no
     * value gives no price.
     */
    private fun toAdvert(advert: GetBuyerProfileQuery.Advert) = BuyersProfile.Advert(
        id = advert.id,
        title = advert.title.orEmpty(),
        imageUrl = advert.thumbnailUrl,
        price = advert.priceValue?.let { BuyersProfile.Price(listOfNotNull(it, advert.priceCurrencyCode).joinToString(" ")) },
    )

    /**
     * No signed-in user means no vote; a stored vote that names no known button also maps to null.
     */
    override suspend fun getSurveyVote(conversationId: String): BuyersProfile.SurveyButton? =
        withContext(dispatcher) {
            val userId = session.getCurrentUser()?.id ?: return@withContext null
            surveyVoteMapper.toSurveyButton(surveyVoteDao.getVote(userId, conversationId))
        }

    override suspend fun storeSurveyVote(conversationId: String, surveyButton: BuyersProfile.SurveyButton) {
        withContext(dispatcher) {
            // Without a signed-in user the vote is dropped without an error.
            val userId = session.getCurrentUser()?.id ?: return@withContext
            surveyVoteDao.insert(surveyVoteMapper.toSurveyVote(userId, conversationId, surveyButton))
        }
    }

    private companion object {
        /**
         * Passed to the buyer-profile query together with the buyer's two ids.
         */
        const val ADS_LIST_LIMIT = 10
    }
}
