package com.norravia.nexus.chip

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
 * [textOverflow] says. The text takes its own width: chips sit in scrolling rows, whose unbounded
 * width gives a weighted child none.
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

/** The looks of the chip variants: dark and light fills, or a border on no fill. */
internal enum class NexusChipVariant { DARK, LIGHT, OUTLINE }

/**
 * A chip of one [variant]: the brand's light fill when [selected]; greyed text when not
 * [enabled]. With [onClick] it is a selectable chip that takes taps while enabled.
 */
@Composable
internal fun NexusVariantChip(
    variant: NexusChipVariant,
    label: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    textColor: Color = if (enabled) NexusTheme.colors.textColors.textGlobalPrimary else NexusTheme.colors.textColors.textGlobalDisabled
) {
    val colors = NexusTheme.colors
    val shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusLarge.valueType.dp)
    val container = when {
        selected -> colors.globalColors.backgroundBrandPrimaryLight
        variant == NexusChipVariant.DARK -> colors.globalColors.backgroundBrandSecondary
        variant == NexusChipVariant.LIGHT -> colors.globalColors.backgroundGlobalPrimary
        else -> Color.Transparent
    }
    var modifier = Modifier.clip(shape)
    if (variant == NexusChipVariant.OUTLINE) {
        modifier = modifier.border(1.dp, if (selected) colors.borderColors.bordersGlobalHighlight else colors.borderColors.bordersGlobalPrimary, shape)
    }
    if (onClick != null) modifier = modifier.selectable(selected = selected, enabled = enabled, onClick = onClick)
    NexusChip(
        text = label,
        containerColor = container,
        textColor = textColor,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
}
