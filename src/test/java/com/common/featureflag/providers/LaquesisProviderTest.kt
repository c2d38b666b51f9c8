/*
 * Seeds Laquesis's local database before each test, starts LaquesisProvider and waits until
 * Laquesis reports ready, then reads flags and variants through the provider. The rows hold
 * lower-case names while the lookups use upper case, and the assertions show both match. Laquesis
 * is held in a static instance, which @After clears so each test starts over.
 */
package com.common.featureflag.providers

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.common.featureflag.FeatureFlag
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.Flag
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class LaquesisProviderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun storeDefinitions() {
        // What an earlier session fetched: two flags and one test in variant b.
        val database = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0"))
        // The inserts run on a separate thread that is joined, so the rows are stored before the
        // provider is started.
        thread {
            database.activeFlagsDao().insertFlagList(listOf(ActiveFlagEntity("cars-100", "android"), ActiveFlagEntity("cars-101", "android")))
            database.activeTestsDao().insertTestList(listOf(ActiveAbTestEntity("cars-200", "b", "android", false)))
        }.join()
    }

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    private fun startAndAwaitReady(): LaquesisProvider {
        val provider = LaquesisProvider(app)
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps and idles the main looper, for up to 10 s, until Laquesis is ready; the assert
        // below fails the test if it never is.
        while (!Laquesis.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(Laquesis.isReady())
        return provider
    }

    @Test
    fun flagsAndVariantsComeFromTheStoredDefinitions() {
        val provider = startAndAwaitReady()
        val featureFlag = FeatureFlag(provider)

        assertTrue(featureFlag.isOn("CARS-100"))
        assertFalse(featureFlag.isOn("CARS-999"))
        assertEquals("b", provider.getVariant("CARS-200"))
        // An unknown test name gives null, not a default variant.
        assertNull(provider.getVariant("CARS-999"))
    }

    @Test
    fun aFlagTheBackendBannedIsOff() {
        val provider = startAndAwaitReady()
        // Banning runs on its own thread and is joined before the lookups.
        thread { Laquesis.insertBannedFlagList(listOf(Flag("cars-101"))) }.join()

        // A banned flag gives false even though it is stored as active, while the unbanned one
        // still gives true.
        assertEquals(false, provider.find("CARS-101"))
        assertEquals(true, provider.find("CARS-100"))
    }
}
