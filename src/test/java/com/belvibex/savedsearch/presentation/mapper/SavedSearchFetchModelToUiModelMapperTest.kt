/*
 * Checks that SavedSearchFetchModelToUiModelMapper turns one fetched saved search into a card
 * model and the open, notify and delete actions for it.
 */
package com.belvibex.savedsearch.presentation.mapper

import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.SavedSearchLabel
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.ui.SavedSearchCardModel
import org.junit.Assert.assertEquals
import org.junit.Test

class SavedSearchFetchModelToUiModelMapperTest {

    @Test
    fun aSavedSearchBecomesACardWithItsActions() {
        // The labels are given in the order fuel, make, category, and the second label list names
        // a different make (Audi).
        val saved = GetAllSavedSearchResultData(
            id = "7",
            atlasId = "a7",
            notify = true,
            newAdsCount = 3,
            labels = listOf(
                SavedSearchLabel("fuel_type", "Fuel", "Diesel"),
                SavedSearchLabel("make", "Make", "BMW"),
                SavedSearchLabel("category", "Category", "Cars"),
            ),
            atlasLabels = listOf(SavedSearchLabel("make", "Make", "Audi")),
            appliedFilters = listOf("make" to "bmw"),
        )

        val model = SavedSearchFetchModelToUiModelMapper().mapFrom(listOf(saved)).single()

        // The parameters line reads category then make ("Cars · BMW") whatever order the labels
        // arrive in. It uses the main labels, not the Audi one, and the fuel value becomes the
        // second line.
        assertEquals(SavedSearchCardModel("Cars · BMW", "Diesel", 3, true, true), model.cardData)
        assertEquals(SavedSearchAction.OpenSearch("7", "a7", listOf("make" to "bmw")), model.searchAction)
        // The notify action carries the current notify flag of the search.
        assertEquals(SavedSearchAction.NotifyAction("7", "a7", true), model.notifyAction)
        assertEquals(SavedSearchAction.DeleteAction("7", "a7"), model.deleteAction)
    }
}
