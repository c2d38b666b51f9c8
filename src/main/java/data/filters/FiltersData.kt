/*
 * Holds one cached entry's filters, their states and their ordered groups.
 */
package data.filters

import data.Filter
import data.FilterGroup
import data.FilterState

data class FiltersData(
    val filters: Set<Filter>,
    val states: Set<FilterState>,
    val groups: List<FilterGroup>
)
