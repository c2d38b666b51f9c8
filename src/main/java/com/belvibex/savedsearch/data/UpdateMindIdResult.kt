/*
 * Sends an update-min-id mutation for a saved search through the repository's apolloClient and
 * converts the domain result into a Kotlin Result.
 */
package com.belvibex.savedsearch.data

import com.belvibex.graphql.type.SavedSearchesUpdateMinId
import com.belvibex.infrastructure.runMutation
import com.belvibex.savedsearch.impl.UpdateMinIdMutation

internal suspend fun MindIdRepository.updateMindIdResult(
    id: String,
    minId: String,
    atlasId: String
): Result<Boolean> {
    val input = SavedSearchesUpdateMinId(id, minId, atlasId)
    val mutation = UpdateMinIdMutation(input)

    val mutationResult = apolloClient.runMutation(mutation)

    // Success ignores the mutation payload and yields true, while an error passes on the domain
    // exception.
    return when (mutationResult) {
        is com.belvibex.domain.Result.Error -> Result.failure(mutationResult.exception)
        is com.belvibex.domain.Result.Success -> Result.success(true)
    }
}
