/*
 * Cache key pairing a category id with a filter screen; equality uses both.
 */
package data.filters

import data.FilterScreen

data class FiltersKey(
    val categoryId: Int,
    val screen: FilterScreen
)
