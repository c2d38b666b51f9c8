/*
 * Builds a TooltipSearch from the current search parameters. It reads the category, make and model
 * entries from the parameter map, using an empty string for any that are missing. It then derives
 * a search id from their lowercase forms. Callers go through getSearchCriteriaAsTooltipSearch,
 * which first turns the controller's fields into that map.
 */
package com.belvibex.verticals.cars.tooltips.helpers

import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.helpers.SearchHelper
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch

/**
 * Tooltip search helper.
 */

object TooltipSearchHelper {
    private fun createTooltipSearch(searchCriteria: LinkedHashMap<String, String>): TooltipSearch {
        val tooltipSearch = TooltipSearch()
        val category = searchCriteria["search[category_id]"] ?: ""
        val make = searchCriteria["search[filter_enum_make]"] ?: ""
        val model = searchCriteria["search[filter_enum_model]"] ?: ""
        tooltipSearch.category = category
        tooltipSearch.make = make
        tooltipSearch.model = model
        tooltipSearch.searchId = getSearchId(tooltipSearch.category, tooltipSearch.make, tooltipSearch.model)
        return tooltipSearch
    }

    /**
     * Joins the three parts with no separator, so category "29", make "BMW" and model "X5" give
     * the id "29bmwx5".
     */
    private fun getSearchId(category: String, make: String, model: String): String {
        return category.lowercase() + make.lowercase() + model.lowercase()
    }

    fun getSearchCriteriaAsTooltipSearch(paramFieldsController: ParamFieldsController): TooltipSearch {
        val searchCriteria = SearchHelper().getParamsFromFieldsNonNull(paramFieldsController.fields)
        return createTooltipSearch(searchCriteria)
    }
}
