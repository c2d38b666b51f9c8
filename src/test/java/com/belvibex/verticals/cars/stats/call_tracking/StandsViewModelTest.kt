/*
 * Runs StandsViewModel on DealerRemoteRepository against a local MarketplaceBackend, which is
 * reached through the HttpConfig.DOMAIN_PROPERTY system property; @Before sets it before
 * HttpConfig and CarsApi are built. The UserManager gets a flag provider that finds no flag and an
 * AuthManager whose methods do nothing, and its numeric user id is set directly so the dealer
 * calls carry an id. settled() observes a LiveData and idles the main looper until a State other
 * than Loading arrives or ten seconds pass. @After clears the property and shuts the server down.
 */
package com.belvibex.verticals.cars.stats.call_tracking

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.viewer.Viewer
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.stats.call_tracking.mapper.PhoneNumberMapper
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRemoteRepository
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stands a call-tracking dealer picks from, and one stand's contact. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private lateinit var viewModel: StandsViewModel

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        // find returns null for every flag name, so no flag is found.
        val userManager = UserManager(context, FeatureFlag(object : FlagsProvider {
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
        // The dealer whose stands the backend data lists.
        userManager.loggedInUserManager.numericUserId = "1001"
        // HttpConfig is built after the property is set, so these services call the local server.
        val services = CarsApi(HttpConfig(context), OkHttpClient()).carsRx2Services
        viewModel = StandsViewModel(DealerRemoteRepository(services, PhoneNumberMapper()), userManager)
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    private fun <T> settled(liveData: LiveData<State<T>>): State<T> {
        // observeForever makes the LiveData active, so that it delivers values without a lifecycle
        // owner.
        liveData.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms: idling the main looper delivers posted values, and the first State
        // whose status is not Loading is returned.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.takeIf { it.status != Status.Loading }?.let { return it }
            Thread.sleep(10)
        }
        // After 10 000 ms the message shows the last value, which is null if nothing arrived.
        throw AssertionError("no answer: ${liveData.value}")
    }

    @Test
    fun theDealersStandsAreListedAndOneStandGivesItsContact() {
        // getStands fills standsLiveData, which settled reads below.
        viewModel.getStands()
        assertEquals(listOf("Showroom Centrum", "Showroom Wola"), settled(viewModel.standsLiveData).data!!.map { it.name })

        // getStand returns its own LiveData for the stand id "302", and the id comes back as the
        // number 302.
        val stand = settled(viewModel.getStand("302")).data!!
        assertEquals(302, stand.id)
        assertEquals("+48 600 100 300", stand.phone)
    }

    @Test
    fun anUnknownStandEndsInAnError() {
        // An id the backend does not know must settle as Error and not stay Loading.
        assertEquals(Status.Error, settled(viewModel.getStand("999")).status)
    }
}
