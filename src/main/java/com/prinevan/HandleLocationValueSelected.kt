/*
 * Loads the location filter from the chosen location result, then updates the total ads number.
 */
package com.prinevan

import com.belvibex.verticals.base.data.location.LocationResult

public suspend fun AdvancedSearchPresenter.handleLocationValueSelected(locationResult: LocationResult) {
    loadLocationFilter(locationResult = locationResult)
    updateTotalAdsNumber()
}
