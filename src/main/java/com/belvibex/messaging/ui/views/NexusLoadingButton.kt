/*
 * Draws a Nexus button that can switch into a loading state without changing its size. While
 * loading, the button is made fully transparent but still laid out, so the surrounding Box keeps
 * the button's size. A rounded, brand-coloured overlay matched to that Box, with a centred
 * spinner, is drawn on top, and clicks are ignored. The two previews show the idle state, once at
 * default size and once as full-width and large.
 */
package com.belvibex.messaging.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme

@Composable
fun NexusLoadingButton(
    modifier: Modifier = Modifier,
    buttonType: NexusButtonType,
    isLoading: Boolean,
    isFullWidth: Boolean = false,
    isLarge: Boolean = false,
    onClick: () -> Unit
) {
    // Alpha 0 hides the button but keeps its measured space, which is what lets the overlay copy
    // its footprint.
    val alpha = if (isLoading) 0f else 1f

    // The modifier passed in goes on the outer Box, not on the button, so callers size the whole
    // component.
    val buttonModifier = if (isFullWidth) {
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
    } else {
        modifier.wrapContentSize()
    }

    Box(
        modifier = buttonModifier
    ) {
        // Alpha does not block input, so the lambda itself drops taps while loading.
        NexusButton(
            modifier = Modifier.alpha(alpha),
            type = buttonType,
            onClick = { if (!isLoading) onClick() }
        )

        if (isLoading) {
            // matchParentSize takes the Box's size after the button has been measured, so the
            // overlay never grows the Box.
            val loaderModifier = Modifier
                .matchParentSize()
                .then(
                    when (isLarge) {
                        true -> Modifier
                        // A button that is not large gets an overlay inset by space4 at the top
                        // and bottom, while a large one is covered to its full height.
                        false -> Modifier.padding(vertical = Dp(NexusTheme.units.themeSpacingsUnits.space4.valueType))
                    }
                )
                .background(
                    color = NexusTheme.colors.globalColors.backgroundBrandPrimary,
                    shape = RoundedCornerShape(Dp(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType))
                )

            Box(
                modifier = loaderModifier,
                contentAlignment = Alignment.Center
            ) {
                // The spinner's size is fixed at space24 whatever the button's size.
                CircularProgressIndicator(
                    modifier = Modifier.size(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
                    color = NexusTheme.colors.globalColors.backgroundBrandTertiary
                )
            }
        }
    }
}

@Preview
@Composable
private fun NexusLoadingButtonPreview() {
    MessagingTheme {
        NexusLoadingButton(
            buttonType = NexusButtonType.Primary("Text", null),
            isLoading = false
        ) {

        }
    }
}

@Preview
@Composable
private fun NexusLoadingButtonLargePreview() {
    MessagingTheme {
        NexusLoadingButton(
            buttonType = NexusButtonType.Primary("Text", null),
            isLoading = false,
            isFullWidth = true,
            isLarge = true
        ) {

        }
    }
}
