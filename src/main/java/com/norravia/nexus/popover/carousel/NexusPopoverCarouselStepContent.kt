/*
 * Wraps a caller-owned MutableState step counter in four-step carousel content whose next and
 * previous handlers write back to that same counter. The lambda is built once per instance, and
 * because it reads stepNumber.value, Compose recomposes it whenever the counter changes.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

internal class NexusPopoverCarouselStepContent(private val stepNumber: MutableState<Int>) {

    // Step navigation stays within 1..4.
    private val lambdaInstance: @Composable () -> Unit = {
        NexusPopoverCarouselContent(
            description = "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa.",
            actionText = "Skip to next",
            stepNumber = stepNumber.value,
            totalSteps = 4,
            onNextClick = { stepNumber.value = (stepNumber.value + 1).coerceAtMost(4) },
            onPreviousClick = { stepNumber.value = (stepNumber.value - 1).coerceAtLeast(1) }
        )
    }

    @Composable
    fun invoke() {
        // Clamping applies only on clicks. At step 4, next computes 5 and coerceAtMost keeps 4. At
        // step 1, previous computes 0 and coerceAtLeast keeps 1.
        lambdaInstance()
    }
}
