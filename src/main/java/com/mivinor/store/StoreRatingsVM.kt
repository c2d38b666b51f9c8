/*
 * Holds the state and the event stream for the rating and feedback screens, and turns each user
 * action into a state change, a tracking call or a feedback submission. The UI sends every action
 * through invokeAction, which hands it to one private handler. Text typed by the user is kept in
 * the email and feedback flows, and submitInternalRating later reads both to build the Feedback it
 * passes to the repository on the injected dispatcher. Navigation requests are published on
 * ratingEvents, which starts at RatingEvents.Default.
 */
package com.mivinor.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.android.BuildFlavor
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.mivinor.store.domain.Feedback
import com.mivinor.store.domain.FeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The build flavor string picks the privacy page in openGDPR. The dispatcher defaults to
 * Dispatchers.IO because the repository makes a blocking network call, and tests can pass another
 * dispatcher.
 */
class StoreRatingsVM @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
    private val eventTracker: EventTracker,
    @BuildFlavor private val product: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), StoreRatingsVmContract {

    private val _email: MutableStateFlow<String> = MutableStateFlow(value = "")
    val email: StateFlow<String> = _email.asStateFlow()
    private val _feedback: MutableStateFlow<String> = MutableStateFlow(value = "")
    val feedback: StateFlow<String> = _feedback.asStateFlow()

    /**
     * A StateFlow only delivers a value that differs from its current one, so an event that
     * compares equal to the last one does not reach collectors a second time.
     */
    private val _ratingEvents: MutableStateFlow<RatingEvents> =
        MutableStateFlow(value = RatingEvents.Default)
    val ratingEvents: StateFlow<RatingEvents> = _ratingEvents.asStateFlow()

    private fun openGDPR() {
        // Each known flavor maps to its own privacy page, and any other flavor falls to the else
        // branch.
        val url = when (product) {
            "otomoto" -> "https://help.first-brand.example/privacy-policy"
            "autovit" -> "https://www.second-brand.example/privacy"
            "standvirtual" -> "https://help.third-brand.example/privacy-policy"
            else -> ""
        }
        _ratingEvents.value = RatingEvents.OpenGDPR(url = url)
    }

    private fun setEmail(text: String) {
        _email.value = text
    }

    private fun setUserFeedback(text: String) {
        _feedback.value = text
    }

    private fun submitInternalRating(action: Action.SubmitInternalRating) {
        // The text fields are read inside the coroutine, so the Feedback holds whatever email and
        // feedback values are current when it runs. The job belongs to viewModelScope and is
        // cancelled with it, and no result is reported back to the UI.
        viewModelScope.launch(context = dispatcher) {
            feedbackRepository.submitFeedback(
                feedback = Feedback(
                    appInfo = action.appInfo,
                    description = feedback.value,
                    deviceInfo = action.deviceInfo,
                    email = email.value,
                    rating = action.rating,
                ),
            )
        }
    }

    private fun trackEvent(screen: String, event: RatingTrackingEvents) {
        // RATING_SCREEN and FEEDBACK_SCREEN each get their own event name, and every other screen,
        // APP_STORE_SCREEN included, uses the app-store name.
        val name = when (screen) {
            RATING_SCREEN -> "ap_rating_prompt"
            FEEDBACK_SCREEN -> "ap_rating_prompt_review"
            else -> "aoo_rating_prompt_appstore"
        }
        // Every tracking event is sent as EventType.EVENT with a single touch_point_button
        // parameter that names the button. For example, RemindLater on the rating screen tracks
        // ap_rating_prompt with app_rating_remind_later.
        when (event) {
            RatingTrackingEvents.Cancel -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rate_cancel"),
            )
            RatingTrackingEvents.PlayStoreCancel -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rating_not_now"),
            )
            RatingTrackingEvents.PlayStoreClick -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rating_app_store_click"),
            )
            RatingTrackingEvents.RateSent -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rate_sent"),
            )
            RatingTrackingEvents.RatingTextStart -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rating_text_start"),
            )
            RatingTrackingEvents.RemindLater -> eventTracker.track(
                name,
                EventType.EVENT,
                mapOf("touch_point_button" to "app_rating_remind_later"),
            )
        }
    }

    /**
     * Because this when is used as an expression, it must cover every Action, so a new Action
     * subtype will not compile until it gets a branch here.
     */
    override fun invokeAction(action: Action) = when (action) {
        is Action.SubmitInternalRating -> submitInternalRating(action = action)
        is Action.UserEmail -> setEmail(text = action.email)
        is Action.UserFeedback -> setUserFeedback(text = action.feedback)
        is Action.TrackEvent -> trackEvent(screen = action.screen, event = action.event)
        Action.OpenGDPR -> openGDPR()
    }

    /**
     * Callers pass these screen keys in Action.TrackEvent, and trackEvent uses them to choose the
     * event name.
     */
    companion object {
        const val RATING_SCREEN = "rating"
        const val FEEDBACK_SCREEN = "feedback"
        const val APP_STORE_SCREEN = "app_store"
    }
}
