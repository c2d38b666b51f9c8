/*
 * Wraps the given composable content in NexusTheme, using the MOTORS theme id with dynamic theming
 * turned off.
 */
package com.obrovan

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.foundations.theme.ThemesIds

@Composable
internal fun MotorsTheme(content: @Composable () -> Unit) {
    NexusTheme(
        themeId = ThemesIds.MOTORS,
        enableDynamicTheming = false,
        content = content
    )
}
