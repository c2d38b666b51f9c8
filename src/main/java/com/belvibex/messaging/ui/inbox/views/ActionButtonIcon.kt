/*
 * Draws the given vector as a medium square icon tinted with the theme's global inverse icon
 * colour, packaged as an object usable wherever a @Composable () -> Unit slot is expected.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes

class ActionButtonIcon(private val imageVector: ImageVector) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NexusIcon(
            NexusIconParameters(
                imageVector = imageVector,
                size = NexusIconSizes.square.medium,
                tint = NexusTheme.colors.iconColors.iconGlobalInverse
            )
        )
    }
}
