/*
 * Checks the seller profile fragment on its own in a plain FragmentActivity, with data coming from
 * SellersProfileRepositoryImpl over Apollo to a local MarketplaceBackend. HostApp's injector
 * copies app.factory into the fragment, so the test must assign the factory before adding the
 * fragment. The factory's BusinessSiteExitPoint records its arguments in stockOpened instead of
 * navigating, which lets the test read what the stock button asked for. Each click is followed by
 * idling the main looper so that posted state changes reach the views.
 */
package com.belvibex.messaging.ui.profile.seller

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.messaging.impl.profile.seller.SellersProfileRepositoryImpl
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPoint
import com.belvibex.messaging.ui.exitpoint.BusinessSiteExitPointArgs
import com.belvibex.tracking.implementation.EventTracker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SellersProfileFragmentTest.HostApp::class)
class SellersProfileFragmentTest {

    /** The host app's injector, reduced to the seller profile's view-model factory. */
    class HostApp : Application(), HasAndroidInjector {
        lateinit var factory: SellersProfileViewModel.Factory
        /**
         * Every injection target is cast to SellersProfileFragment, so any other component
         * requesting injection here throws ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { (it as SellersProfileFragment).viewModelFactory = factory }
    }

    private val app = ApplicationProvider.getApplicationContext<HostApp>()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    private val stockOpened = mutableListOf<BusinessSiteExitPointArgs>()
    /**
     * Only built here. The test runs its lifecycle with setup(), and stop destroys it.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        host.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        apollo.close()
        backend.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Unlike the buyer test's helper, this one keeps hidden TextViews too, listing every text
     * under the root in child order.
     */
    private fun texts(root: View): List<String> = (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        ?: listOfNotNull((root as? TextView)?.text?.toString())

    @Test
    fun aBuyerSeesTheDealersOpeningHoursAndOpensTheirWebsiteAndStock() {
        app.factory = object : SellersProfileViewModel.Factory {
            // Uses the initial state the fragment passes in. Dispatchers.IO keeps repository calls
            // off the main thread while the test polls.
            override fun create(initialState: SellersProfileState) = SellersProfileViewModel(
                SellersProfileTracker(object : EventTracker() {}),
                SellersProfileRepositoryImpl(apollo, Dispatchers.IO),
                object : BusinessSiteExitPoint { override fun exit(args: BusinessSiteExitPointArgs) { stockOpened += args } },
                initialState,
            )
        }
        val activity = host.setup().get()
        // commitNow attaches the fragment synchronously, so injection and view creation are done
        // by the time it returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SellersProfileFragment.create("c-1", "a1f0c2d3-2001-4e5f-8a9b-000000002001")).commitNow()
        // The website button being shown is the sign that the loaded profile has reached the
        // views.
        idleUntil { activity.findViewById<View>(R.id.websiteBtn).isShown }

        activity.findViewById<View>(R.id.openingHoursBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hours = activity.findViewById<View>(R.id.openingHours)
        assertTrue(hours.isShown)
        // Days and hours alternate in pairs, one pair per row, and a closed day shows a label in
        // place of hours.
        assertEquals(listOf("Monday", "08:00 - 18:00", "Saturday", "09:00 - 14:00", "Sunday", "Closed"), texts(hours))

        activity.findViewById<View>(R.id.websiteBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val site = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        // The website opens as a plain VIEW intent carrying the backend's URL as its data.
        assertEquals("https://autocentrum.example", site.dataString)

        activity.findViewById<View>(R.id.stockBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails when the exit point was called more than once.
        assertEquals("2001", stockOpened.single().sellerNumericId)
    }
}
