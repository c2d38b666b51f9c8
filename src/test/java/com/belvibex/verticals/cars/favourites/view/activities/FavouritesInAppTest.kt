/*
 * Runs the real app under Robolectric with its in-process backend and walks the user's path screen
 * by screen. Each test starts RunningApp, sets backend flags, and completes the sign-in by staging
 * credentials and waiting for HciamActivity to finish. It then takes the Intent the splash screen
 * starts and uses it to build the homepage. From there one test reaches favourites through the
 * drawer, and the other reads the Compose card on the home page. The backend data is shared
 * through RunningApp.backend, so every change a test makes to it is undone, either in the test or
 * in tearDown.
 */
package com.belvibex.verticals.cars.favourites.view.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.composeNodes
import backend.idleUntil
import backend.texts
import com.belvibex.auth.HciamActivity
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.fasterxml.jackson.databind.node.ArrayNode
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.wiring.OlxAuthProvider
import com.squareup.picasso.Picasso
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The signed-in user's favourite ads, opened from the home screen's drawer, each with its ad's title, price and
 * city, the ads tab's count following a removal; the home page's favourites card shows the same ads.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FavouritesInAppTest {

    /**
     * Acts only when a test served the experiment, because remove returns the earlier value, or
     * null when there was none.
     */
    @After
    fun tearDown() {
        // The served test stays in Laquesis' database, which outlives the test in this JVM.
        if (RunningApp.backend.data.abTests.remove("CARS-53932") != null) {
            // The database call runs on its own thread, and join waits for it, so the stored test
            // is gone before the next test starts.
            thread {
                LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0")).activeTestsDao()
                    .deleteTestList(listOf(ActiveAbTestEntity("cars-53932", "b", "android", false)))
            }.join()
        }
        // Clears the static instance so the next test's app builds its own instead of reusing one
        // tied to this test's application.
        Laquesis.instance = null
    }

    @Test
    fun theDrawersFavouritesListTheUsersAds() {
        // The app starts before signedIn is set, but the flag is set before any screen asks the
        // backend about the user.
        val app = RunningApp.start()
        RunningApp.backend.data.signedIn = true
        // The staged credentials are used by the next login flow, and HciamActivity finishes on
        // its own once it has them; idleUntil waits for that.
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        Robolectric.buildActivity(HciamActivity::class.java, HciamActivity.createLoginIntent(app, "home")).setup().get()
            .also { login -> idleUntil { login.isFinishing } }
        // Installs a Picasso singleton only when getting one fails, so one left by an earlier test
        // in the same JVM is kept; setSingletonInstance rejects a second instance.
        if (runCatching { Picasso.get() }.isFailure) Picasso.setSingletonInstance(Picasso.Builder(app).build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        // The splash screen starts the homepage asynchronously, so the loop keeps the first
        // started Intent, and the homepage is built from it with the same extras.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val homepage = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        // Fires the drawer's favourites item without opening the drawer; the homepage's shadow
        // then records the Intent that is used to build FavouritesActivity.
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_favourites, 0)

        val screen = Robolectric.buildActivity(FavouritesActivity::class.java, shadowOf(homepage).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.favouritesList)
        // The backend holds three favourites, so three laid-out rows means the list has finished
        // loading.
        idleUntil { list.childCount == 3 }
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()

        assertEquals(listOf("BMW 320d Touring", "Toyota Yaris electric city car", "Set of winter tyres 205/55 R16"),
            (0 until 3).map { text(it, R.id.favouriteTitle) })
        assertEquals(listOf("52000 PLN", "89000 PLN", "900 PLN"), (0 until 3).map { text(it, R.id.favouritePrice) })
        // Row 1 is the second ad, the one whose city differs from the others.
        assertEquals("Gdynia", text(1, R.id.favouriteCity))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.favouritePhoto).visibility)

        // A heart takes an ad out of the favourites; its row goes and the ads tab's count follows.
        fun tabTitle() = screen.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.text.toString()
        // The removal changes this array in the shared backend data, so a deep copy is kept to
        // restore it.
        val favourites = RunningApp.backend.data.user.path("favourites") as ArrayNode
        val stored = favourites.deepCopy()
        // Tapping row 2's heart should take the count from three to two, shown in the tab title as
        // "Ads (2)".
        list.getChildAt(2).findViewById<View>(R.id.favouriteIcon).performClick()
        idleUntil { list.childCount == 2 && tabTitle() == "Ads (2)" }
        // The array is restored before the assertion, so other tests still find three favourites
        // even if the assertion fails.
        favourites.removeAll().addAll(stored)
        assertEquals(listOf(2, "Ads (2)"), listOf(list.childCount, tabTitle()))
    }

    @Test
    fun theHomeFavouritesCardShowsTheAdsOfASignedInUser() {
        // The home favourites experiment served in its variant B, the user signed in through the app's own sign-in.
        RunningApp.backend.data.abTests["CARS-53932"] = "b"
        val app = RunningApp.start()
        // Blocks until the variant reads "b", so the homepage built below sees the experiment as
        // active.
        RunningApp.fetchDefinitions(app) { Laquesis.getVariant("CARS-53932") == "b" }
        RunningApp.backend.data.signedIn = true
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        Robolectric.buildActivity(HciamActivity::class.java, HciamActivity.createLoginIntent(app, "home")).setup().get()
            .also { login -> idleUntil { login.isFinishing } }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val content = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get().findViewById<ViewGroup>(R.id.contentView)
        // Collects the texts of each ComposeView directly under contentView; a view with no
        // children has not composed anything yet and is skipped.
        fun texts() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>()
            .filter { it.childCount > 0 }.flatMap { composeNodes(it).texts() }

        // Waits for the first title to appear, then checks the other title and both prices in one
        // pass.
        idleUntil { "BMW 320d Touring" in texts() }
        assertTrue(listOf("Toyota Yaris electric city car", "52000 PLN", "89000 PLN").all { it in texts() })
    }
}
