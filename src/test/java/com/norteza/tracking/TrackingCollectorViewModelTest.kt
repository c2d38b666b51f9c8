/*
 * Fills a real collector with two events, builds the view model on it and checks that the list
 * shows the newest first. It then selects the older event and copies the selection. The test
 * checks that selection mode ends and that exactly one copy effect holds that event's name and
 * parameters. The main looper is idled after construction and after copying so that work posted to
 * it runs first.
 */
package com.norteza.tracking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingCollectorViewModelTest {

    @Test
    fun selectedEventsAreCopiedNewestListedFirstAndTheSelectionEnds() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val collector = TrackingCollector(context, TrackingListNotificationUseCase())
        collector.add("ad_page", mapOf("ad_id" to "7"))
        collector.add("listing", emptyMap())
        val viewModel = TrackingCollectorViewModel(collector)
        // Idling runs the view model's initial load before uiState is read.
        ShadowLooper.idleMainLooper()
        val state = viewModel.uiState.value
        assertEquals(listOf("listing", "ad_page"), state.events.map { it.eventName })

        // Index 1 is ad_page, the older event, because the list is newest first.
        viewModel.onUserIntent(TrackingCollectorIntent.SelectEvent(state.trackingEventItems[1]))
        assertTrue(viewModel.uiState.value.isSelecting)
        val effects = mutableListOf<TrackingCollectorEffect>()
        // UNDISPATCHED starts collecting at once, before the copy intent, so the effect is not
        // emitted before anyone collects it.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.uiEffect.collect { effects.add(it) } }
        viewModel.onUserIntent(TrackingCollectorIntent.CopySelected)
        ShadowLooper.idleMainLooper()
        // yield lets the collector coroutine on runBlocking's event loop take the effect before
        // the job is cancelled.
        yield()
        job.cancel()
        assertFalse(viewModel.uiState.value.isSelecting)

        // single requires exactly one effect; the text starts with the event name and ends with
        // one bullet line per parameter, so ad_id = 7 gives "• ad_id -> 7".
        val text = (effects.single() as TrackingCollectorEffect.CopyText).text.toString()
        assertTrue(text.startsWith("ad_page\n"))
        assertTrue(text.endsWith("• ad_id -> 7\n"))
    }
}
