/*
 * Draws the Nexus left-chevron icon, tinted with the theme's primary global icon color. It takes
 * no parameters and sets no click handler.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.chevronLeft

@Suppress(
    "LongMethod",
    "LongParameterList",
    "MagicNumber",
    "LargeClass",
    "MagicNumber",
)
@Composable
internal fun InboxAppbarNavigationIcon() {
    // The tint is read from NexusTheme during composition, so it follows whichever theme wraps the
    // caller.
    NexusIcon(
        parameters = NexusIconParameters(
            imageVector = NexusIcons.navigation.chevronLeft,
            tint = NexusTheme.colors.iconColors.iconGlobalPrimary,
        ),
    )
}
