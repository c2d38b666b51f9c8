/*
 * Launches the real SplashActivity inside the running CarsApplication and follows where it routes,
 * after changing the backend's data through Jackson ObjectNode edits. Every launch follows the
 * same steps: start the app, set up the activity, then let idleUntil run until an activity has
 * been started or the error view shows. Each edit is undone after its test: @After resets the
 * force-update flag, and tests that remove "configuration" put it back in a finally block, because
 * otherwise the change would stay in RunningApp.backend for the tests that follow.
 */
package com.belvibex.verticals.cars.startup.view.activities

import android.content.Intent
import android.view.View
import backend.idleUntil
import com.belvibex.verticals.base.activities.ForceUpdateActivity
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.models.InitializerModel
import com.daltatix.BottomNavMainActivity
import com.daltatix.legacy.HomepageActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The app as Android starts it: CarsApplication from the manifest against the backend stand-in,
 * then the launcher, which loads startup, categories and parameters and routes on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SplashActivityTest {

    /**
     * A getter, so each use reads the current backend data; path() on a missing key gives a
     * missing node, and the cast to ObjectNode then throws.
     */
    private val forceUpdate get() = RunningApp.backend.data.root.path("configuration").path("force_update") as ObjectNode

    @After
    fun restoreBackendData() {
        // Undoes the flag set by the forced-update test, so later launches route to home.
        forceUpdate.put("is_force_update", false)
    }

    private fun launchAndWaitForNextScreen(): Intent? {
        // Checks that the app instance is the manifest's CarsApplication before the activity is
        // driven.
        assertTrue(RunningApp.start() is CarsApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the intent is kept
        // in next as soon as it appears.
        idleUntil {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return next
    }

    @Test
    fun splashLoadsStartupDataAndOpensHome() {
        val next = launchAndWaitForNextScreen()

        // Either home screen is accepted; the class name is the assertion message, so a wrong
        // route shows where it went.
        assertTrue(
            next?.component?.className,
            next?.component?.className in setOf(HomepageActivity::class.java.name, BottomNavMainActivity::class.java.name)
        )
        // The parameters it stored are in memory for the screens that read them (trade-in, quotes).
        val app = RuntimeEnvironment.getApplication() as CarsApplication
        // The parameters are read from the app's component, which is where the screens that use
        // them get them.
        assertTrue(app.appComponent.parameterProvider().parameters().isNotEmpty())
    }

    @Test
    fun forcedUpdateInTheStartupDataOpensTheUpdateScreen() {
        // The startup data now asks for a forced update; @After sets the flag back.
        forceUpdate.put("is_force_update", true)

        val next = launchAndWaitForNextScreen()

        assertEquals(ForceUpdateActivity::class.java.name, next?.component?.className)
        // The update screen receives the store address under EXTRA_STORE_URL.
        assertEquals("https://localhost/app", next?.getStringExtra(ForceUpdateActivity.EXTRA_STORE_URL))
    }

    @Test
    fun startupDataWithoutConfigurationShowsTheRetryScreenAndRetryGoesOn() {
        val root = RunningApp.backend.data.root as ObjectNode
        // remove returns the detached node, which is kept so that the finally block can put the
        // same node back.
        val configuration = root.remove("configuration")
        val splash = try {
            RunningApp.start()
            Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { splash ->
                idleUntil { splash.findViewById<View>(R.id.activity_startup_splash_error).isShown }
                assertTrue(splash.findViewById<View>(R.id.activity_startup_splash_error).isShown)
            }
        } finally {
            // The configuration is restored before retry is clicked, which is what lets the second
            // round succeed.
            root.set<ObjectNode>("configuration", configuration)
        }

        // Retry starts initialization again against the restored data, so the splash is expected
        // to route to a home screen.
        splash.findViewById<View>(R.id.activity_startup_splash_error_button).performClick()
        var next: Intent? = null
        idleUntil {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        assertTrue(next?.component?.className in setOf(HomepageActivity::class.java.name, BottomNavMainActivity::class.java.name))
    }

    @Test
    fun startupDataWithoutConfigurationKeepsTheInstalledAppVersionStored() {
        val root = RunningApp.backend.data.root as ObjectNode
        // Same removal as the retry test, so the first round fails and shows the error view.
        val configuration = root.remove("configuration")
        try {
            val app = RunningApp.start()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Waits only for the error view; the stored version is checked after this failed
            // round.
            idleUntil { splash.findViewById<View>(R.id.activity_startup_splash_error).isShown }

            // The next start compares the installed version with this one, so an unchanged app keeps its data.
            assertEquals(CarsUtils.obtainAppVersion(app), SharedPreferencesOperations.getInstance(app).getString(InitializerModel.APP_VERSION, null))
        } finally {
            root.set<ObjectNode>("configuration", configuration)
        }
    }
}
