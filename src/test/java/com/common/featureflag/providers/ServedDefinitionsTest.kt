/*
 * Checks under Robolectric that the started app takes its feature flags and surveys from the
 * backend's A/B data. Each test starts the app through RunningApp and then waits in
 * fetchDefinitions until a condition on the fetched definitions holds. The survey test goes on
 * from a tracked event, through the notification action, into SurveyActivity and its two pages.
 * The backend data and Laquesis.instance stay alive across the tests of the JVM, so tearDown takes
 * the survey out again and clears the instance.
 */
package com.common.featureflag.providers

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.common.AppProvider
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.surveys.SurveyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The started app's flags and surveys are the definitions the A/B API (the backend stand-in) serves. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ServedDefinitionsTest {

    @After
    fun tearDown() {
        // remove returns true only when the survey test added "21", so the other tests skip the
        // extra fetch.
        if (RunningApp.backend.data.activeSurveys.remove("21")) {
            // The app fetches again, so the survey is no longer active for the later tests of this JVM.
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { !Laquesis.isSurveyAvailable("21") }
        }
        // Cleared only after the refetch above, which still reads Laquesis through
        // isSurveyAvailable.
        Laquesis.instance = null
    }

    @Test
    fun theStartedAppSeesTheServedFlags() {
        val app = RunningApp.start()
        // The condition passed here is what fetchDefinitions waits for, so the assertions below
        // read flags that have already been fetched.
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-37543") }

        assertTrue(AppProvider.featureFlag.isOn("CARS-37543"))
        // A flag that is served off must read off, so a provider that answers on for every key
        // fails here.
        assertFalse(AppProvider.featureFlag.isOn("CARS-24294"))
    }

    @Test
    fun aServedSurveyIsFetchedAfterItsTriggerEventAndShownWhenTheUserAccepts() {
        // Added before the app starts, so the first fetch already carries survey 21.
        RunningApp.backend.data.activeSurveys.add("21")
        val app = RunningApp.start()
        RunningApp.fetchDefinitions(app) { Laquesis.isSurveyAvailable("21") }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Finds the invitation by the title extra that NotificationCompat sets; it gives null
        // until the trigger event has posted it.
        fun asked() = notifications.allNotifications.firstOrNull { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "We want to know your opinion" }

        // The survey is only fetched until this ad_page event in category cars is tracked; the
        // invitation follows the event.
        Laquesis.instance.onEventTrack("ad_page", mapOf("category" to "cars"))
        idleUntil { asked() != null }
        // The first action of the invitation is the accept, and sending its PendingIntent leads to
        // a start of the survey activity.
        asked()!!.actions[0].actionIntent.send()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric only records the start, so the recorded intent is used here to build and set
        // up a real SurveyActivity.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Measuring and laying out the decor view at 1080 by 1920 gives the tree real sizes before
        // its texts are read and its views are clicked.
        survey.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        assertEquals("com.syletia.laquesis.SURVEYS", survey.intent.action)
        assertTrue(texts(survey.window.decorView).any { it.startsWith("How did you find this car?") })
        // The survey counts its two pages; the required answer lets the user on to the last one.
        val progress = survey.findViewById<TextView>(com.syletia.laquesis.R.id.survey_progress)
        val next = survey.findViewById<Button>(com.syletia.laquesis.R.id.survey_next_btn)
        assertEquals("Page 1 of 2", progress.text.toString())
        // Next stays disabled until the required question on the first page has an answer.
        assertFalse(next.isEnabled)
        // The views list includes groups as well as leaves, so the first view in the tree whose
        // text is Search is clicked.
        views(survey.window.decorView).first { (it as? TextView)?.text?.toString() == "Search" }.performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals("Page 2 of 2", progress.text.toString())
        assertEquals("Done", next.text.toString())
        // Finished so that no survey activity stays open for the later tests.
        survey.finish()
    }

    /**
     * Depth first, each parent before its children, with groups included.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /**
     * Only leaf TextViews, buttons among them, add text; a ViewGroup adds only what its children
     * hold.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
