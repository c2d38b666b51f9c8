/*
 * Runs Laquesis end to end against its own database to check when survey notifications appear.
 * setUp stores survey 12 with an ad_page trigger whose one condition needs category = cars. It
 * then starts Laquesis, waits until it reports ready and grants consent for survey display, and
 * each test tracks events and reads the notifications Robolectric records. Database writes run on
 * a separate thread that is joined before init, so the stored surveys are there when Laquesis
 * loads them. awaitMain polls while pumping the main looper, because Laquesis finishes its work
 * and its notification posting asynchronously.
 */
package com.syletia.laquesis.main

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity
import com.syletia.laquesis.data.local.entities.ConfigLocalEntity
import com.syletia.laquesis.data.local.entities.SurveyIdEntity
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.domain.entities.SurveyData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaquesisSurveyTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read returns the notifications posted so far rather than a snapshot taken
     * at construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        // Survey 12 is active and triggered by ad_page events of the cars category.
        val config = LaquesisConfig("pl", "cars", "3.180.0")
        // Built from the same config values that init receives below.
        val database = LaquesisDatabase.getInstance(app, config)
        val trigger = TriggersLocalEntity("ad_page", "en", listOf(listOf(ConditionsLocalEntity("category", "=", "cars"))))
        // The inserts run off the main thread, and join() blocks until they finish, so Laquesis
        // starts with the rows in place.
        thread {
            database.surveyIdDao().insertSurveyIdList(listOf(SurveyIdEntity("12", "0", listOf(trigger))))
            database.surveyDataDao().insertSurveyData(SurveyLocalEntity(emptyList(), "12", listOf(trigger), ConfigLocalEntity(0, 0)))
        }.join()
        Laquesis.init(app, config)
        awaitMain { Laquesis.isReady() }
        Laquesis.setUserConsentForSurveyDisplay(true)
    }

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    /**
     * Checks the condition, then sleeps 20 ms and idles the main looper, repeating until the
     * condition holds or timeoutMs passes. With the default 5000 ms that is at most about 250
     * rounds. On timeout it returns silently and leaves the failure to the assertion that follows.
     */
    private fun awaitMain(timeoutMs: Long = 5_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aTriggeringEventAsksTheUserToTakeTheSurvey() {
        // The property key is Category with a capital C while the condition names category, so a
        // notification here means keys are matched without regard to case.
        Laquesis.instance.onEventTrack("ad_page", mapOf("Category" to "cars"))
        awaitMain { notifications.isNotEmpty() }

        val notification = notifications.single()
        assertEquals("We want to know your opinion", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The prompt carries two actions; the next test treats index 0 as accept and sends index 1
        // to dismiss it.
        assertEquals(2, notification.actions.size)
    }

    @Test
    fun aLaterSurveyNotificationOpensThatSurvey() {
        // Survey 13 is triggered by search events; Laquesis restarts to load it.
        val trigger = TriggersLocalEntity("search", "en", listOf(listOf(ConditionsLocalEntity("category", "=", "cars"))))
        val database = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0"))
        thread {
            database.surveyIdDao().insertSurveyIdList(listOf(SurveyIdEntity("13", "0", listOf(trigger))))
            database.surveyDataDao().insertSurveyData(SurveyLocalEntity(emptyList(), "13", listOf(trigger), ConfigLocalEntity(0, 0)))
        }.join()
        // Dropping the instance and calling init again makes Laquesis reload its surveys, which
        // now include 13.
        Laquesis.instance = null
        Laquesis.init(app, LaquesisConfig("pl", "cars", "3.180.0"))
        awaitMain { Laquesis.isReady() }

        Laquesis.instance.onEventTrack("ad_page", mapOf("category" to "cars"))
        awaitMain { notifications.isNotEmpty() }
        // Sending the second action clears the first prompt, and awaitMain waits for that before
        // the search event is tracked.
        notifications.single().actions[1].actionIntent.send()
        awaitMain { notifications.isEmpty() }
        Laquesis.instance.onEventTrack("search", mapOf("category" to "cars"))
        awaitMain { notifications.isNotEmpty() }

        val accept = shadowOf(notifications.single().actions[0].actionIntent).savedIntent
        // The accept action's saved intent carries the SurveyData parcelable, whose id shows which
        // survey the prompt opens.
        assertEquals("13", accept.getParcelableExtra<SurveyData>("SurveyData")!!.id)
    }

    @Test
    fun anEventThatMissesTheConditionsAsksNothing() {
        Laquesis.instance.onEventTrack("ad_page", mapOf("category" to "bikes"))
        // A condition that never holds turns this into a fixed wait of about one second, long
        // enough for a wrongly posted notification to show.
        awaitMain(timeoutMs = 1_000) { false }

        assertTrue(notifications.isEmpty())
    }
}
