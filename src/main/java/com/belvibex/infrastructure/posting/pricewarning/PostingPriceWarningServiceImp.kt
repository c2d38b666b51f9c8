/*
 * Runs the tariff query built by the mapper on Apollo and lets the mapper read its data into a fee
 * answer. Any exception from the query or from the mapping becomes an Error carrying that
 * exception. Null data reaches the mapper, which then finds no tier and answers Error.
 */
package com.belvibex.infrastructure.posting.pricewarning

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.posting.PostingPriceWarningDataResponse
import com.belvibex.domain.posting.PostingPriceWarningInput
import com.belvibex.domain.posting.PostingPriceWarningService

/**
 * The posting fee for a price from the GraphQL tariffs; a failed call answers Error.
 */
class PostingPriceWarningServiceImp(
    private val graphQLClient: ApolloClient,
    private val mapper: PostingPriceWarningMapper
) : PostingPriceWarningService {

    override suspend fun getPriceFee(input: PostingPriceWarningInput): PostingPriceWarningDataResponse =
        try {
            mapper.toResponse(input, graphQLClient.query(mapper.toQuery(input)).execute().data)
        } catch (e: Exception) {
            PostingPriceWarningDataResponse.Error(e)
        }
}
