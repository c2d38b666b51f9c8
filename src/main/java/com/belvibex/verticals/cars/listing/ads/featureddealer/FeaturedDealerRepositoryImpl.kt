/*
 * Loads the featured dealer through GraphQL. The filter map is turned into search filter inputs,
 * and the query runs on the Apollo client. The outcome is mapped to GetFeaturedDealerResult, with
 * I/O errors reported as NoInternet and other errors as Failure, while coroutine cancellation is
 * rethrown.
 */
package com.belvibex.verticals.cars.listing.ads.featureddealer

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.belvibex.domain.Result
import com.belvibex.graphql.FeaturedDealerQuery
import com.belvibex.graphql.type.AdvertSearchFilterInput
import com.belvibex.infrastructure.runQuery
import com.belvibex.verticals.base.data.listing.toFeaturedDealer
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class FeaturedDealerRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient
) : FeaturedDealerRepository {

    override suspend fun loadFeaturedDealer(
        advertSearchFilterInputMap: Map<String, String>,
        parameters: List<String>
    ): GetFeaturedDealerResult {
        val filters = arrayListOf<AdvertSearchFilterInput>()

        // Builds one input per key in the map's iteration order. For example, "make" to "Audi"
        // becomes an input named make with value Audi, and an empty map gives an empty filter
        // list.
        advertSearchFilterInputMap.keys.forEach { key ->
            filters.add(
                AdvertSearchFilterInput(
                    name = key,
                    value = advertSearchFilterInputMap[key] ?: ""
                )
            )
        }

        return try {
            // Both arguments are wrapped in Optional.present, so filters and parameters are sent
            // even when empty.
            val queryCall = FeaturedDealerQuery(
                filters = Optional.present(filters),
                parameters = Optional.present(parameters)
            )
            // An Error result becomes Failure without any exception being thrown.
            when (val queryResult = apolloClient.runQuery(queryCall)) {
                is Result.Success -> {
                    val answer: FeaturedDealerQuery.Data = queryResult.data
                    GetFeaturedDealerResult.Success(answer.toFeaturedDealer())
                }

                is Result.Error -> GetFeaturedDealerResult.Failure
            }
        } catch (e: IOException) {
            GetFeaturedDealerResult.NoInternet
        } catch (e: CancellationException) {
            // This must come before the general Exception catch, which would otherwise turn
            // cancellation into Failure and keep the coroutine from stopping.
            throw e
        } catch (e: Exception) {
            // Anything else, including errors thrown by toFeaturedDealer, becomes Failure.
            GetFeaturedDealerResult.Failure
        }
    }
}
