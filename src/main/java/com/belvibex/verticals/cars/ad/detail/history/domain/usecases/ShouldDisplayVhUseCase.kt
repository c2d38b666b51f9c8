/*
 * Decides whether vehicle history is shown for a category, using the injected build flavour to
 * choose the allowed category list.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases

import com.common.AppProvider
import com.common.android.BuildFlavor
import com.belvibex.verticals.cars.ad.detail.history.domain.model.FlavourCategories
import javax.inject.Inject

class ShouldDisplayVhUseCase @Inject constructor(
    @BuildFlavor private val product: String
) {

    private fun isFeatureFLagOn(): Boolean {
        return AppProvider.featureFlag.isOn("CARS-52826")
    }

    /**
     * Example: on the otomoto build, product uppercases to OTOMOTO, so "65" passes and "81" fails.
     * A flavour with no matching constant gives null, which compares unequal to true and so
     * returns false.
     */
    private fun isValidCategory(category: String): Boolean {
        return FlavourCategories
            .values()
            .firstOrNull() { it.name == product.uppercase() }
            ?.fetchFlavourCategories()
            ?.contains(category) == true
    }

    operator fun invoke(category: String, isCarImported: Boolean = false): Boolean {
        // Standvirtual also needs the car to be imported and the feature flag on. Because && stops
        // at the first false, the flag is read only when the first two checks hold.
        return if (product == "standvirtual") {
            isValidCategory(category) && isCarImported && isFeatureFLagOn()
        } else {
            isValidCategory(category)
        }
    }
}
