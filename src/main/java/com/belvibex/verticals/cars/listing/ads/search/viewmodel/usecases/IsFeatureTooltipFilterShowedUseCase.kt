/*
 * Reads the flag from shared preferences lazily: the callable runs on each subscription, on
 * whatever scheduler the subscriber picks. It yields false until
 * SetFeatureTooltipFilterShowedUseCase stores true under this same key.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases

import android.content.Context
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells whether the filter-button tooltip of the search results was already shown.
 */
class IsFeatureTooltipFilterShowedUseCase @Inject constructor(private val context: Context) {

    fun execute(): Observable<Boolean> = Observable.fromCallable {
        SharedPreferencesOperations.getInstance(context).getBoolean(KEY_FEATURE_TOOLTIP_FILTER_SHOWED, false)
    }

    companion object {
        const val KEY_FEATURE_TOOLTIP_FILTER_SHOWED = "featureTooltipFilterShowed"
    }
}
