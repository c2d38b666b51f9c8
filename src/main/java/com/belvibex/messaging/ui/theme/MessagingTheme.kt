/*
 * Wraps composable content in NexusTheme with the MOTORS theme id, using the light variant unless
 * useDarkTheme is true.
 */
package com.belvibex.messaging.ui.theme

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.foundations.theme.ThemesIds

@Composable
fun MessagingTheme(useDarkTheme: Boolean = false, content: @Composable () -> Unit) {
    NexusTheme(ThemesIds.MOTORS, useDarkTheme, content)
}
