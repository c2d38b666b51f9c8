/*
 * Uppercases a plate, drops its hyphens and rejoins it in two-character groups, so "ab-12cd"
 * becomes "AB-12-CD".
 */
package com.belvibex.messaging.tradein.standvirtual

import com.belvibex.messaging.tradein.PlateFormatter
import java.util.Locale

class StandvirtualPlateFormatter : PlateFormatter {

    override fun onFormatPlate(plate: String): String =
        plate.uppercase(Locale.getDefault())
            .replace("-", "")
            .chunked(2)
            .joinToString("-")
}
