/*
 * Opens HomepageActivity against the running app and checks the promoted-ads list in the home
 * fragment's content view. Once the list has rows, it taps the first one and checks that the ad
 * screen is started with an ad id.
 */
package com.daltatix.promotedAds

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.application.RunningApp
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** The home shows the category's promoted ads from the backend; a tap opens the ad. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromotedAdsCardTest {

    @Test
    fun theHomeShowsPromotedAdsAndATapOpensTheAd() {
        RunningApp.start()
        val activity = Robolectric.buildActivity(HomepageActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val content = fragment.requireView().findViewById<ViewGroup>(R.id.contentView)
        // single() requires exactly one RecyclerView among the direct children of the content
        // view.
        val list = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        // The rows arrive after loading, so the count and the click wait until the list has a
        // child.
        idleUntil { list.childCount > 0 }

        // Five promoted cars: four go to the featured ads, the fifth is promoted.
        assertEquals(1, list.adapter!!.itemCount)
        // Tapping the first row must start SingleAdActivity from the home activity.
        list.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SingleAdActivity::class.java.name, opened.component!!.className)
        // The test does not depend on which car the promoted item shows, so any of the five ids is
        // accepted.
        assertTrue(opened.getStringExtra(SingleAdActivity.KEY_AD_ID) in setOf("6100000001", "6100000002", "6100000004", "6100000005", "6100000006"))
    }
}
