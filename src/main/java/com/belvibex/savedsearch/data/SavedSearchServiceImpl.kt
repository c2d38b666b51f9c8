/*
 * Sends SavedSearchCreateMutation and GetAllSavedSearchesQuery through the injected ApolloClient
 * and maps their nested answers to the saved-search result types. Both methods catch every
 * Exception from the call, so a failed call comes back as a value. Creation yields
 * CreateSavedSearchResult.Error, and listing yields Result.Error.
 */
package com.belvibex.savedsearch.data

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.type.SavedSearchesAppliedFilter
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.SavedSearchLabel
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter
import com.belvibex.savedsearch.impl.GetAllSavedSearchesQuery
import com.belvibex.savedsearch.impl.SavedSearchCreateMutation
import javax.inject.Inject

/**
 * The saved searches over GraphQL: a page of the user's saved searches, and saving a new one.
 */
class SavedSearchServiceImpl @Inject constructor(
    private val apolloClient: ApolloClient
) : SavedSearchService {

    override suspend fun createSavedSearch(parameter: CreateSavedSearchParameter): CreateSavedSearchResult {
        // Each appliedFilters pair becomes a SavedSearchesAppliedFilter, with first and second
        // passed in that order. The safe-call chain data?.viewer?.savedSearches?.create gives null
        // if any link is null.
        val created = try {
            apolloClient.mutation(
                SavedSearchCreateMutation(
                    minId = parameter.minId,
                    filters = parameter.appliedFilters.map { SavedSearchesAppliedFilter(it.first, it.second) },
                    subscriptionKey = parameter.subscriptionKey
                )
            ).execute().data?.viewer?.savedSearches?.create
        } catch (exception: Exception) {
            // A thrown exception is treated like an empty answer, so both paths share the Error
            // return and the cause is dropped.
            null
        } ?: return CreateSavedSearchResult.Error
        // A false success flag from the server is passed on inside
        // CreateSavedSearchResult.Success, not turned into Error.
        return CreateSavedSearchResult.Success(created.id, created.atlasId, created.success)
    }

    override suspend fun getAllSavedSearches(offset: Int): Result<GetAllSavedSearchResult> {
        val list = try {
            // A null anywhere from data down to list returns Result.Error with an
            // IllegalStateException, straight from inside the try.
            apolloClient.query(GetAllSavedSearchesQuery(offset)).execute().data?.viewer?.savedSearches?.list
                ?: return Result.Error(IllegalStateException("no saved searches in the answer"))
        } catch (exception: Exception) {
            // Unlike createSavedSearch, this keeps the caught exception as the error's cause.
            return Result.Error(exception)
        }
        return Result.Success(
            GetAllSavedSearchResult(
                data = list.nodes.map { node ->
                    val search = node.savedSearchData
                    GetAllSavedSearchResultData(
                        id = search.id,
                        atlasId = search.atlasId,
                        notify = search.notify,
                        newAdsCount = search.searchResultsCount,
                        labels = search.labels.map { SavedSearchLabel(it.name, it.nameLabel, it.valueLabel) },
                        atlasLabels = search.atlasLabels.map {
                            SavedSearchLabel(it.atlasNameLabel, it.atlasNameLabel, it.atlasValueLabel)
                        },
                        appliedFilters = node.appliedFilters.map { it.name to it.value }
                    )
                },
                total = list.totalCount,
                hasNext = list.hasNext
            )
        )
    }
}
