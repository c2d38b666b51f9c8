/*
 * Turns each saved-search result into a UI model. The model holds a card with two text lines built
 * from the result's labels, plus notify, open and delete actions that carry both the id and the
 * atlasId. Both text lines read the same label list: `labels` when it is non-empty, otherwise
 * `atlasLabels`. `parseParameters` picks out the five known codes and `parseValues` keeps
 * everything else, so the two lines never share a label.
 */
package com.belvibex.savedsearch.presentation.mapper

import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.SavedSearchLabel
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.presentation.SavedSearchUiModel
import com.belvibex.savedsearch.ui.SavedSearchCardModel
import javax.inject.Inject

class SavedSearchFetchModelToUiModelMapper @Inject constructor() {

    companion object {
        private const val SEARCH = "q"
        private const val MAKE = "make"
        private const val CATEGORY = "category"
        private const val CATEGORY_ID = "category_id"
        private const val TAXONOMY = "parts_taxonomy"
    }

    private fun mapParameters(
        apiFilters: List<SavedSearchLabel>,
        atlasFilters: List<SavedSearchLabel>
    ): String {
        // Falls back to `atlasFilters` only when `apiFilters` is empty. The two lists are never
        // merged.
        return if (apiFilters.isNotEmpty()) parseParameters(apiFilters) else parseParameters(
            atlasFilters
        )
    }

    private fun mapValues(
        apiFilters: List<SavedSearchLabel>,
        atlasFilters: List<SavedSearchLabel>
    ): String {
        return if (apiFilters.isNotEmpty()) parseValues(apiFilters) else parseValues(atlasFilters)
    }

    /**
     * Emits values in a fixed order (category, category_id, make, q, parts_taxonomy), whatever
     * their order in the list. A code counts only if its first match has a non-null label, and any
     * later filters with the same code are ignored. For example, [q=a4, make=Audi, color=red]
     * gives "Audi · a4".
     */
    private fun parseParameters(filters: List<SavedSearchLabel>): String {
        return buildList {
            filters.find { it.code == CATEGORY }?.label?.let {
                add(filters.find { it.code == CATEGORY }?.value)
            }
            filters.find { it.code == CATEGORY_ID }?.label?.let {
                add(filters.find { it.code == CATEGORY_ID }?.value)
            }
            filters.find { it.code == MAKE }?.label?.let {
                add(filters.find { it.code == MAKE }?.value)
            }
            filters.find { it.code == SEARCH }?.label?.let {
                add(filters.find { it.code == SEARCH }?.value)
            }
            filters.find { it.code == TAXONOMY }?.label?.let {
                add(filters.find { it.code == TAXONOMY }?.value)
            }
        }.joinToString(separator = " · ") { it.toString() }
    }

    /**
     * Keeps every filter whose code is not one of the five known ones, in list order, without
     * checking its label. The example [q=a4, make=Audi, color=red] gives "red", and an empty list
     * gives "".
     */
    private fun parseValues(filters: List<SavedSearchLabel>): String {
        return buildList {
            filters.forEach { filter ->
                when (filter.code) {
                    CATEGORY, CATEGORY_ID, MAKE, SEARCH, TAXONOMY -> {}
                    else -> add(filter.value)
                }
            }
        }.joinToString(separator = " · ") { it.toString() }
    }

    fun mapFrom(from: List<GetAllSavedSearchResultData>): List<SavedSearchUiModel> {
        return from.map { result ->
            val parameters = mapParameters(result.labels, result.atlasLabels)
            val values = mapValues(result.labels, result.atlasLabels)

            val dataModel = SavedSearchCardModel(
                savedSearchParameters = parameters,
                savedSearchValues = values,
                newAdsCounter = result.newAdsCount,
                hasNewAds = result.newAdsCount != 0,
                hasNotificationOn = result.notify
            )

            SavedSearchUiModel(
                cardData = dataModel,
                notifyAction = SavedSearchAction.NotifyAction(
                    result.id,
                    result.atlasId,
                    result.notify
                ),
                searchAction = SavedSearchAction.OpenSearch(
                    result.id,
                    result.atlasId,
                    result.appliedFilters
                ),
                deleteAction = SavedSearchAction.DeleteAction(result.id, result.atlasId)
            )
        }
    }
}
