/*
 * The physical inspection entry shows only for category "29", non-dealer sellers, used vehicles
 * and the otomoto build flavor, and all four conditions must hold.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.domain

import com.common.android.BuildFlavor

import javax.inject.Inject

class ShouldDisplayPhysicalInspectionUseCase @Inject constructor(
    @BuildFlavor private val product: String,
) {
    operator fun invoke(category: String, isDealer: Boolean, isUsed: Boolean) =
        category == CARS_CATEGORY && !isDealer && product == OTOMOTO_FLAVOUR && isUsed

    companion object {
        private const val CARS_CATEGORY = "29"
        private const val OTOMOTO_FLAVOUR = "otomoto"
    }
}
