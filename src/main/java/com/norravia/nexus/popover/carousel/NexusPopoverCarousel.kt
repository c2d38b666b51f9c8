/*
 * Renders a tour of popovers. The generic overload looks up an item's TooltipState and step number
 * in NexusPopoverCarouselState and forwards them to the plain overload. That overload hands
 * NexusPopover a NexusPopoverCarouselContent body, which shows the description, a step/total
 * counter, a back button from step 2 on, and a forward control.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norravia.cars.ds.R
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.Navigation
import com.norravia.nexus.icons.nexusicons.navigation.ChevronRight
import com.norravia.nexus.popover.NexusPopover
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.launch

/** The items of the carousel previews. */
enum class NexusPopoverCarouselPreviewItem { ITEM_1, ITEM_2, ITEM_3 }

/**
 * Shows step [step] of [stepsCount] of a tour, [text] with previous/next controls, beside
 * [content] while [anchorPoint] is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NexusPopoverCarousel(
    text: String,
    step: Int,
    stepsCount: Int,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    anchorPoint: TooltipState,
    content: @Composable () -> Unit
) {
    // actionText is fixed to null here, so this overload always draws the chevron as its forward
    // control.
    NexusPopover(
        state = anchorPoint,
        anchor = {
            NexusPopoverCarouselContent(
                description = text,
                actionText = null,
                stepNumber = step,
                totalSteps = stepsCount,
                onNextClick = onNext,
                onPreviousClick = onPrevious
            )
        },
        content = content
    )
}

/** [item]'s popover of the tour [state], beside [content]; [content] alone when [item] is not in the tour. */
@Composable
fun <T> NexusPopoverCarousel(
    text: String,
    item: T,
    state: NexusPopoverCarouselState<T>,
    content: @Composable () -> Unit
) {
    // getStateFor is null for an item not in the tour, and then content is shown with no popover
    // around it.
    val anchorPoint = state.getStateFor(item)
    if (anchorPoint == null) {
        content()
        return
    }
    // next() and previous() suspend until the popover they open is dismissed or replaced, so
    // clicks launch them in a scope that is cancelled when this leaves the composition.
    val scope = rememberCoroutineScope()
    // For tour items [A, B, C], item B gives step 2 and stepsCount 3, so the counter reads 2/3.
    NexusPopoverCarousel(
        text = text,
        step = state.getStepNumberFor(item),
        stepsCount = state.size,
        onNext = { scope.launch { state.next() } },
        onPrevious = { scope.launch { state.previous() } },
        anchorPoint = anchorPoint,
        content = content
    )
}

/**
 * The body of a tour's popover: [description], "step/total", a back arrow after the first step
 * and the next control ([actionText], or an arrow without one).
 */
@Composable
fun NexusPopoverCarouselContent(
    description: String,
    actionText: String?,
    stepNumber: Int,
    totalSteps: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit
) {
    val inverse = NexusTheme.colors.textColors.textGlobalInverse
    val typography = NexusTheme.typography
    Column(Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp)) {
        NexusText(text = description, style = typography.paragraphTypography.p3Regular, color = inverse)
        Row(verticalAlignment = Alignment.CenterVertically) {
            NexusText(text = "$stepNumber/$totalSteps", style = typography.paragraphTypography.p4Bold, color = inverse)
            // The weighted Spacer takes the free width, holding the counter at the start and
            // pushing the buttons to the end.
            Spacer(Modifier.weight(1f))
            // This label is the only accessible name of the back button, which shows an icon and
            // no text.
            val previous = stringResource(R.string.nexus_popover_previous)
            // The back button appears from step 2 on, so step 1 has none.
            if (stepNumber > 1) {
                IconButton(onClick = onPreviousClick, modifier = Modifier.semantics { contentDescription = previous }) {
                    NexusPopoverCarouselPreviousIcon.previousIcon()
                }
            }
            val next = stringResource(R.string.nexus_popover_next)
            // A non-null actionText replaces the chevron with a text button showing that label.
            if (actionText != null) {
                TextButton(onClick = onNextClick) {
                    NexusText(text = actionText, style = typography.labelTypography.ln2Bold, color = inverse)
                }
            } else {
                IconButton(onClick = onNextClick, modifier = Modifier.semantics { contentDescription = next }) {
                    // The chevron uses the inverse text colour, matching the description and
                    // counter, at the medium square size.
                    NexusIcon(NexusIconParameters(imageVector = NexusIcons.Navigation.ChevronRight, tint = inverse, size = NexusIconSizes.square.medium))
                }
            }
        }
    }
}

/** The step content of the plain tooltip preview, its step kept in [tooltipState]. */
@Composable
fun PopoverCarouselTooltipContent(tooltipState: MutableState<Int>) {
    // Invokes what NexusPopoverCarouselStepContent returns for tooltipState, emitting it here.
    NexusPopoverCarouselStepContent(tooltipState).invoke()
}
