/*
 * Builds a catalog GraphQL query from the criteria's characteristic id and chosen values, runs it
 * with Apollo, and turns the answer into CatalogEntry label and value pairs.
 */
package com.belviria.domain.usecase

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.belviria.domain.ValuesRepository
import com.belviria.infrastructure.net.catalog.CatalogEntry
import com.belviria.infrastructure.net.catalog.CatalogInputBuilder
import javax.inject.Inject

/**
 * Fetches the catalog values of one characteristic, narrowed by the values already chosen. A
 * catalog fetch error gives no values.
 */
class CharacteristicValueUseCase @Inject constructor(
    private val apolloClient: ApolloClient,
    private val catalogInputBuilder: CatalogInputBuilder
) {
    suspend operator fun invoke(criteria: ValuesRepository.Criteria): List<CatalogEntry> {
        val query = catalogInputBuilder.buildQuery(criteria.characteristicId, criteria.values)
        // Only ApolloException is caught; any other exception reaches the caller. A missing data
        // or catalog node also gives null.
        val values = try {
            apolloClient.query(query).execute().data?.catalog?.characteristicValues
        } catch (exception: ApolloException) {
            null
        }
        // Values come through only when the answer is of the onCatalogCharacteristicValues shape;
        // null entries are dropped, and a null list becomes an empty one.
        return values?.onCatalogCharacteristicValues?.values.orEmpty()
            .filterNotNull()
            .map { CatalogEntry(it.label, it.value) }
    }
}
