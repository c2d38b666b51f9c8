/*
 * Exercises the prompt rule of the rating manager over real key-value storage, where each call to
 * shouldDisplaySurvey counts one result view. Before each test, the flag is switched on by writing
 * it into the flag client's database and waiting until the client is ready. The tests seed and
 * read the stored counter and prompt date directly to check counting to eleven, the five-day wait,
 * and the two ways the prompt stays off.
 */
package com.mivinor.store.domain

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.KeyValueStorage
import com.belvibex.infrastructure.KeyValueStorageFactory
import com.common.AppProvider
import com.common.featureflag.providers.LaquesisProvider
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

/** When the store-rating prompt shows after search-result views (flag CARS-51420). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreRatingManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage: KeyValueStorage = KeyValueStorageFactory.create(app)
    private val manager = StoreRatingManager(storage)

    @Before
    fun turnTheFlagOn() {
        val database = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0"))
        // The row is written on a joined worker thread, since Room refuses queries on the main
        // thread unless told otherwise.
        thread { database.activeFlagsDao().insertFlagList(listOf(ActiveFlagEntity("cars-51420", "android"))) }.join()
        // The static client is cleared first so the provider builds a new one that reads the
        // inserted flag.
        Laquesis.instance = null
        AppProvider.earlyInitDependencies(app)
        LaquesisProvider(app)
        // Polls for up to 10 s, idling the main looper every 20 ms so the client's main-thread
        // callbacks can run; the assertion after the loop fails if it never became ready.
        val deadline = System.currentTimeMillis() + 10_000
        while (!Laquesis.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(manager.isOn())
    }

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    /**
     * Formats today minus the given days as dd-MM-yyyy in the default locale, the form the stored
     * prompt date is compared against; daysAgo(0) is today.
     */
    private fun daysAgo(days: Int): String {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(day.time)
    }

    /**
     * Each call stands for one result view; the answers come back in call order.
     */
    private fun views(count: Int) = (1..count).map { manager.shouldDisplaySurvey() }

    @Test
    fun theEleventhResultViewShowsThePromptThenItWaitsFiveDays() {
        // The first ten calls give false and the eleventh true; the next eleven stay false because
        // the prompt date is now today.
        assertEquals(List(10) { false } + true, views(11))
        assertEquals(List(11) { false }, views(11))
        assertEquals(daysAgo(0), storage[StoreRatingManager.SHARE_PREFS_PROMPT_DATE])
    }

    @Test
    fun countingStartsAgainOnlyMoreThanFiveDaysAfterThePrompt() {
        storage.put(StoreRatingManager.SHARE_PREFS_RATING_TAG, "11")
        // With the prompt five days back it still waits, and at six days it shows, so the wait
        // needs more than five days.
        storage.put(StoreRatingManager.SHARE_PREFS_PROMPT_DATE, daysAgo(5))
        assertEquals(false, manager.shouldDisplaySurvey())

        storage.put(StoreRatingManager.SHARE_PREFS_PROMPT_DATE, daysAgo(6))
        assertEquals(true, manager.shouldDisplaySurvey())
    }

    @Test
    fun aSubmittedRatingOrTheFlagOffNeverShowsThePrompt() {
        storage.put(StoreRatingManager.SHARE_PREFS_RATING_TAG, "11")
        // The counter sits where the next view would prompt, so only rateSubmitted keeps it off.
        manager.rateSubmitted()
        assertEquals(false, manager.shouldDisplaySurvey())

        storage.put(StoreRatingManager.SHARE_PREFS_PROMPT, false)
        // Clearing the client stands for the flag being off.
        Laquesis.instance = null
        assertEquals(false, manager.shouldDisplaySurvey())
    }
}
