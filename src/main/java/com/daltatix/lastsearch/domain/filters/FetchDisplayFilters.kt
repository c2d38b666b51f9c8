package com.daltatix.lastsearch.domain.filters

import com.belvibex.domain.ads.FilterParameter
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.ui.compose.FilterUiModel
import javax.inject.Inject

/**
 * The chips of the last search: its first filter values, then "more filters" when there are more.
 */
class FetchDisplayFilters @Inject constructor() {

    operator fun invoke(catId: String, filters: List<FilterParameter>): List<FilterUiModel> {
        val shown = filters.take(MAX_CHIPS).map { FilterUiModel.TextFilterOnly(it.value) }
        return if (filters.size > MAX_CHIPS) {
            shown + FilterUiModel.MoreFilters("+${filters.size - MAX_CHIPS}", LastSearchAction.FilterClick(catId))
        } else shown
    }

    private companion object {
        const val MAX_CHIPS = 3
    }
}
