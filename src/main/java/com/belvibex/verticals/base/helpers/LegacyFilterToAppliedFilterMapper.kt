package com.belvibex.verticals.base.helpers

import data.filters.FiltersRepository
import javax.inject.Inject

/**
 * Maps the legacy search fields to applied filters of the new search, over the filters of
 * [filtersRepo]. The results list only holds it (injected); no mapping is asked of it yet.
 */
class LegacyFilterToAppliedFilterMapper @Inject constructor(
    private val filtersRepo: FiltersRepository
)
