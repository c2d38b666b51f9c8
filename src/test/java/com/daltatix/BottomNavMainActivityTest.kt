/*
 * Checks that when the A/B data puts CARS-53311 in variant b, the splash goes to
 * BottomNavMainActivity. That activity opens on HomepageFragment and shows
 * AccountAdsListHomeFragment once the account tab is selected. The backend entry is set before the
 * app starts, and the test waits for the fetched variant so that the splash reads it. tearDown
 * destroys the screen, runs the looper, removes the experiment from the backend and from the
 * Laquesis database, and clears Laquesis.instance, because all of these outlive the test in the
 * JVM.
 */
package com.daltatix

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListHomeFragment
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** In variant B of the navigation experiment the splash opens the bottom tabs; the user switches tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BottomNavMainActivityTest {

    private lateinit var app: Application
    /**
     * Nullable so that tearDown skips destroying when the test fails before the activity is built.
     */
    private var screen: ActivityController<BottomNavMainActivity>? = null
    /**
     * The variant b row that tearDown deletes from the Laquesis database.
     */
    private val variantB = listOf(ActiveAbTestEntity("cars-53311", "b", "android", false))
    /**
     * A getter, so each use asks the database of app for its DAO; app must already be set by the
     * test.
     */
    private val tests get() = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0")).activeTestsDao()

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        // Runs whatever the destroyed screen posted before the shared state below is reset.
        shadowOf(Looper.getMainLooper()).idle()
        // The database outlives the test in this JVM: the later app starts take the default home.
        RunningApp.backend.data.abTests.remove("CARS-53311")
        // The delete runs on another thread, and join waits for it to finish before the instance
        // is cleared.
        thread { tests.deleteTestList(variantB) }.join()
        Laquesis.instance = null
    }

    @Test
    fun variantBOpensTheBottomTabsAndTheUserSwitchesTabs() {
        // The A/B API serves the experiment in variant B.
        RunningApp.backend.data.abTests["CARS-53311"] = "b"
        app = RunningApp.start()
        // Waits until Laquesis reports variant b, so the splash below starts with the fetched
        // variant.
        RunningApp.fetchDefinitions(app) { Laquesis.getVariant("CARS-53311") == "b" }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity takes the start away when read, so the first one that is not null is
        // kept in next.
        idleUntil { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        splash.pause().stop().destroy()
        assertEquals(BottomNavMainActivity::class.java.name, next!!.component!!.className)

        // Kept in screen before any assertion, so tearDown destroys it even if one of them fails.
        val activity = Robolectric.buildActivity(BottomNavMainActivity::class.java, next).setup().also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav_main) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomepageFragment)

        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_account
        // Lets the navigation to the account destination finish before the destination and
        // fragment are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.nav_account, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AccountAdsListHomeFragment)
    }
}
