/*
 * Shows the Compose view of FavouritesCard in a bare FragmentActivity, loading favourite ads from
 * a local MarketplaceBackend, and checks what a tap starts. Tapping an ad starts SingleAdActivity,
 * and See all starts FavouritesActivity. The backend starts while the test object is built, and
 * its URL goes into the domain system property, which the HttpConfig behind ads is given. Compose
 * work runs on the main looper, so the helpers idle it. tearDown puts the property back and closes
 * the Apollo client and the backend.
 */
package com.daltatix.favourites.ui

import backend.composeNodes
import backend.showing
import backend.tap
import backend.texts
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.daltatix.favourites.HomeFavouritesViewModel
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsUseCase
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.OkHttpClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home favourites card of a signed-in user, over the backend stand-in's favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesCardTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * Read before the backend's URL overwrites the property, so tearDown can restore the old value
     * or clear it.
     */
    private val domain: String? = System.getProperty(HttpConfig.DOMAIN_PROPERTY)
    /**
     * Property initializers run in order, so the domain is already set when the HttpConfig for ads
     * is created below.
     */
    private val url = backend.start().also { System.setProperty(HttpConfig.DOMAIN_PROPERTY, it.toString()) }
    private val apollo = ApolloClient.Builder().serverUrl(url.resolve("graphql").toString()).build()
    private val ads = GetFavouriteAdsUseCase(CarsApi(HttpConfig(ApplicationProvider.getApplicationContext()), OkHttpClient()).carsServices)
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var view: ComposeView

    /** The Compose screen leaves no activity or pending frame for the next test. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Advances the main looper by 100 ms so that frames the destroyed Compose view posted run
        // now and not during the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (domain == null) System.clearProperty(HttpConfig.DOMAIN_PROPERTY) else System.setProperty(HttpConfig.DOMAIN_PROPERTY, domain)
        apollo.close()
        backend.shutdown()
    }

    private fun nodes() = composeNodes(view)

    private fun texts() = nodes().texts()

    private fun click(text: String) {
        // Taps the first node showing the text, then idles the main looper so the resulting start
        // is recorded before the caller reads it.
        nodes().showing(text).first().tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 seconds of real time, first requiring that the ComposeView has children
     * before calling done. On timeout it returns without failing, and the assertion that follows
     * reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!(view.childCount > 0 && done()) && System.currentTimeMillis() < deadline) {
            // Advances the looper's clock and also sleeps for real, because the backend answers
            // outside the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun theUsersFavouritesShowAndOpenTheAdOrAllFavourites() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val card = FavouritesCard(HomeFavouritesViewModel(apollo, ads))
        view = card.createView(activity.layoutInflater, container) as ComposeView
        container.addView(view)

        // Nothing loads until showContent is called, here for category 29.
        card.showContent("29")
        // Each favourite shows its ad's title and price.
        idleUntil { "Toyota Yaris electric city car" in texts() }
        assertTrue(listOf("BMW 320d Touring", "52000 PLN", "89000 PLN").all { it in texts() })
        click("Toyota Yaris electric city car")
        // Read right after the tap, because click has already idled the looper.
        val ad = shadowOf(activity).nextStartedActivity
        click("See all")
        val all = shadowOf(activity).nextStartedActivity

        assertEquals(SingleAdActivity::class.java.name, ad.component!!.className)
        // The adId extra carries the id that the backend data gives to the tapped favourite.
        assertEquals("6100000007", ad.getStringExtra("adId"))
        assertEquals(FavouritesActivity::class.java.name, all.component!!.className)
    }
}
