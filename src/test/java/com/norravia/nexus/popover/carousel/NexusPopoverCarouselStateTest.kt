/*
 * Walks a two-item popover tour with next, previous and goTo. It checks the current item, its
 * visibility, the step number and the order of items reported to the change callback. A final next
 * past the last item ends the tour with no current item.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NexusPopoverCarouselStateTest {

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun nextWalksTheTourAndEndsAfterTheLastPopover() {
        val shown = mutableListOf<String>()
        val state = NexusPopoverCarouselState(listOf("filters", "archive"), onShownItemChanged = { shown += it })
        // With the unconfined dispatcher, each launched call runs right away on this thread up to
        // its first suspension, so the next line already sees the new state.
        val scope = CoroutineScope(Dispatchers.Unconfined)

        scope.launch { state.next() }
        assertEquals("filters", state.currentItem)
        assertTrue(state.getStateFor("filters")!!.isVisible)
        scope.launch { state.next() }
        assertEquals("archive", state.currentItem)
        // Step numbers count from 1.
        assertEquals(2, state.getStepNumberFor("archive"))
        scope.launch { state.previous() }
        assertEquals("filters", state.currentItem)
        scope.launch { state.goTo("archive") }
        scope.launch { state.next() }
        assertNull(state.currentItem)
        // Ending the tour adds nothing to shown, so the four entries are the visits from next,
        // next, previous and goTo.
        assertEquals(listOf("filters", "archive", "filters", "archive"), shown)
        scope.cancel()
    }
}
