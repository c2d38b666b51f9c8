/*
 * One-off trade-in effects: closing with vehicle information that may be null, or clearing input
 * focus.
 */
package com.belvibex.messaging.ui.tradein

import com.belvibex.messaging.tradein.TradeInVehicleInformation
import com.belvibex.messaging.utils.udf.BaseEffect

sealed class TradeInEffect : BaseEffect.Effect() {
    data class Close(val vehicleInformation: TradeInVehicleInformation?) : TradeInEffect()
    object ClearFocus : TradeInEffect()
}
