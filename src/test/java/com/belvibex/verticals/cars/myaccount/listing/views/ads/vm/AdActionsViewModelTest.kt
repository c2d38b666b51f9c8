/*
 * Builds AdActionsViewModel by hand from the running app's dependency graph and a services client
 * created from the app's HTTP config. It then sends ad actions and checks the backend's ad status,
 * the snackbar messages and the navigation. Messages are collected through a lifecycle owner held
 * at RESUMED, so the observer is active without any screen. Backend data is shared by every test
 * in the JVM, so the ad activated here is archived again after each test.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.idleUntil
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.repos.ad.AdRepositoryImpl
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountNavigationController
import com.belvibex.verticals.cars.myaccount.listing.views.ads.livedata.SnackbarLiveData
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.belviria.domain.experiment.PostingWebViewExperimentUTMBuilder
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdActionsViewModelTest {

    /**
     * Each snackbar as (success, string resource), in the order it arrived.
     */
    private val messages = mutableListOf<Pair<Boolean, Int>>()
    private lateinit var viewModel: AdActionsViewModel

    @Before
    fun build() {
        // The view model as MyAccountAdsListVMModule binds it, from the running app's graph.
        val graph = (RunningApp.start() as CarsApplication).appComponent
        // A new client with its own OkHttpClient, pointed at the HTTP config of the app's context.
        val services = CarsApi(HttpConfig(graph.provideContext()), OkHttpClient()).carsRx2Services
        viewModel = AdActionsViewModel(
            AdRepositoryImpl(services),
            graph.provideCarsTracker(),
            ShouldDisplayPostingWebViewUseCase(graph.laquesisProvider()),
            PostingWebViewExperimentUTMBuilder(),
        )
        // A LifecycleRegistry set directly to RESUMED makes `observe` deliver without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        viewModel.snackbarLiveData.observe(owner, object : SnackbarLiveData.SnackbarObserver {
            override fun onNewMessage(success: Boolean, snackbarMessageResourceId: Int) {
                messages += success to snackbarMessageResourceId
            }
        })
    }

    /**
     * A missing status reads as `active`, the `asText` default.
     */
    private fun status(adId: String) = RunningApp.backend.data.ad(adId)!!.path("status").asText("active")

    /** The ad activated here goes back to the archive: the other tests of this JVM count the active ads. */
    @After
    fun archiveAgain() {
        (RunningApp.backend.data.ad("6100000012") as ObjectNode).put("status", "archive")
    }

    @Test
    fun activatingTheOwnArchivedAdPutsItLiveAndSaysSo() {
        // Only the ad id and the action type are set; the request runs asynchronously.
        viewModel.onAdActionClick(MyAccountAd(id = "6100000012"), AdActions(type = "activate"))
        // Waits for the first snackbar, which marks the end of the request.
        idleUntil { messages.isNotEmpty() }

        assertEquals("active", status("6100000012"))
        // Exactly one message: a success with the activated text.
        assertEquals(listOf(true to R.string.ad_details_ad_activated), messages)
    }

    @Test
    fun removingAnAdOfAnotherSellerFailsWithTheRemoveErrorMessage() {
        // 6100000001 is not the signed-in user's ad.
        viewModel.onAdActionClick(MyAccountAd(id = "6100000001"), AdActions(type = "remove"))
        idleUntil { messages.isNotEmpty() }

        // A failed remove leaves the ad active.
        assertEquals("active", status("6100000001"))
        // One failure message, with the remove-error text.
        assertEquals(listOf(false to R.string.ad_details_remove_error_occured), messages)
    }

    @Test
    fun promoteOpensTheActionsPageInTheWebViewThroughTheNavigationController() {
        // The navigation controller needs a fragment attached to an activity in order to start
        // screens.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // `commitNow` attaches the fragment before the controller is built on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "ads").commitNow()
        viewModel.setNavigationController(AccountNavigationController(fragment))

        // This action carries a URL and leads to the web view instead of a backend call.
        viewModel.onAdActionClick(MyAccountAd(id = "6100000005"), AdActions(type = "promote", label = "Promote", url = "https://localhost/promote/6100000005"))

        // The started intent is read right after the click, without idling the looper.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MotorsWebViewActivity::class.java.name, opened.component?.className)
    }
}
