/*
 * Keeps a Nexus icon that draws the navigation close vector as a stored composable lambda, so it
 * can be passed straight into a composable slot.
 */
package com.belvibex.messaging.ui.views

import androidx.compose.runtime.Composable
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.close

private val closeIcon = @Composable {
    NexusIcon(
        NexusIconParameters(
            imageVector = NexusIcons.navigation.close,
        ),
    )
}
