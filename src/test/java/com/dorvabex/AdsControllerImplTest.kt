/*
 * Stores the display-ads flag in the Laquesis database and initialises the app's dependencies and
 * a LaquesisProvider. It then polls until Laquesis is ready and asks AdsControllerImpl to load an
 * ad-page-bottom ad into a BaxterAdView under a resumed lifecycle. After the main looper runs, the
 * slot must hold a TextView naming the container, and a click on it must follow the load callback.
 */
package com.dorvabex

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.common.AppProvider
import com.common.featureflag.providers.LaquesisProvider
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsControllerImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    @Test
    fun withTheAdsFlagOnTheSlotOfThePageGetsAnAd() {
        // The display-ads flag CARS-37543 is on in the stored definitions.
        val database = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0"))
        // The insert runs on another thread and is joined, so the flag is stored before
        // initialisation starts, without a DAO call on the main thread.
        thread { database.activeFlagsDao().insertFlagList(listOf(ActiveFlagEntity("cars-37543", "android"))) }.join()
        AppProvider.earlyInitDependencies(app)
        val provider = LaquesisProvider(app)
        // The loop stops once Laquesis is ready or after 10 000 ms. Each 20 ms sleep is followed
        // by idling the main looper, so work posted there can finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (!Laquesis.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // createUnsafe builds a registry that does not check the calling thread. Its owner's
        // lifecycle getter throws, and only the registry, set to RESUMED, is passed on.
        val lifecycle = LifecycleRegistry.createUnsafe(object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        val slot = BaxterAdView(app)
        val loaded = mutableListOf<String>()

        AdsControllerImpl(app, provider).loadAdToContainer(
            lifecycle, BaxterPageTypes.AD, BaxterContainerTypes.AD_PAGE_BOTTOM, BaxterAdTypes.AD, slot, 0,
            mapOf(BaxterConstants.DEVICE_KEY to BaxterConstants.DEVICE_PHONE),
            onLoadSuccess = { loaded += "loaded" }, onLoadFailure = { loaded += "failed" }, onClickListener = { loaded += "clicked" },
        )
        // Running the main looper's queued work lets the load finish and the ad view be added to
        // the slot.
        shadowOf(Looper.getMainLooper()).idle()
        slot.getChildAt(0).performClick()

        // A load must come before the click, with no "failed" between them.
        assertEquals(listOf("loaded", "clicked"), loaded)
        assertTrue((slot.getChildAt(0) as TextView).text.contains(BaxterContainerTypes.AD_PAGE_BOTTOM.value))
    }
}
