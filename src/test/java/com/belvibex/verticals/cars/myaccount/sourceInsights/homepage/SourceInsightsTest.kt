package com.belvibex.verticals.cars.myaccount.sourceInsights.homepage

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.verticals.base.data.location.LocationResult
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J132: a dealer's source insights, from the search form (a region picked) to the matching ads, in the running app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SourceInsightsTest {

    @Test
    fun regionPickedInTheFormListsTheAdsOfThatRegion() {
        RunningApp.start()
        val activity = Robolectric.buildActivity(SourceInsights::class.java).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(R.id.container) as SourceInsightsSearchFragment
        val form = activity.findViewById<ViewGroup>(R.id.formContainer)
        idleUntil { form.childCount > 0 }

        search.onActivityResult(1237, Activity.RESULT_OK,
            Intent().putExtra("location", LocationResult("Malopolskie", null, "2", null, null)))
        search.onSearchClick()

        val expected = RunningApp.backend.data.search(mapOf("region_id" to listOf("2"))).size
        idleUntil { (activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) >= expected }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SourceAdsListingFragment)
        assertEquals(expected, activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }
}
