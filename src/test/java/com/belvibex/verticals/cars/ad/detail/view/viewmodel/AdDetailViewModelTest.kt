/*
 * Robolectric tests for the header click that opens the financing page from the ad detail view
 * model. FinancingConfig is global state: a test turns financing on and sets a calculator path,
 * sends FinancingHeaderClick for an ad labelled 80 000, and reads the event left on adDetailEvent
 * and the event names the tracker heard. reset() turns financing off again after each test, and
 * hiddenFinancingOpensNothing relies on that off state.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel

import android.net.Uri
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingConfig
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FeatureSettings
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType
import com.belvibex.verticals.cars.ad.detail.view.AdDetailContract
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.mapper.AdDetailDSAMapper
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdDetailViewModelTest {

    private val tracked = mutableListOf<String>()
    /**
     * The listener keeps only event names; the other two arguments of each tracking call are
     * dropped.
     */
    private val tracker = object : EventTracker() {}.apply { addListener { name, _, _ -> tracked += name } }
    private val viewModel = AdDetailViewModel(
        Dispatchers.IO, FinancingHandler(), tracker, AdDetailDSAMapper(), FinancingAdUrlBuilder(), "otomoto",
    )
    /**
     * The label is the only price this ad carries; the test expects a loan amount of 60000 for it.
     */
    private val ad = Ad.create("6100000001", "https://localhost/ad", "Car").apply { label = "80 000 PLN" }

    @After
    fun reset() {
        // Both settings live on the FinancingConfig object and outlive the test instance, so
        // leaving them set would switch financing on for later tests in the same JVM.
        FinancingConfig.shouldShowFinancing = false
        FinancingConfig.featureSettings = null
    }

    @Test
    fun financingHeaderOpensTheFinancingPageWithTheLoanForTheAd() {
        FinancingConfig.shouldShowFinancing = true
        FinancingConfig.featureSettings = listOf(FeatureSettings(FinancingFeatureType.CALCULATOR, "/finansowanie"))
        viewModel.adDetailEvent.observeForever { }

        viewModel.invokeAction(AdDetailContract.Action.FinancingHeaderClick(ad))

        // The cast fails the test if the action left any other kind of event.
        val url = Uri.parse((viewModel.adDetailEvent.value as AdDetailContract.Event.OpenFinancingPage).url)
        assertEquals("/finansowanie", url.path)
        // 60000 loan amount, 36 period and the ad id are all expected as query parameters of the
        // built URL.
        assertEquals("60000", url.getQueryParameter("loanAmount"))
        assertEquals("36", url.getQueryParameter("loanPeriod"))
        assertEquals("6100000001", url.getQueryParameter("advertId"))
        assertEquals(listOf("finance_anchor_click"), tracked)
    }

    @Test
    fun hiddenFinancingOpensNothing() {
        // With financing off, the click must leave no event and track nothing.
        viewModel.invokeAction(AdDetailContract.Action.FinancingHeaderClick(ad))

        assertNull(viewModel.adDetailEvent.value)
        assertEquals(emptyList<String>(), tracked)
    }
}
