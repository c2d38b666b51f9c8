/*
 * Checks that the dealer overview page renders a dealer parsed from JSON. The fragment is
 * committed into a bare host activity once the activity is created. The activity is then started,
 * the dealer is handed over, and the main looper is drained. The test then reads the name, the
 * joining year and the address rows, and the visibility of the hours, website, message and share
 * sections.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverviewFragmentTest {

    /**
     * Sets the cars theme before super.onCreate so the page's layouts can resolve their theme
     * attributes, and returns an injector that does nothing, so the fragment's injection step
     * needs no dependencies.
     */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(pl.otomoto.R.style.Theme_Cars)
            super.onCreate(savedInstanceState)
        }
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { }
    }

    @Test
    fun showsTheDealersNameYearStandAddressesAndContactEntries() {
        // The name carries an HTML-escaped ampersand, which the first assertion expects shown as a
        // plain one, and the second stand has an empty address, which the address assertions rely
        // on.
        val dealer = ObjectMapper().readValue("""{"name": "Auto &amp; Co", "address": "Main 1",
            "userRegistrationDate": "05-2014", "dealerContactEmail": "sales@example.com",
            "url": "https://example.com", "hasDealerPackageMapFeature": false,
            "openingHours": [{"dayNameTranslated": "Monday", "isOpen": true, "openAt": "08:00", "closeAt": "18:00"}],
            "stands": [{"id": 1, "name": "North", "address": "North 2"}, {"id": 2, "name": "South", "address": ""}]}""",
            Dealer::class.java)
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        val fragment = OverviewFragment.newInstance(42, null)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start()
        // Data goes in only after start, when the fragment has its view; idling the main looper
        // then runs any work the fragment posted before the views are read.
        fragment.setDealerData(dealer)
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        assertEquals("Auto & Co", root.findViewById<TextView>(pl.otomoto.R.id.dealerName).text.toString())
        // From the registration date only the year ends up in this text.
        assertEquals("On the site since 2014", root.findViewById<TextView>(pl.otomoto.R.id.dealerDate).text.toString())
        // Stand addresses win over the dealer's own; the empty one is left out.
        val addresses = root.findViewById<LinearLayout>(pl.otomoto.R.id.dealerAddressLinearLayout)
        // Two stands but one row: the stand with the empty address produces none, and the dealer's
        // own address is not added either.
        assertEquals(1, addresses.childCount)
        assertEquals("North 2", addresses.getChildAt(0).findViewById<TextView>(pl.otomoto.R.id.dealer_address).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(pl.otomoto.R.id.openHoursContainer).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(pl.otomoto.R.id.websiteContainer).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(pl.otomoto.R.id.message).visibility)
        // Without an ad there is nothing to share.
        assertEquals(View.GONE, root.findViewById<View>(pl.otomoto.R.id.shareContainer).visibility)
    }
}
