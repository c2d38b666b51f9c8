/*
 * Drives PhoneSelectionViewModel directly, with no fragment. A fake view exposes a SingleLiveEvent
 * of intents and records the effects it receives. A tracker records each event name with its
 * params. The view model is bound in a field initializer, so every test starts already bound, with
 * two numbers and tracking args whose second value is "6100". Each test pushes one intent, then
 * checks the effect list and what was tracked.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneSelectionViewModelTest {

    private val tracked = mutableListOf<Pair<String, Map<String, String>>>()
    private val tracker = object : EventTrackerInterface {
        override fun getMandatoryParams(name: String, type: EventType): Map<String, String> = emptyMap()
        override fun track(name: String, type: EventType, params: Map<String, String>) {
            tracked += name to params
        }
    }
    private val effects = mutableListOf<PhoneSelectionEffect>()
    private val intents = SingleLiveEvent<PhoneSelectionIntent>()
    private val view = object : PhoneSelectionView {
        override fun render(state: PhoneSelectionState) = Unit
        override fun runEffect(effect: PhoneSelectionEffect) { effects += effect }
        override fun bindIntents(): LiveData<PhoneSelectionIntent> = intents
    }
    private val owner = object : LifecycleOwner {
        // At RESUMED, observers added in bind are active, so setting intents.value delivers the
        // intent synchronously.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val viewModel = PhoneSelectionViewModel(
        tracker,
        PhoneSelectionState(listOf(PhoneItem("600100200"), PhoneItem("600300400")), PhoneSelectionTrackingArgs("7", "6100", "29", "cars"))
    ).also { it.bind(owner, view) }

    @Test
    fun pickingANumberReturnsItToDial() {
        intents.value = PhoneSelectionIntent.PhoneItemClicked(PhoneItem("600300400"))

        assertEquals(listOf(PhoneSelectionEffect.Close(PhoneItem("600300400"))), effects)
        // Picking a number tracks nothing.
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun closingReturnsNoNumberAndTracksTheCancel() {
        intents.value = PhoneSelectionIntent.CloseClicked

        // Close with null means no number is returned.
        assertEquals(listOf(PhoneSelectionEffect.Close(null)), effects)
        // The cancel event carries the ad id "6100" taken from the tracking args, plus the touch
        // point "1st_step".
        assertEquals("reply_phone_cancel", tracked.single().first)
        assertEquals("6100", tracked.single().second["ad_id"])
        assertEquals("1st_step", tracked.single().second["touch_point_button"])
    }
}
