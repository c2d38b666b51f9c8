/*
 * Sends the VIN or plate as the single characteristics filter of type decoderType to the Apollo
 * catalog query. It flattens the answer into a map from characteristic type to that
 * characteristic's first value. Missing data at any level and an ApolloException both give an
 * empty map.
 */
package com.belvibex.infrastructure.posting

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.belvibex.domain.posting.CatalogDecoderService
import com.belvibex.graphql.GetPostingUniqueItemCharacteristicsQuery
import com.belvibex.graphql.type.CharacteristicsFilterInput
import javax.inject.Inject

/**
 * Decodes a VIN or plate through the catalog's unique-item characteristics: each characteristic's
 * type with its first value; a catalog fetch error gives none.
 */
class CatalogDecoderServiceImp @Inject constructor(
    private val apolloClient: ApolloClient,
    private val decoderType: String
) : CatalogDecoderService {

    override suspend fun getCarInfo(vinOrLicensePlate: String): Map<String, String> {
        val query = GetPostingUniqueItemCharacteristicsQuery(
            filters = listOf(CharacteristicsFilterInput(decoderType, vinOrLicensePlate)),
            localOnly = false
        )
        val characteristics = try {
            apolloClient.query(query).execute().data?.catalog?.uniqueItemCharacteristics
                ?.onUniqueCatalogItemCharacteristics?.characteristics.orEmpty()
        } catch (exception: ApolloException) {
            emptyList()
        }
        // Null characteristics and characteristics with no values are skipped, and for a repeated
        // type the later one wins in toMap. For example, make with [A, B] and model with [] give
        // {make=A}.
        return characteristics.filterNotNull()
            .mapNotNull { c -> c.values.firstOrNull()?.let { c.type to it.value } }
            .toMap()
    }
}
