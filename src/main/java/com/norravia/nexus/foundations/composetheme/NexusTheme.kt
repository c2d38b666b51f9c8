package com.norravia.nexus.foundations.composetheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.remember
import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.foundations.theme.ThemeInitPropertiesImpl
import com.norravia.nexus.foundations.theme.ThemesIds
import com.norravia.nexus.theme.raw.UnitsAccessors
import com.norravia.nexus.tokens.manager.DarkThemeManager
import com.norravia.nexus.tokens.manager.ThemeType

/** The tokens one [NexusTheme] call provides to its content. */
class NexusThemeValues(
    val themeId: ThemesIds,
    val darkTheme: Boolean,
    val colors: NexusColors,
    val typography: NexusTypography,
    val units: UnitsAccessors
)

/** Outside a [NexusTheme] call: the theme the app loaded, in the current light/dark mode, at each read. */
internal val LocalNexusTheme = compositionLocalWithComputedDefaultOf<NexusThemeValues> {
    check(Theme.isInitialized) { "No Nexus theme: load one with Theme.init or wrap the content in NexusTheme { }" }
    themeValues(Theme.themeId ?: ThemesIds.DEFAULT, DarkThemeManager.theme == ThemeType.DARK)
}

private fun themeValues(themeId: ThemesIds, darkTheme: Boolean): NexusThemeValues {
    val accessor = Theme.theme
    return NexusThemeValues(
        themeId = themeId,
        darkTheme = darkTheme,
        colors = NexusColors(accessor.colorsAccessors.functional),
        typography = NexusTypography(accessor.typographyAccessors.functional),
        units = accessor.unitsAccessors.functional
    )
}

/** Reads the tokens of the nearest enclosing [NexusTheme] call. */
object NexusTheme {
    val colors: NexusColors
        @Composable @ReadOnlyComposable get() = LocalNexusTheme.current.colors

    val typography: NexusTypography
        @Composable @ReadOnlyComposable get() = LocalNexusTheme.current.typography

    val units: UnitsAccessors
        @Composable @ReadOnlyComposable get() = LocalNexusTheme.current.units
}

/**
 * Loads the theme [themeId] (unless it is the one loaded; by default the one the app loaded), sets
 * light or dark mode and provides the theme's colours, typography and units to [content].
 */
@Composable
fun NexusTheme(
    themeId: ThemesIds = Theme.themeId ?: ThemesIds.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val values = remember(themeId, darkTheme) {
        if (Theme.themeId != themeId) {
            check(Theme.init(ThemeInitPropertiesImpl(themeId))) { "Nexus theme ${themeId.themeName} could not be loaded" }
        }
        DarkThemeManager.setTheme(darkTheme)
        themeValues(themeId, darkTheme)
    }
    CompositionLocalProvider(LocalNexusTheme provides values, content = content)
}

/**
 * As above; the theme has only its fixed palette, so [enableDynamicTheming] (wallpaper-based
 * colours) has no palette to switch to and the theme's own colours are used either way.
 */
@Composable
fun NexusTheme(
    themeId: ThemesIds = Theme.themeId ?: ThemesIds.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    enableDynamicTheming: Boolean,
    content: @Composable () -> Unit
) {
    NexusTheme(themeId = themeId, darkTheme = darkTheme, content = content)
}
