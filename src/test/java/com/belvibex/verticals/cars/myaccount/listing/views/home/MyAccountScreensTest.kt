package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingApiMapper
import com.belvibex.verticals.cars.myaccount.ranking.repository.AdRankingRepositoryImpl
import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The my-account hub (J122), the lists of the user's ads by status (J123) and an ad's ranking (J129), in the running app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyAccountScreensTest {

    private val backend get() = RunningApp.backend

    @Before
    fun start() {
        // The device is online (the hub loads its counters only then).
        val connectivity = RunningApp.start().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        backend.data.signedIn = true
    }

    @After
    fun signBackIn() {
        backend.data.signedIn = true
    }

    private fun ownAds(status: String) = backend.data.ads.count {
        it.path("seller_id").asInt() == backend.data.userId && it.path("status").asText("active") == status
    }

    private fun openHub() = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    @Test
    fun hubShowsTheCountsOfTheUsersAdsByStatus() {
        val activity = openHub()
        val menu = activity.findViewById<View>(R.id.myolx_menu_container)
        idleUntil { menu.visibility == View.VISIBLE }

        assertEquals(ownAds("active").toString(), activity.findViewById<TextView>(R.id.ads_counter_yours).text.toString())
        assertEquals(ownAds("archive").toString(), activity.findViewById<TextView>(R.id.ads_counter_yours_inactive).text.toString())
        // No waiting ads: the button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ads_waiting_btn).visibility)
    }

    @Test
    fun signedOutUserGetsTheRetryViewAndRetryingAfterSignInShowsTheMenu() {
        backend.data.signedIn = false
        val activity = openHub()
        val error = activity.findViewById<View>(R.id.load_error)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myolx_menu_container).visibility)

        backend.data.signedIn = true
        activity.findViewById<View>(R.id.btn_load).performClick()
        idleUntil { activity.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun inactiveAdsButtonOpensTheArchiveList() {
        val activity = openHub()
        idleUntil { activity.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.ads_inactive_btn).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AccountAdsListActivity::class.java.name, opened.component?.className)
        assertEquals(MyAdsListResponse.Type.Archive, opened.getSerializableExtra(AccountAdsListActivity.ARG_TYPE))
    }

    private fun openList(type: MyAdsListResponse.Type): AccountAdsListActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountAdsListActivity::class.java).putExtra(AccountAdsListActivity.ARG_TYPE, type)
        return Robolectric.buildActivity(AccountAdsListActivity::class.java, intent).setup().get()
    }

    @Test
    fun activeListShowsTheUsersActiveAds() {
        // Picasso's provider (which gives Picasso.get() its context) is not in the test manifest.
        Picasso.setSingletonInstance(Picasso.Builder(RunningApp.start()).build())
        val list = openList(MyAdsListResponse.Type.Active).findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) >= ownAds("active") }

        assertEquals(ownAds("active"), list.adapter!!.itemCount)
    }

    @Test
    fun draftListWithoutAdsShowsTheEmptyView() {
        val activity = openList(MyAdsListResponse.Type.Draft)
        val empty = activity.findViewById<ViewGroup>(R.id.emptyViewContainer)
        idleUntil { empty.visibility == View.VISIBLE }

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(1, empty.childCount)
    }

    /** J129: the ranking of one of the user's ads by date and by price, as the account allows both. */
    @Test
    fun rankingOfTheUsersAdByDateAndByPrice() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        graph.loggedInUserManager().apply { setHasRanking(true); setHasRankingByPrice(true) }
        val viewModel = AdRankingViewModel(graph.provideCarsTracker(),
            AdRankingRepositoryImpl(graph.carsRx2Services(), RankingApiMapper()), graph.loggedInUserManager())

        viewModel.getRankingsForAd("6100000005")
        idleUntil { viewModel.rankingLiveData.value?.status == Status.Success }

        val rankings = viewModel.rankingLiveData.value!!.data!!
        assertEquals(listOf(Sort.RECENT, Sort.PRICE), rankings.map { it.sort })
        assertTrue(rankings.all { it.rankings!!.single().ranking >= 1 })
    }

    @Test
    fun rankingAsksOnlyByDateWhenTheAccountHasNoPriceRanking() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        graph.loggedInUserManager().apply { setHasRanking(true); setHasRankingByPrice(false) }
        val viewModel = AdRankingViewModel(graph.provideCarsTracker(),
            AdRankingRepositoryImpl(graph.carsRx2Services(), RankingApiMapper()), graph.loggedInUserManager())

        viewModel.updateRankingForAd("6100000005")
        idleUntil { viewModel.rankingLiveData.value?.status == Status.Success }

        assertEquals(listOf(Sort.RECENT), viewModel.rankingLiveData.value!!.data!!.map { it.sort })
    }
}
