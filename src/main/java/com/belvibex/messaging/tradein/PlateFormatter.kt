package com.belvibex.messaging.tradein

/**
 * Formats the plate number typed by the user into the market's display form.
 */
interface PlateFormatter {
    fun onFormatPlate(plate: String): String
}
