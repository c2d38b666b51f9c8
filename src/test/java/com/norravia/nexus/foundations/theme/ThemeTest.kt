/*
 * Covers three parts of the design theme. The first loads the motors theme and reads one colour
 * token in light and dark mode. The second shows NexusTheme giving its content the theme tokens.
 * The third shows that content composed without NexusTheme takes colours from whichever mode is
 * set when it composes. Each test that flips dark mode sets it back to light, because the switch
 * is global state.
 */
package com.norravia.nexus.foundations.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.tokens.manager.DarkThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeTest {

    @Test
    fun appStartLoadsTheThemeAndColoursFollowDarkMode() {
        // As CarsApplication.initNexus does.
        assertTrue(Theme.init(ThemeInitPropertiesImpl(ThemesIds.MOTORS)))
        // The token is fetched once and read again after the mode changes, so its valueType is
        // worked out on every read.
        val text = Theme.theme.colorsAccessors.functional.textColors.textGlobalPrimary
        DarkThemeManager.setTheme(false)
        val light = text.valueType
        DarkThemeManager.setTheme(true)
        assertNotEquals(light, text.valueType)
        DarkThemeManager.setTheme(false)
        // Spacing tokens carry plain numbers; space16 reads 16 regardless of mode.
        assertEquals(16f, Theme.theme.unitsAccessors.functional.themeSpacingsUnits.space16.valueType)
    }

    @Test
    fun nexusThemeGivesItsContentTheThemeTokens() {
        var brand = Color.Unspecified
        var spacing = 0f
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Token values are captured during composition, and the idle below lets that composition
        // run.
        activity.setContent {
            NexusTheme(themeId = ThemesIds.OLX, darkTheme = false) {
                brand = NexusTheme.colors.globalColors.backgroundBrandPrimary
                spacing = NexusTheme.units.themeSpacingsUnits.space8.valueType
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // darkTheme = false, so the composed brand colour must match the token's light value.
        assertEquals(Theme.theme.colorsAccessors.functional.globalColors.backgroundBrandPrimary.light.valueType, brand.toArgb())
        assertEquals(8f, spacing)
        // This shows that NexusTheme with an id also replaces the globally loaded theme.
        assertEquals("olx", Theme.theme.id)
    }

    @Test
    fun contentWithoutNexusThemeFollowsTheModeCurrentWhenItComposes() {
        assertTrue(Theme.init(ThemeInitPropertiesImpl(ThemesIds.MOTORS)))
        // A new activity is composed on every call, so each reading reflects the mode set just
        // before it.
        fun textColour(): Color {
            var colour = Color.Unspecified
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                .setContent { colour = NexusTheme.colors.textColors.textGlobalPrimary }
            shadowOf(Looper.getMainLooper()).idle()
            return colour
        }
        DarkThemeManager.setTheme(false)
        val light = textColour()
        DarkThemeManager.setTheme(true)
        val dark = textColour()
        DarkThemeManager.setTheme(false)
        assertNotEquals(light, dark)
        // The dark reading must equal the token's dark value.
        assertEquals(Theme.theme.colorsAccessors.functional.textColors.textGlobalPrimary.dark.valueType, dark.toArgb())
    }
}
