package com.belvibex.verticals.cars.dealer.viewmodel

import androidx.lifecycle.ViewModel
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.dealer.FilterCriteria

/**
 * Shared by the dealer page and its offers tab: keeps the filter the offers list uses, so the
 * dealer saved as a search carries the same category as the list on screen.
 */
class DealerFiltersViewModel : ViewModel() {

    var filterCriteria: FilterCriteria? = null
        private set

    fun setFilterCriteria(filterCriteria: FilterCriteria) {
        this.filterCriteria = filterCriteria
    }

    /**
     * The id of the stand at the spinner position, or null for "all stands" (a stand with id 0) and
     * for a position outside the list.
     */
    fun getStandId(position: Int, stands: List<Dealer.Stand>): Int? {
        val stand = stands.getOrNull(position) ?: return null
        return if (stand.id != 0) stand.id else null
    }

    /**
     * The search parameters that describe this dealer as a saved search: the seller, then the
     * stand and the category when they are set.
     */
    fun generateFiltersForSavedSearchRequest(numericUserId: Int, standId: Int?): Map<String, String> {
        val filters = LinkedHashMap<String, String>()
        filters[USER_ID] = numericUserId.toString()
        if (standId != null) {
            filters[STAND_ID] = standId.toString()
        }
        val categoryId = filterCriteria?.category?.id
        if (!categoryId.isNullOrEmpty()) {
            filters[CATEGORY_ID] = categoryId
        }
        return filters
    }

    companion object {
        private const val USER_ID = "search[user_id]"
        private const val STAND_ID = "search[stand_id]"
        private const val CATEGORY_ID = "search[category_id]"
    }
}
