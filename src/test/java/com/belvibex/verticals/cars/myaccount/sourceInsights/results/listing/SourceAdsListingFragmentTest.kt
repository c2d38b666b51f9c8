/*
 * Drives the source-ads listing fragment inside a host activity whose services proxy records each
 * ads request, so the tests push pages into the fragment themselves through showAds. The host's
 * injector gives the fragment a view-model factory built over that proxy, so every view model the
 * fragment creates writes to the one request log in asked. One test watches the adapter's insert
 * notifications when a longer, cumulative list arrives. The other saves the activity state with a
 * page number set, rebuilds the activity from that bundle and checks which page the fresh view
 * model requests.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SourceAdsListingFragmentTest {

    /** Hosts the listing; its ads requests (kept in [asked]) never answer, the test hands the pages over itself. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        /**
         * Query maps passed to getAds, in call order; the restore test reads their page entry.
         */
        val asked = ArrayList<Map<String, String>>()
        /**
         * A dynamic proxy implements only getAds: any other service method throws, so a test fails
         * loudly if the view model calls something that is not stubbed.
         */
        private val services = java.lang.reflect.Proxy.newProxyInstance(
            CarsRx2Services::class.java.classLoader, arrayOf(CarsRx2Services::class.java)
        ) { _, method, args ->
            if (method.name != "getAds") throw UnsupportedOperationException(method.name)
            asked += args[0] as Map<String, String>
            Observable.never<Any>()
        } as CarsRx2Services

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the views the fragment inflates can
            // resolve the app's theme attributes.
            setTheme(pl.otomoto.R.style.Theme_Cars)
            super.onCreate(savedInstanceState)
        }

        /**
         * Only SourceAdsListingFragment is expected as the injection target; the cast throws for
         * any other.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
            (it as SourceAdsListingFragment).viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = SourceAdsListingViewModel(services) as T
            }
        }
    }

    /**
     * Builds one ad per id, with id, URL and title all derived from the number, so the lists for
     * 1..3 and 1..5 share their first three ads.
     */
    private fun ads(ids: IntRange) = ids.map { Ad.create("$it", "https://localhost/ad/$it", "Ad $it") }

    @Test
    fun theSecondPagesAdsAreAnnouncedAsInsertedAfterTheFirstPage() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().start().get()
        val fragment = SourceAdsListingFragment.newInstance(hashMapOf("category_id" to "29"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first delivery fills the list before the observer is registered, so its insertion is
        // not recorded.
        fragment.showAds(AdsData(ads(1..3), 2))
        val adapter = fragment.requireView().findViewById<RecyclerView>(pl.otomoto.R.id.list).adapter!!
        val inserted = ArrayList<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })

        // Each success carries every ad loaded so far: the second page adds two.
        fragment.showAds(AdsData(ads(1..5), 2))

        // One notification of two rows starting at position 3 shows that the adapter appended only
        // ads 4 and 5 and did not re-announce the first three.
        assertEquals(listOf(3 to 2), inserted)
        assertEquals(5, adapter.itemCount)
    }

    @Test
    fun aListingRestoredAfterTheProcessWasKilledAsksForTheFirstPageAgain() {
        val first = Robolectric.buildActivity(HostActivity::class.java).create().start()
        first.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SourceAdsListingFragment.newInstance(hashMapOf("category_id" to "29"))).commitNow()
        // Pretends the listing had moved on to page 2 before the state is saved.
        first.get().supportFragmentManager.fragments.filterIsInstance<SourceAdsListingFragment>().single().mCurrentPage = 2
        val state = Bundle()
        // Stop, save and destroy run in the order the framework uses when the activity goes away,
        // so the bundle holds the fragment manager's saved state.
        first.stop().saveInstanceState(state).destroy()

        // A new activity from the saved state has new view models, as after the process was killed.
        val second = Robolectric.buildActivity(HostActivity::class.java).create(state).start()

        // A single request, for page 1: the restored fragment's new view model starts from the
        // first page even though page 2 was set before saving.
        assertEquals(listOf("1"), second.get().asked.map { it["page"] })
    }
}
