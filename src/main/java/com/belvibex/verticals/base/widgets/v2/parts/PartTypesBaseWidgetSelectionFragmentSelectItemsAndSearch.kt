package com.belvibex.verticals.base.widgets.v2.parts

import com.belvibex.verticals.cars.search.view.fragments.FieldView

/**
 * Adds the stored filter facet query parameters to the search parameters of the selected item and shows
 * the submit button so the user can run the search.
 */
internal suspend fun PartTypesBaseWidget.SelectionFragment.selectItemsAndSearch(selectedItem: FieldView) {
    // The repository is reached through the SelectionFragment companion, so every fragment
    // instance shares it.
    val allFilterFacetsQueryParameters = PartTypesBaseWidget.SelectionFragment.mRepository.getAllFilterFacetsQueryParameters()
    val partFields = paramFieldsController.fields
    PartTypeSearchParameters(selectedItem, partFields).parameters.putAll(allFilterFacetsQueryParameters)
    showSubmitButton()
}
