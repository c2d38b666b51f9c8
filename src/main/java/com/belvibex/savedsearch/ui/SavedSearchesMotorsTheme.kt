/*
 * Wraps the given content in NexusTheme with the MOTORS theme id and false as the second argument.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.foundations.theme.ThemesIds

@Composable
fun SavedSearchesMotorsTheme(content: @Composable () -> Unit) {
    NexusTheme(
        themeId = ThemesIds.MOTORS,
        false,
        content = content
    )
}
