package com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases

import android.content.Context
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.IsFeatureTooltipFilterShowedUseCase.Companion.KEY_FEATURE_TOOLTIP_FILTER_SHOWED
import javax.inject.Inject

/**
 * Remembers that the filter-button tooltip was shown, so it is not shown again.
 */
class SetFeatureTooltipFilterShowedUseCase @Inject constructor(private val context: Context) {

    fun execute() {
        SharedPreferencesOperations.getInstance(context).storeValue(KEY_FEATURE_TOOLTIP_FILTER_SHOWED, true)
    }
}
