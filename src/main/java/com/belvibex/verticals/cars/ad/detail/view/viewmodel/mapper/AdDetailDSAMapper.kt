/*
 * Appends fixed source and referral query parameters to the URL, or returns null when the URL is
 * null or empty.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel.mapper

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class AdDetailDSAMapper @Inject constructor()  {

    fun map(url: String?): String? {
        return if (!url.isNullOrEmpty()) "$url?source=app_android&ref=abuse-report-modal" else null
    }
}
