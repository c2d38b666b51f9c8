/*
 * Tests the buyer profile screen inside UserProfileActivity against a local MarketplaceBackend
 * reached over GraphQL, without the host app's own dependency graph. HostApp's androidInjector
 * installs a DispatchingAndroidInjector on the activity that knows only BuyersProfileFragment.
 * Injecting that fragment runs the injectFragment lambda, which open() assigns before it builds
 * the activity. The lambda assembles a BuyersProfileViewModel from use cases of a real
 * DaggerMessagingComponent, which shares this test's Apollo client and fixed signed-in session.
 * Tests edit backend.data before calling open(), so the first fetch already sees the change.
 */
package com.belvibex.messaging.ui.profile.buyer

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.graphql.GetBuyerProfileQuery
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.WebViewExitPoint
import com.belvibex.messaging.ui.profile.UserProfileActivity
import com.belvibex.messaging.ui.profile.UserProfileMode
import com.belvibex.messaging.ui.profile.buyer.mapper.BuyersProfileUiDataMapper
import com.belvibex.messaging.ui.profile.buyer.usecase.GetBuyersProfileUiDataUseCase
import com.belvibex.messaging.wiring.DaggerMessagingComponent
import com.belvibex.tracking.implementation.EventTracker
import com.fasterxml.jackson.databind.node.ObjectNode
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BuyersProfileFragmentTest.HostApp::class)
class BuyersProfileFragmentTest {

