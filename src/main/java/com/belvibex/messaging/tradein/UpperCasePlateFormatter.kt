package com.belvibex.messaging.tradein

import java.util.Locale

/**
 * Plate formatter which always formats the plate into uppercase
 */
class UpperCasePlateFormatter : PlateFormatter {

    /**
     * Casing follows the device's default locale, so results can differ between locales.
     */
    override fun onFormatPlate(plate: String): String = plate.uppercase(Locale.getDefault())
}
