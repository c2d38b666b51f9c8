/*
 * Pairs each theme with its JSON file name in themeName; DEFAULT points to OLX.
 */
package com.norravia.nexus.foundations.theme

enum class ThemesIds(val themeName: String) {
    MOTORS("motors.json"),
    OLX("olx.json");
    companion object {
        val DEFAULT = OLX
    }
}
