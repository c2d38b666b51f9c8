/*
 * Builds the demo content for a popover carousel: a scrollable column whose buttons and three
 * NexusPopoverCarousel instances all drive one shared carousel state. The state is created from
 * every NexusPopoverCarouselPreviewItem in enum declaration order. Each popover asks that state
 * for its own step number and anchor. Every state call (reset, goTo, next, previous) runs inside
 * scope.launch. When the shown item changes, the state reports it through a callback that writes
 * the item name into nextItemName, and the label reads it back.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.badge.NexusBadge
import com.norravia.nexus.badge.NexusBadgeType
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a content lambda that receives padding from the caller's layout, instead of composing
 * directly; the caller owns both the coroutine scope and the MutableState that holds the shown
 * item's name.
 */
internal fun nexusPopoverCarouselPreview(
    scope: CoroutineScope,
    nextItemName: MutableState<String>
): @Composable (PaddingValues) -> Unit {
    // values() lists the enum in declaration order, so that order is the order of items handed to
    // the state. The callback writes it.name into nextItemName, which the label below reads, so
    // each change recomposes the text.
    return { contentPadding ->
        val state = rememberNexusPopoverCarouselState(
            items = NexusPopoverCarouselPreviewItem.values().toList(),
            onShownItemChanged = { scope.launch { nextItemName.value = it.name } }
        )
        // Modifier order matters here. The two paddings before verticalScroll inset the visible
        // viewport. The bottom padding after it pads the scrolled content instead, adding 240dp of
        // extra scroll range below the last button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .padding(NexusTheme.units.themeSpacingsUnits.space24.valueType.dp)
                .verticalScroll(state = rememberScrollState())
                .padding(bottom = 240.dp),
            verticalArrangement = Arrangement.spacedBy(
                NexusTheme.units.themeSpacingsUnits.space48.valueType.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NexusButton(
                type = NexusButtonType.SecondaryLarge("Reset!"),
                onClick = {
                    scope.launch { state.reset() }
                }
            )

            NexusButton(
                type = NexusButtonType.SecondaryLarge("Show Popover 1!"),
                onClick = {
                    scope.launch { state.goTo(NexusPopoverCarouselPreviewItem.ITEM_1) }
                }
            )

            // Reading nextItemName.value during composition ties this text to the state written by
            // onShownItemChanged.
            NexusText(text = "Item shown: ${nextItemName.value}", style = NexusTheme.typography.headlineTypography.h4Bold)

            // The three carousels share one state and pass identical onNext and onPrevious
            // lambdas, so the state, not the clicked popover, decides which item is shown next.
            // The !! throws a NullPointerException if getStateFor returns null for the item.
            NexusPopoverCarousel(
                text = "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                step = state.getStepNumberFor(NexusPopoverCarouselPreviewItem.ITEM_1),
                stepsCount = state.size,
                onNext = { scope.launch { state.next() } },
                onPrevious = { scope.launch { state.previous() } },
                anchorPoint = state.getStateFor(NexusPopoverCarouselPreviewItem.ITEM_1)!!,
            ) {
                // The trailing lambda fills the popover's content slot. The three carousels differ
                // only in their item and badge style.
                NexusBadge(
                    text = "Tip!",
                    style = NexusBadgeType.Mini.FIRA_HEART,
                )
            }

            NexusPopoverCarousel(
                text = "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                step = state.getStepNumberFor(NexusPopoverCarouselPreviewItem.ITEM_2),
                stepsCount = state.size,
                onNext = { scope.launch { state.next() } },
                onPrevious = { scope.launch { state.previous() } },
                anchorPoint = state.getStateFor(NexusPopoverCarouselPreviewItem.ITEM_2)!!,
            ) {
                NexusBadge(
                    text = "Tip!",
                    style = NexusBadgeType.Standard,
                )
            }

            NexusPopoverCarousel(
                text = "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
                step = state.getStepNumberFor(NexusPopoverCarouselPreviewItem.ITEM_3),
                stepsCount = state.size,
                onNext = { scope.launch { state.next() } },
                onPrevious = { scope.launch { state.previous() } },
                anchorPoint = state.getStateFor(NexusPopoverCarouselPreviewItem.ITEM_3)!!,
            ) {
                NexusBadge(
                    text = "Tip!",
                    style = NexusBadgeType.Plus.BENEFIT_OLX,
                )
            }

            // Jumps straight to the second item without first showing item 1.
            NexusButton(
                type = NexusButtonType.SecondaryLarge("Show Popover 2 directly!"),
                onClick = { scope.launch { state.goTo(NexusPopoverCarouselPreviewItem.ITEM_2) } }
            )
        }
    }
}
