/*
 * Holds composable lambdas that preview the actions popover in several settings. The first builds
 * a column with two independent popovers, each with its own state, whose trigger buttons and
 * action callbacks all launch show or dismiss on one coroutine scope. The surface variant reuses
 * that lambda as its content. The content preview draws only the popover body, and the
 * tooltip-surface variant wraps that body so it looks as it would inside a tooltip.
 */
package com.norravia.nexus.popover.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.popover.rememberNexusPopoverState
import com.norravia.nexus.tooltip.NexusTooltipDefaults
import kotlinx.coroutines.launch

/**
 * Each property is a val on this object, so each lambda is created once when the object
 * initialises and every caller gets that same instance.
 */
object `ComposableSingletons$NexusPopoverActionsKt` {
    // Column showing one popover with two actions and one with a single action.
    internal val popoverActionsPreview: @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(NexusTheme.units.themeSpacingsUnits.space24.valueType.dp),
            verticalArrangement = Arrangement.spacedBy(NexusTheme.units.themeSpacingsUnits.space24.valueType.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each popover keeps its own state, so showing or dismissing one never changes the
            // other.
            val stateWith2Actions = rememberNexusPopoverState()
            // The message text is the first positional argument, and the trailing lambda supplies
            // the trigger button that sits in the column.
            NexusPopoverActions(
                "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                primaryActionText = "Go and see",
                onPrimaryActionClick = { coroutineScope.launch { stateWith2Actions.dismiss() } },
                secondaryActionText = "Cancel",
                onSecondaryActionClick = { coroutineScope.launch { stateWith2Actions.dismiss() } },
                state = stateWith2Actions,
            ) {
                NexusButton(type = NexusButtonType.SecondaryLarge("Show popover with 2 actions!")) {
                    // Click handlers are not coroutines, so show is launched on the scope from
                    // rememberCoroutineScope, which is tied to this composition.
                    coroutineScope.launch { stateWith2Actions.show() }
                }
            }

            // This call omits secondaryActionText and onSecondaryActionClick, so it relies on
            // their defaults to give a popover with a single action.
            val stateWith1Action = rememberNexusPopoverState()
            NexusPopoverActions(
                "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                primaryActionText = "Got it",
                onPrimaryActionClick = { coroutineScope.launch { stateWith1Action.dismiss() } },
                state = stateWith1Action,
            ) {
                NexusButton(type = NexusButtonType.SecondaryLarge("Show popover with 1 action!")) {
                    coroutineScope.launch { stateWith1Action.show() }
                }
            }
        }
    }

    /**
     * Reuses popoverActionsPreview as the Surface content, so both render the same column, with the
     * Surface drawn behind it.
     */
    internal val popoverActionsPreviewOnSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = popoverActionsPreview,
        )
    }

    /**
     * Renders the popover body alone, with no anchor or state; popoverActionsContentPreviewOnTooltipSurface
     * gives it the tooltip width bounds, corner radius and background colour.
     */
    internal val popoverActionsContentPreview: @Composable () -> Unit = {
        NexusPopoverActionsContent(
            "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
            "Go and see",
            secondaryActionText = "Cancel",
        )
    }

    /**
     * Unlike popoverActionsPreviewOnSurface, which fills the full width, this Surface lets the
     * width settle between the tooltip minimum and maximum, so the body text wraps as it would in
     * a real tooltip.
     */
    internal val popoverActionsContentPreviewOnTooltipSurface: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.widthIn(NexusTooltipDefaults.tooltipMinWidth, NexusTooltipDefaults.tooltipMaxWidth),
            shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType.dp),
            color = NexusTheme.colors.miscColors.backgroundBrandToolTip,
            content = popoverActionsContentPreview,
        )
    }
}
