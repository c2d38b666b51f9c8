package com.norravia.nexus.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.text.NexusText

/**
 * A rounded chip: [text] (left out when empty) in [textColor] on [containerColor], between the
 * optional [leadingIcon] and [trailingIcon]; a text too long for the chip's width ends as
 * [textOverflow] says.
 */
@Composable
fun NexusChip(
    text: String,
    containerColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    textOverflow: TextOverflow = TextOverflow.Clip,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    val units = NexusTheme.units
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(units.borderRadiusesUnits.radiusLarge.valueType.dp),
        color = containerColor
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = units.themeSpacingsUnits.space12.valueType.dp,
                vertical = units.themeSpacingsUnits.space6.valueType.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(units.themeSpacingsUnits.space4.valueType.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.invoke()
            if (text.isNotEmpty()) {
                NexusText(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    style = NexusTheme.typography.paragraphTypography.p3Regular,
                    color = textColor,
                    overflow = textOverflow,
                    maxLines = 1
                )
            }
            trailingIcon?.invoke()
        }
    }
}

/** A small icon for a chip, in the primary icon colour, or the disabled one when not [enabled]. */
@Composable
fun NexusChipIcon(
    icon: ImageVector,
    enabled: Boolean = true
) {
    val colors = NexusTheme.colors.iconColors
    NexusIcon(
        NexusIconParameters(
            imageVector = icon,
            tint = if (enabled) colors.iconGlobalPrimary else colors.iconGlobalDisabled,
            size = NexusIconSizes.square.small
        )
    )
}
