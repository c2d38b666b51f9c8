package com.norravia.nexus.popover

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.launch

/**
 * Shared composable lambdas of the popover components.
 */
object ComposableSingletons {

    object NexusPopoverDefaultKt {
        /**
         * State and scope are remembered at this call site, so each place this lambda is composed
         * gets its own popover state.
         */
        internal val defaultPopoverPreview: @Composable () -> Unit = {
            // Setups state to be used.
            val state = rememberNexusPopoverState()
            // Coroutine scope in which the popover is shown.
            val scope = rememberCoroutineScope()
            // Popover example.
            NexusPopoverDefault(
                // Text of the popover.
                anchor = "Popover here",
                state = state,
                content = {
                    // Show popover button.
                    NexusButton(
                        type = NexusButtonType.SecondaryLarge("Show popover!"),
                        onClick = { scope.launch { state.show() } }
                    )
                }
            )
        }

        /**
         * Each val is built once per object, so every composition of this wrapper reuses the same
         * defaultPopoverPreview instance.
         */
        internal val defaultPopoverPreviewOnSurface: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
                content = defaultPopoverPreview
            )
        }

        internal val defaultPopoverContentPreview: @Composable () -> Unit = {
            NexusPopoverDefaultContent("Hello! I'm a popover")
        }

        /**
         * The brand tooltip color and medium radius sit around defaultPopoverContentPreview, so the
         * content text has no shape or background of its own.
         */
        internal val defaultPopoverContentPreviewOnTooltipSurface: @Composable () -> Unit = {
            Surface(
                color = NexusTheme.colors.miscColors.backgroundBrandToolTip,
                shape = RoundedCornerShape(Dp(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType)),
                content = defaultPopoverContentPreview
            )
        }
    }

    object NexusPopoverKt {
        internal val popoverAnchorText: @Composable () -> Unit = {
            // Text of the popover.
            NexusText(
                modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
                text = "Popover here",
                style = NexusTheme.typography.paragraphTypography.p1Regular,
                color = NexusTheme.colors.textColors.textGlobalInverse
            )
        }

        /**
         * show() is launched in the remembered scope, which is cancelled when this lambda leaves
         * composition, so a pending show cannot outlive it.
         */
        internal val popoverPreview: @Composable () -> Unit = {
            // Setups state to be used.
            val state = rememberNexusPopoverState()
            // Coroutine scope in which the popover is shown.
            val scope = rememberCoroutineScope()
            // Popover example.
            NexusPopover(
                state = state,
                anchor = popoverAnchorText,
                content = {
                    // Show popover button.
                    NexusButton(
                        type = NexusButtonType.SecondaryLarge("Show popover!"),
                        onClick = {
                            scope.launch { state.show() }
                        }
                    )
                }
            )
        }

        internal val popoverPreviewOnSurface: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
                content = popoverPreview
            )
        }
    }
}
