/*
 * Builds the rating view model with a real repository and a tracker whose listener records every
 * event. It sends three actions: two tracking actions from different screens, then the privacy
 * action. The test checks that each screen gives its own event name and button value, and that the
 * privacy action emits an event whose link follows the brand string passed to the constructor.
 */
package com.mivinor.store

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.mivinor.store.domain.FeedbackRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreRatingsVMTest {

    @Test
    fun promptStepsAreTrackedPerScreenAndPrivacyLinkFollowsTheFlavour() {
        val tracked = mutableListOf<Triple<String, EventType, Map<String, String>>>()
        // An empty anonymous subclass gives a working tracker; events reach the test only through
        // addListener.
        val tracker = object : EventTracker() {}
        tracker.addListener { name, type, params -> tracked.add(Triple(name, type, params)) }
        // The base URL only satisfies Retrofit's builder, which requires one.
        val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(CarsRx2Services::class.java)
        val vm = StoreRatingsVM(FeedbackRepository(service), tracker, "autovit")

        vm.invokeAction(Action.TrackEvent(StoreRatingsVM.FEEDBACK_SCREEN, RatingTrackingEvents.RateSent))
        vm.invokeAction(Action.TrackEvent(StoreRatingsVM.APP_STORE_SCREEN, RatingTrackingEvents.PlayStoreCancel))
        vm.invokeAction(Action.OpenGDPR)

        assertEquals(listOf("ap_rating_prompt_review", "aoo_rating_prompt_appstore"), tracked.map { it.first })
        assertEquals(listOf("app_rate_sent", "app_rating_not_now"), tracked.map { it.third["touch_point_button"] })
        // ratingEvents.value holds only the latest event, so only the last action's event is
        // checked.
        assertEquals(RatingEvents.OpenGDPR(url = "https://www.second-brand.example/privacy"), vm.ratingEvents.value)
    }
}
