package com.norravia.nexus.foundations.composetheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.foundations.theme.ThemeInitPropertiesImpl
import com.norravia.nexus.foundations.theme.ThemesIds
import com.norravia.nexus.theme.raw.UnitsAccessors
import com.norravia.nexus.tokens.manager.DarkThemeManager

/** The tokens one [NexusTheme] call provides to its content. */
class NexusThemeValues(
    val themeId: ThemesIds,
    val darkTheme: Boolean,
    val colors: NexusColors,
    val typography: NexusTypography,
    val units: UnitsAccessors
)

internal val LocalNexusTheme = staticCompositionLocalOf<NexusThemeValues> {
    error("No Nexus theme: wrap the content in NexusTheme { }")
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

private var loadedThemeId: ThemesIds? = null

/**
 * Loads the theme [themeId] (once, or again when another id is asked for), sets light or dark mode
 * and provides the theme's colours, typography and units to [content].
 */
@Composable
fun NexusTheme(
    themeId: ThemesIds = ThemesIds.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val values = remember(themeId, darkTheme) {
        if (!Theme.isInitialized || (loadedThemeId != null && loadedThemeId != themeId)) {
            check(Theme.init(ThemeInitPropertiesImpl(themeId))) { "Nexus theme ${themeId.themeName} could not be loaded" }
        }
        loadedThemeId = themeId
        DarkThemeManager.setTheme(darkTheme)
        val accessor = Theme.theme
        NexusThemeValues(
            themeId = themeId,
            darkTheme = darkTheme,
            colors = NexusColors(accessor.colorsAccessors.functional),
            typography = NexusTypography(accessor.typographyAccessors.functional),
            units = accessor.unitsAccessors.functional
        )
    }
    CompositionLocalProvider(LocalNexusTheme provides values, content = content)
}

/**
 * As above; the theme has only its fixed palette, so [enableDynamicTheming] (wallpaper-based
 * colours) has no palette to switch to and the theme's own colours are used either way.
 */
@Composable
fun NexusTheme(
    themeId: ThemesIds = ThemesIds.DEFAULT,
    darkTheme: Boolean = isSystemInDarkTheme(),
    enableDynamicTheming: Boolean,
    content: @Composable () -> Unit
) {
    NexusTheme(themeId = themeId, darkTheme = darkTheme, content = content)
}
