/*
 * Drives a StatsViewModel built from its real ad, account, call and dealer repositories against a
 * local MarketplaceBackend loaded from a bundled JSON file, so each request goes over HTTP to
 * canned data. Setup starts the backend and publishes its address as a system property before
 * building the HTTP config, and teardown clears it and stops the server. Each test first edits
 * backend.data (stats counts, sign-in, the user's call-tracking flag). It then calls getStats or
 * getPhoneNumbersForDealer and blocks in settled until the LiveData leaves Loading.
 */
package com.belvibex.verticals.cars.stats.common.view.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.Translator
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.viewer.Viewer
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsMapper
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsMapper
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.call_tracking.mapper.PhoneNumberMapper
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepositoryImpl
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRemoteRepository
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.mapper.StatsApiMapper
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account statistics and call-tracking statistics, as the stats screens' view model loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private lateinit var viewModel: StatsViewModel
    private lateinit var userManager: UserManager

    @Before
    fun pointTheAppAtTheBackend() {
        // Published before HttpConfig is created on the next line, so the config and the clients
        // built from it can address the started backend.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val httpConfig = HttpConfig(context)
        val services = CarsApi(httpConfig, OkHttpClient()).carsRx2Services
        // StatsApiFactory's client comes from the app graph; the same service on the app's domain.
        val statsService = buildRetrofitClient(OkHttpClient(), httpConfig.domain).create(StatsService::class.java)
        // The flags provider answers null for every flag, and the auth manager does nothing and
        // has no viewer. The user manager therefore knows a user only after a test sets
        // numericUserId itself.
        userManager = UserManager(context, FeatureFlag(object : FlagsProvider {
            override fun find(flagName: String): Boolean? = null
        }), object : AuthManager {
            override fun init(callback: AuthManagerCallback<Viewer?>?) = Unit
            override fun login(context: Context, callback: AuthManagerCallback<Viewer?>) = Unit
            override fun refresh(callback: AuthManagerCallback<Viewer?>) = Unit
            override fun logout(context: Context, callback: AuthManagerCallback<Unit>) = Unit
            override fun clearSession() = Unit
            override fun getViewer(): Viewer? = null
            override fun fetchViewer(callback: AuthManagerCallback<Viewer?>) = Unit
        })
        viewModel = StatsViewModel(
            AdStatsRepositoryImpl(statsService, AdStatsMapper()),
            AccountStatsRepositoryImpl(statsService, AccountStatsMapper(Translator(context.resources))),
            CallsStatsRepositoryImpl(services, StatsApiMapper()),
            DealerRemoteRepository(services, PhoneNumberMapper()),
            userManager
        )
    }

    @After
    fun stopBackend() {
        // Cleared so a later test's HttpConfig does not pick up the address of this stopped
        // server.
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    /**
     * Observes forever so the LiveData is active and delivers values. It then drains the main
     * looper and returns the first value whose status is not Loading, sleeping 10 ms between
     * tries. After 10 seconds it throws with the last value seen, so a null or stuck-loading state
     * fails the test instead of hanging.
     */
    private fun <T> settled(liveData: LiveData<State<T>>): State<T> {
        liveData.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.takeIf { it.status != Status.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer: ${liveData.value}")
    }

    private fun period() = StatsCriteria.Builder().setStartDate("2026-03-01").setEndDate("2026-03-03")

    /**
     * Call tracking keeps the start date but stretches the end to the 31st.
     */
    private fun calls() = period().setIsCallTracking(true).setEndDate("2026-03-31")

    /**
     * Turns call tracking on in the backend's user JSON. The cast assumes that node is an object.
     */
    private fun allowCallTracking() = (backend.data.user as ObjectNode).put("has_call_tracking", true)

    @Test
    fun accountStatsTotalTheEventsOfTheUsersAdsPerDay() {
        // Only ad 6100000005's counts are summed for the user. The 9 results views come first and
        // the 4 page views second among the five summaries. In the second graph, all 4 page views
        // land on the period's last day, 2026-03-03.
        backend.data.stats["ads/view_ad_page/6100000005"] = 4
        backend.data.stats["ads/view_results/6100000005"] = 9
        backend.data.stats["ads/view_ad_page/6100000001"] = 50 // another seller's ad

        viewModel.getStats(period().create())

        val stats = settled(viewModel.statsLiveData).data!!
        assertEquals(listOf("9", "4", "0", "0", "0"), stats.summaries.map { it.amount })
        assertEquals(mapOf("2026-03-01" to 0, "2026-03-02" to 0, "2026-03-03" to 4), stats.graphs[1].graphData.data)
    }

    @Test
    fun accountStatsOfASignedOutUserEndInAnError() {
        // With the backend reporting no session, the account request fails, and the LiveData must
        // settle on Error rather than stay Loading.
        backend.data.signedIn = false

        viewModel.getStats(period().create())

        assertEquals(Status.Error, settled(viewModel.statsLiveData).status)
    }

    @Test
    fun callStatsCountTheCallsPerStatusWithTheAnsweredShareAsRanking() {
        // The canned calls number 5 in all: 1 missed, 3 answered and 1 busy. The ranking is the
        // answered share, 3 of 5, which is 60.
        allowCallTracking()

        viewModel.getStats(calls().create())

        val stats = settled(viewModel.statsLiveData).data!!
        // missed, answered, busy, all calls
        assertEquals(listOf("1", "3", "1", "5"), stats.summaries.map { it.amount })
        assertEquals("60", stats.callsRanking!!.value)
        assertEquals(mapOf("answered" to 3, "busy" to 1, "missed" to 1), stats.graphs[0].graphData.data)
    }

    @Test
    fun callStatsOfOneStandAndNumberCountOnlyItsCalls() {
        allowCallTracking()

        // Narrowing to stand 302 and one real number leaves 2 of the canned calls, one answered
        // and one busy.
        viewModel.getStats(calls().setDealerId("302").apply { setRealNumber("+48 600 100 300") }.create())

        assertEquals(listOf("0", "1", "1", "2"), settled(viewModel.statsLiveData).data!!.summaries.map { it.amount })
    }

    @Test
    fun callStatsOfAUserWithoutCallTrackingEndInAnError() {
        // Without allowCallTracking the user's flag stays off, so the call stats request ends in
        // Error.
        viewModel.getStats(calls().create())

        assertEquals(Status.Error, settled(viewModel.statsLiveData).status)
    }

    @Test
    fun theDealersNumbersAreAskedOnlyForAKnownUser() {
        // With no numeric user id yet, the request posts nothing, and after one looper drain the
        // value is still null.
        viewModel.getPhoneNumbersForDealer()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.phoneNumbersLiveData.value)

        // Setting the id on the logged-in user manager is enough for the next request to return
        // the dealer's two canned numbers.
        userManager.loggedInUserManager.numericUserId = "1001"
        viewModel.getPhoneNumbersForDealer()

        assertEquals(listOf("+48 600 100 200", "+48 600 100 300"),
            settled(viewModel.phoneNumbersLiveData).data!!.map { it.phoneNumber })
    }
}
