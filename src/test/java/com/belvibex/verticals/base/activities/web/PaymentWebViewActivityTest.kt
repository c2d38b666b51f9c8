/*
 * Checks how the payment web activity ends a payment according to which page starts loading.
 * openPaymentPage launches it the way a caller fragment would. An empty FragmentActivity hosts a
 * bare Fragment, the static starter records the launch on that activity, and the recorded intent
 * builds the payment activity. pageStarts then hands a URL to the WebViewClient the activity
 * installed, with no network load. The tests read the finishing state and the result from the
 * shadow.
 */
package com.belvibex.verticals.base.activities.web

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.payments.PaymentResult
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Paying in the web page; reaching the site's "ok" page returns a successful payment to the caller. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PaymentWebViewActivityTest {

    /**
     * The configured domain, read after the app starts. Paths are appended to it directly, so the
     * URLs below expect it to end with a slash.
     */
    private lateinit var domain: String

    @Before
    fun start() {
        RunningApp.start()
        // !! makes setup fail when the property is unset.
        domain = System.getProperty(HttpConfig.DOMAIN_PROPERTY)!!
    }

    /** Opens the payment page as an ad's "promote" action does, from a fragment that waits for the result. */
    private fun openPaymentPage(): PaymentWebViewActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, because a fragment must be attached before it
        // can start an activity for result.
        caller.supportFragmentManager.beginTransaction().add(fragment, "caller").commitNow()
        PaymentWebViewActivity.startPaymentWebViewActivityForResult(fragment, "${domain}payment/multipay/?id=6100", "Pay")
        // Robolectric records the request instead of launching it, and its intent is replayed to
        // build the payment activity.
        val request = shadowOf(caller).nextStartedActivityForResult
        return Robolectric.buildActivity(PaymentWebViewActivity::class.java, request.intent).setup().get()
    }

    private fun PaymentWebViewActivity.pageStarts(url: String) {
        val webView = findViewById<WebView>(R.id.webView)
        // onPageStarted is called directly with no favicon, as if navigation to the URL had begun.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
    }

    @Test
    fun reachingTheOkPageReturnsASuccessfulPayment() {
        val activity = openPaymentPage()

        // The ok page under the configured domain is what ends the payment as a success.
        activity.pageStarts("${domain}payment/multipay/ok/")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // !! fails the test if the KEY_RESULT extra is missing.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<PaymentResult>(PaymentWebViewActivity.KEY_RESULT)!!
        assertEquals(PaymentResult.Result.Success, result.result)
    }

    @Test
    fun anOkPageOfAnotherSiteDoesNotEndThePayment() {
        val activity = openPaymentPage()

        // The same ok path on another host leaves the activity open, so the match depends on the
        // domain as well as the path.
        activity.pageStarts("https://bank.example.com/ok/")

        assertFalse(activity.isFinishing)
    }
}
