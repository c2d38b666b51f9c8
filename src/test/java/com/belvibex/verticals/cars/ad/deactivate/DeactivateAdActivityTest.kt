/*
 * Runs the deactivate-ad screen under Robolectric against a local marketplace backend loaded from
 * a JSON fixture. The screen is injected by a test Application whose view model uses a network
 * facade aimed at that backend. open starts the backend, writes its address into HttpConfig's
 * domain property and builds the facade before the activity is set up, because injection reads the
 * facade during setup. After a tap, each test waits for the activity to finish or for its progress
 * bar to hide, then reads the ad's stored fields back from the backend's data. stop tears the
 * screen down, clears the property and shuts the backend.
 */
package com.belvibex.verticals.cars.ad.deactivate

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.mvvm.viewmodel.ViewModelFactory
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DeactivateAdActivityTest.App::class)
class DeactivateAdActivityTest {

    /** Injects the screen as DeactivateAdModule does in the app's graph: its view model over the REST facade. */
    class App : Application(), HasAndroidInjector {
        lateinit var facade: CarsNetworkFacade
        /**
         * Runs when the activity asks the application for injection. The cast assumes that only
         * DeactivateAdActivity is built in these tests.
         */
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            activity as DeactivateAdActivity
            // An injector with no factories is given to the activity twice: through the generated
            // members injector and through its property. This fills the activity's injector field,
            // although nothing beneath the activity can be injected.
            val injector = DispatchingAndroidInjector_Factory.newInstance<Any>(emptyMap(), emptyMap())
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, injector)
            activity.dispatchingAndroidInjector = injector
            // Only the deactivate view model has a provider. The provider reads facade when the
            // view model is created, so facade must already be set.
            activity.viewModelFactory = ViewModelFactory(mapOf(
                DeactivateAdViewModel::class.java to Provider { DeactivateAdViewModel(DeactivateAdUseCase(facade)) },
            ))
        }
    }

    /**
     * Each test instance parses the fixture once. The screen's calls change this data, and status
     * reads it back.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    private var screen: ActivityController<DeactivateAdActivity>? = null

    @After
    fun stop() {
        // screen is null when a test failed before open finished, and the ?. chain then skips the
        // teardown.
        screen?.pause()?.stop()?.destroy()
        // Clearing the property stops a later test in the same JVM from reading this backend's
        // address after it shuts down.
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    private fun open(adId: String): DeactivateAdActivity {
        // The backend is started here, not at construction, and its address must be in the
        // property before HttpConfig and the facade are built below.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val app = RuntimeEnvironment.getApplication() as App
        app.facade = CarsNetworkFacade(CarsApi(HttpConfig(app), OkHttpClient()).carsServices)
        val intent = Intent(app, DeactivateAdActivity::class.java).putExtra(DeactivateAdActivity.AD_ID, adId)
        // setup drives create, start and resume, so injection and the first layout are done when
        // the activity is returned. The controller is kept for stop.
        return Robolectric.buildActivity(DeactivateAdActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /**
     * path gives a missing node when the ad has no status field, and asText then returns "active".
     * An untouched ad therefore compares equal to "active".
     */
    private fun status(adId: String) = backend.data.ad(adId)!!.path("status").asText("active")

    @Test
    fun soldThroughUsEndsTheOwnAdAndTheScreenFinishesWithItsResult() {
        val activity = open("6100000005")

        activity.findViewById<View>(R.id.thumbsUp).performClick()
        // Waits until the screen's call has come back and the activity has finished.
        idleUntil { activity.isFinishing }

        assertEquals("archive", status("6100000005"))
        assertEquals("1", backend.data.ad("6100000005")!!.path("termination_reason_id").asText())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anAdOfAnotherSellerIsNotEndedAndTheScreenStaysWithItsButtonsBack() {
        val activity = open("6100000001")
        val progress = activity.findViewById<View>(R.id.progressBar)

        activity.findViewById<View>(R.id.thumbsDown).performClick()
        // The progress bar shows as soon as the click is handled, before the backend answers. Its
        // hiding marks the end of the refused call.
        assertEquals(View.VISIBLE, progress.visibility)
        idleUntil { progress.visibility == View.GONE }

        assertEquals("active", status("6100000001"))
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.thumbsDown).isEnabled)
    }
}
