/*
 * Checks how AdPriceViewV2 splits a price string across its text views and hides rows that have
 * nothing to show.
 */
package com.views

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import utils.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdPriceViewV2Test {

    private val view = AdPriceViewV2(ApplicationProvider.getApplicationContext())

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun splitsDigitsFromCurrencyAndPrefixesTheNetPrice() {
        // For 45 900 PLN the last word goes to the currency view and the rest stays as digits; the
        // net price is prefixed with the given label, giving net 37 317.
        view.setPrices("45 900 PLN", "37 317 PLN", "net")
        assertEquals("45 900", text(R.id.grossPrice))
        assertEquals("PLN", text(R.id.grossCurrency))
        assertEquals("net 37 317", text(R.id.netPrice))
    }

    @Test
    fun noNetPriceHidesItsRow() {
        // A single word leaves no currency to split off, and without a net price that row is gone
        // too.
        view.setPrices("Free")
        assertEquals("Free", text(R.id.grossPrice))
        assertEquals(View.GONE, view.findViewById<View>(R.id.grossCurrency).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.netPrice).visibility)
    }
}
