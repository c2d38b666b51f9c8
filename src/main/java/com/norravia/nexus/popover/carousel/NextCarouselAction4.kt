/*
 * Turns a forward move of the carousel state into an ordinary callback that launches a coroutine.
 */
package com.norravia.nexus.popover.carousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextCarouselAction4(
    private val scope: CoroutineScope,
    private val carouselState: NexusPopoverCarouselState<NexusPopoverCarouselPreviewItem>
) : () -> Unit {
    override fun invoke() {
        // Each call launches its own coroutine, so repeated calls queue separate forward steps.
        scope.launch {
            carouselState.next()
        }
    }
}
