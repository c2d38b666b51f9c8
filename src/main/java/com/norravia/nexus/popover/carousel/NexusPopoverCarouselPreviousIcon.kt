/*
 * Provides one fixed composable that draws the navigation left-chevron icon at the medium square
 * size, tinted with the theme's inverse global text color.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.chevronLeft

@Suppress("ktlint")
internal object NexusPopoverCarouselPreviousIcon {
    @JvmField
    val previousIcon: @Composable () -> Unit = {
        NexusIcon(
            NexusIconParameters(
                imageVector =
                    NexusIcons.navigation.chevronLeft,
                tint =
                    NexusTheme.colors.textColors.textGlobalInverse,
                size =
                    NexusIconSizes.square.medium
            )
        )
    }
}