    /** The host app's injector, reduced to what the buyer profile screen injects. */
    class HostApp : Application(), HasAndroidInjector {
        /**
         * Must be assigned before the fragment attaches. As a lateinit property, reading it
         * earlier throws.
         */
        lateinit var injectFragment: (BuyersProfileFragment) -> Unit
        /**
         * The lambda receives the activity being injected and casts it to DaggerAppCompatActivity,
         * so any other activity type fails here.
         */
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            val fragments = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                BuyersProfileFragment::class.java to Provider {
                    // Each fragment injection calls injectFragment at attach time, so it uses
                    // whatever lambda open() last assigned.
                    AndroidInjector.Factory<BuyersProfileFragment> { AndroidInjector<BuyersProfileFragment> { injectFragment(it) } }
                },
            )
            // Installs the fragment injector on the activity directly. A fragment of any class
            // other than the one in the map finds no factory.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                activity as DaggerAppCompatActivity, DispatchingAndroidInjector_Factory.newInstance(fragments, emptyMap()),
            )
        }
    }

    /** Host parts the screen never calls here. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    private val app = ApplicationProvider.getApplicationContext<HostApp>()
    /**
     * Each test instance parses the fixture afresh, so edits to backend.data stay within one test.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start() returns the server's base URL, and the GraphQL endpoint is resolved against it.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    /**
     * The storage always fetches the same private user and ignores saves and deletes. init() runs
     * to completion before the component below is created.
     */
    private val session = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = User("1001", "uuid-1001", Email.create("jan.kowalski@example.com"), "Jan", User.UserType.PRIVATE)
        override suspend fun save(user: User) = Unit
    }).also { runBlocking { it.init() } }
    private val marketData = OtomotoMessagingMarketData("pl.otomoto.provider")
    private val component = DaggerMessagingComponent.factory().create(
        app,
        object : MessagingExperimentationProvider {
            // The one feature flag handed to the component is off.
            override fun get() = MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments())
        },
        session, apollo, OkHttpClient(), marketData, unused<KeyValueStorage>(), unused<TradeInRepository>(), unused<TradeInValidator>(),
    )
    /**
     * Set by open(). It stays null when open() was never called, so stop only destroys a screen
     * that was actually built.
     */
    private var host: ActivityController<UserProfileActivity>? = null

    private fun open(): UserProfileActivity {
        // Picasso's provider (which gives Picasso.get() its context) is not in the test manifest.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // Each injection gets a fresh tracker and a view-model provider. Exit points the test
        // never follows are filled with do-nothing proxies.
        app.injectFragment = {
            val tracker = object : EventTracker() {}
            it.viewModelProvider = Provider {
                BuyersProfileViewModel(
                    tracker, BuyersProfileTracker(tracker, session),
                    session, GetBuyersProfileUiDataUseCase(component.getBuyerProfileAndSurveyUseCase(), BuyersProfileUiDataMapper()),
                    component.storeBuyerProfileSurveyUseCase(), marketData, unused<SingleAdExitPoint>(),
                )
            }
            it.webViewExitPoint = unused<WebViewExitPoint>()
        }
        // Opens conversation c-2 in BUYER mode with the buyer's uuid and numeric id 2002, the same
        // ids the parsing test passes to its query.
        val intent = UserProfileActivity.getIntent(app, "c-2", "a1f0c2d3-2002-4e5f-8a9b-000000002002", "2002", UserProfileMode.BUYER)
        // setup() creates, starts and resumes the activity, which attaches the fragment and so
        // runs the injection assigned above.
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().also { host = it }.get()
    }

    @After
    fun stop() {
        host?.destroy()
        // Draining the looper after destroy lets queued callbacks finish while the client and
        // server are still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        apollo.close()
        backend.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Allows ten seconds of wall-clock time. When the deadline passes the loop simply stops,
        // and the assertions that follow report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advancing the paused main looper runs posted UI work, and the real sleep gives
            // network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Collects the texts of visible TextViews, depth first and in child order. A ViewGroup adds
     * only its children's texts, and anything not shown, including views under a hidden parent, is
     * dropped.
     */
    private fun texts(root: View): List<String> = (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        ?: listOfNotNull((root as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun aDealerWithTheBenefitSeesTheBuyersActivityAndAdsAndTheirVoteIsKept() {
        (backend.data.user as ObjectNode).putArray("benefits").add("BUYER_PROFILE")
        // The benefit was added to the backend's user before open(), so the very first profile
        // request already carries it.
        val activity = open()
        val tabs = activity.findViewById<View>(R.id.advertTabs)
        // Waits for both the tabs to be visible and the first advert title to appear, because the
        // tabs can show before their list has loaded.
        idleUntil { tabs.isShown && "AUDI A4 2.0 TDI AVANT" in texts(tabs) }

        assertEquals("Piotr Nowak", activity.findViewById<TextView>(R.id.buyerName).text.toString())
        assertEquals(listOf("Visited your business site", "Started 1 conversation", "Saved 2 ads to favourites"), texts(activity.findViewById(R.id.activities)))
        // The first two texts are the tab titles, each with its list count in brackets.
        assertEquals(listOf("Favourites (2)", "Cars for trade-in (2)"), texts(tabs).take(2))
        // After the two tab titles come the first advert's title and price, in that order.
        assertEquals(listOf("AUDI A4 2.0 TDI AVANT", "79900 PLN"), texts(tabs).drop(2).take(2))
        assertFalse(activity.findViewById<View>(R.id.upgradeBtn).isShown)

        activity.findViewById<View>(R.id.yes).performClick()
        // The vote is stored asynchronously, so this polls the component's repository for
        // conversation c-2 until a vote is present.
        idleUntil { runBlocking { component.buyersProfileRepository().getSurveyVote("c-2") } != null }
        assertEquals(BuyersProfile.SurveyButton.YES, runBlocking { component.buyersProfileRepository().getSurveyVote("c-2") })
        // Checking isSelected confirms the screen shows the chosen answer, not only that it was
        // stored.
        assertTrue(activity.findViewById<View>(R.id.yes).isSelected)
    }

    @Test
    fun withoutTheBenefitTheProfileOffersTheUpgradeInsteadOfActivityAndAds() {
        val activity = open()
        // Without the benefit there are no adverts to wait on, so a filled buyer name serves as
        // the sign that the profile has loaded.
        idleUntil { activity.findViewById<TextView>(R.id.buyerName).text.isNotEmpty() }

        assertTrue(activity.findViewById<View>(R.id.upgradeBtn).isShown)
        assertFalse(activity.findViewById<View>(R.id.activities).isShown)
        assertFalse(activity.findViewById<View>(R.id.advertTabs).isShown)
    }

    @Test
    fun anAdvertWhosePriceHasNoAmountIsStillRead() {
        val json = """{"viewer":null,"advertSearch":{"edges":[{"node":{"__typename":"Advert","id":"7","title":"GOLF","thumbnail":null,"price":{"amount":null}}}]}}"""

        // Runs the query's generated response adapter on a fixed JSON string, with no server
        // involved.
        val data = GetBuyerProfileQuery("uuid-2002", "2002", 5).adapter()
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

        // The advert keeps its id and title while its other three fields come out null, so a price
        // without an amount does not fail the parse.
        assertEquals(listOf(GetBuyerProfileQuery.Advert("7", "GOLF", null, null, null)), data.advertSearch?.edges)
    }
}
