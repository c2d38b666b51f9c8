package com.telnezo.domain

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.belvibex.graphql.FavouriteAdsIdsQuery
import com.belvibex.graphql.type.FavouritesPagination
import com.belvibex.infrastructure.favourites.pagination.FavouritesPaginationDataModel
import com.belvibex.infrastructure.favourites.pagination.FavouritesPaginationManager
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

/**
 * Reads the signed-in user's favourite ad ids from the backend, page by page, and stores them as
 * the local favourites, so the counter and the hearts follow the account. On a failed request the
 * stored ids stay as they were.
 */
class UpdateFavouriteAdsCounterUseCase @Inject constructor(
    private val apolloClient: ApolloClient,
    private val observedAdsManager: ObservedAdsManager
) {

    suspend operator fun invoke() {
        val pagination = FavouritesPaginationManager()
        val ids = LinkedHashSet<String>()
        do {
            val list = try {
                apolloClient.query(
                    FavouriteAdsIdsQuery(Optional.present(FavouritesPagination(pagination.offset, pagination.limit)))
                ).execute().data?.viewer?.favourites?.list?.favouriteAdvertsListResult
            } catch (exception: ApolloException) {
                null
            } ?: return
            ids.addAll(list.nodes)
            pagination.digest(
                FavouritesPaginationDataModel(
                    offset = pagination.offset,
                    hasMoreData = list.nodes.isNotEmpty() && ids.size < list.totalCount.value
                )
            )
        } while (pagination.hasMoreData)
        observedAdsManager.replaceAll(ids)
    }
}
