/*
 * Holds one composable lambda as a singleton that draws the small square attachment icon, so the
 * same instance is reused wherever it is passed.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.Composable
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.content
import com.norravia.nexus.icons.nexusicons.content.attachment

internal object ComposableSingletonsInboxConversationItem {
    /**
     * It takes no parameters, so it fits any slot that expects a () -> Unit composable.
     */
    internal var attachmentIcon: @Composable() (() -> Unit) = {
        NexusIcon(
            parameters = NexusIconParameters(
                imageVector = NexusIcons.content.attachment,
                size = NexusIconSizes.square.small
            )
        )
    }
}
