package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvibex.messaging.ui.R
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.close
import com.norravia.nexus.text.NexusText

/**
 * Shared composable lambda instances used by the inbox multiselect toolbar.
 */
object InboxMultiselectToolbarComposableSingletons {
  internal val title: @Composable () -> Unit = @Composable {
    // Title text comes from a string resource, so it follows the device locale.
    NexusText(
        text = stringResource(R.string.messaging_messages),
        style = NexusTheme.typography.headlineTypography.h4Regular,
        color = NexusTheme.colors.textColors.textGlobalInverse,
    )
  }

  internal val closeIcon: @Composable () -> Unit = @Composable {
    // Tint uses the inverse icon color, matching the inverse text color of the title above.
    NexusIcon(
        parameters = NexusIconParameters(
            imageVector = NexusIcons.navigation.close,
            tint = NexusTheme.colors.iconColors.iconGlobalInverse,
        ),
    )
  }
}
