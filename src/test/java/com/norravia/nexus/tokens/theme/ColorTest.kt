/*
 * Checks that a colour token returns its light or dark ARGB value according to the global
 * dark-mode switch, and that the theme asset loads.
 */
package com.norravia.nexus.tokens.theme

import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.foundations.theme.ThemeInitPropertiesImpl
import com.norravia.nexus.foundations.theme.ThemesIds
import com.norravia.nexus.tokens.manager.DarkThemeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ColorTest {

    private val color = Color(
        light = ColorData("FF0000", 1f),
        dark = ColorData("00FF00", 0.5f),
        meta = Meta("Brand")
    )

    @After
    fun lightAgain() = DarkThemeManager.setTheme(false)

    @Test
    fun aColourTokenFollowsTheLightOrDarkTheme() {
        // Light "FF0000" at alpha 1 gives 0xFFFF0000; dark "00FF00" at alpha 0.5 gives alpha 0x80,
        // so 0x8000FF00.
        assertEquals(0xFFFF0000.toInt(), color.valueType)
        DarkThemeManager.setTheme(true)
        assertEquals(0x8000FF00.toInt(), color.valueType)
    }

    @Test
    fun theThemeFileLoadsFromTheAppAssets() {
        assertTrue(Theme.init(ThemeInitPropertiesImpl(ThemesIds.MOTORS)))
    }
}
