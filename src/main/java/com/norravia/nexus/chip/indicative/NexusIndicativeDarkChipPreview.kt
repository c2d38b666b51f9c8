/*
 * Shows the dark indicative chip in its enabled and disabled states side by side, for visual
 * checks. One row holds two chips, each with the same label, an error icon before the label and a
 * close icon after it.
 */
package com.norravia.nexus.chip.indicative

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.chip.NexusChipIcon
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.Navigation
import com.norravia.nexus.icons.nexusicons.StatusAndFeedback
import com.norravia.nexus.icons.nexusicons.navigation.Close
import com.norravia.nexus.icons.nexusicons.statusandfeedback.Error

@Composable
internal fun NexusIndicativeDarkChipPreview() {
    // The 16 dp spacing goes between the chips, and the pair is centred when the row is wider than
    // its contents.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
    ) {
        // Each pass hands the same flag to the chip and to both icons, so the icons match the
        // chip's state; the enabled chip comes first and sits on the left.
        listOf(true, false).forEach { enabled ->
            NexusIndicativeDarkChip(
                label = "Label",
                enabled = enabled,
                leadingIcon = { NexusChipIcon(icon = NexusIcons.StatusAndFeedback.Error, enabled = enabled) },
                trailingIcon = { NexusChipIcon(icon = NexusIcons.Navigation.Close, enabled = enabled) }
            )
        }
    }
}
