/*
 * Parcelable wrapper for the vehicle information that a trade-in bottom sheet hands back.
 */
package com.belvibex.messaging.ui.tradein

import android.os.Parcelable
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeInBottomSheetResult(
    val vehicleInformation: TradeInVehicleInformation
) : Parcelable {
    companion object {
        /**
         * Whoever stores the result and whoever reads it must use this same bundle key.
         */
        const val BUNDLE_KEY = "TradeInBottomSheetResult"
    }
}
