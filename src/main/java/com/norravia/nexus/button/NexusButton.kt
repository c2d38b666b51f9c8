/*
 * Draws a Material button whose colours, height, padding, border and content follow a
 * NexusButtonType. The type's style picks the fill and content colours. Its size flag picks the
 * height, the side padding and the label typography. Its loading flag replaces the icon and label
 * row with a spinner and drops taps. All colours and text styles come from the current Nexus
 * theme.
 */
package com.norravia.nexus.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.text.NexusText

/**
 * A themed button: primary (filled), secondary (outlined) or flat (text only), large or small, as
 * [type] says. [onClick] runs on a tap while the button is enabled and not loading.
 */
@Composable
fun NexusButton(
    modifier: Modifier = Modifier,
    type: NexusButtonType,
    onClick: () -> Unit
) {
    val colors = NexusTheme.colors
    // Secondary and flat use the same colours, a transparent fill with brand text; only the border
    // below tells them apart.
    val (container, content) = when (type.style) {
        NexusButtonType.Style.PRIMARY -> colors.globalColors.backgroundBrandPrimary to colors.textColors.textGlobalInverse
        NexusButtonType.Style.SECONDARY -> Color.Transparent to colors.textColors.textBrandPrimary
        NexusButtonType.Style.FLAT -> Color.Transparent to colors.textColors.textBrandPrimary
    }
    val textStyle = if (type.large) NexusTheme.typography.labelTypography.ln1Bold
    else NexusTheme.typography.labelTypography.ln2Bold
    // Loading does not disable the button, so it keeps its enabled colours while the click lambda
    // ignores taps; only isEnabled gives the disabled look. Height is a minimum, 48 dp large and
    // 32 dp small, and vertical content padding is zero, so that minimum sets the usual height.
    Button(
        onClick = { if (!type.isLoading) onClick() },
        modifier = modifier
            .heightIn(min = if (type.large) 48.dp else 32.dp)
            .then(if (type.isExpanded) Modifier.fillMaxWidth() else Modifier),
        enabled = type.isEnabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = if (type.style == NexusButtonType.Style.PRIMARY) colors.miscColors.backgroundBrandDisabled else Color.Transparent,
            disabledContentColor = colors.textColors.textGlobalDisabled
        ),
        border = if (type.style == NexusButtonType.Style.SECONDARY) {
            // The secondary border uses the content colour, or the disabled text colour when the
            // button is disabled.
            BorderStroke(2.dp, if (type.isEnabled) content else colors.textColors.textGlobalDisabled)
        } else null,
        contentPadding = PaddingValues(horizontal = if (type.large) 24.dp else 16.dp, vertical = 0.dp)
    ) {
        if (type.isLoading) {
            // The spinner is drawn in the content colour, as the label would be.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = content, strokeWidth = 2.dp)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon only the label shows; with one, it sits 8 dp before the label at
                // the small square size, tinted like the text.
                type.icon?.let {
                    NexusIcon(
                        NexusIconParameters(
                            imageVector = it,
                            tint = content,
                            size = NexusIconSizes.square.small
                        )
                    )
                }
                NexusText(text = type.text, style = textStyle, color = content)
            }
        }
    }
}
