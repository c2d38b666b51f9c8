/*
 * Removes a favourite on the backend through a GraphQL mutation and, only after confirmed success,
 * drops its id from the local store.
 */
package com.belvibex.verticals.cars.favourites.usecase

import com.apollographql.apollo3.ApolloClient
import com.belvibex.graphql.FavouriteAdDeleteMutation
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

class RemoveFavouriteUseCase @Inject constructor(
    private val apolloClient: ApolloClient,
    private val observedAdsManager: ObservedAdsManager
) {

    /**
     * Deletes the favourite on the backend, then locally; false when the backend refuses or fails.
     */
    suspend operator fun invoke(adId: String): Boolean {
        // A thrown exception and a missing field anywhere in the response both count as not
        // deleted.
        val deleted = runCatching {
            apolloClient.mutation(FavouriteAdDeleteMutation(adId)).execute()
                .data?.viewer?.favourites?.delete?.success == true
        }.getOrDefault(false)
        if (deleted) {
            // After a failure the id stays in the local store, so the local list keeps matching
            // the backend.
            observedAdsManager.remove(adId)
        }
        return deleted
    }
}
