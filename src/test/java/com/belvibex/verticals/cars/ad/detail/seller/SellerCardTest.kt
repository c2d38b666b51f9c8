/*
 * Opens a single ad page for each test, with the app started in start, and checks the seller card
 * it loads. The checks cover the name, the collapsible sections, the service rows, the header's
 * navigation, dialling, the icons, and the error state with retry. Tests wait on the card name or
 * on the error view, because the card is filled only after the seller answer arrives. Two tests
 * change the seller_id of ad 6100000011 in the backend's data so that no seller is found, and stop
 * writes 1001 back.
 */
package com.belvibex.verticals.cars.ad.detail.seller

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The seller card on the ad page, injected by the app's graph and loaded from the backend
 * stand-in's SellerByAdvertIdQuery.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SellerCardTest {

    /**
     * Null until openAd runs, so stop tears down only a screen that was built.
     */
    private var screen: ActivityController<SingleAdActivity>? = null

    @Before
    fun start() {
        // Started before each test so that openAd finds the running app and its graph.
        RunningApp.start()
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        // Idling runs what the destroy posted before the ad's data is restored.
        shadowOf(Looper.getMainLooper()).idle()
        (RunningApp.backend.data.ad("6100000011") as ObjectNode).put("seller_id", 1001)
    }

    private fun openAd(id: String): SingleAdActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The URL extra is empty; only the ad id extra carries a value.
        val intent = Intent(app, SingleAdActivity::class.java)
            .putExtra(SingleAdActivity.KEY_AD_URL, "")
            .putExtra(SingleAdActivity.KEY_AD_ID, id)
        return Robolectric.buildActivity(SingleAdActivity::class.java, intent).setup().also { screen = it }.get()
    }

    private fun SingleAdActivity.sectionTitles(): List<String> {
        val sections = findViewById<ViewGroup>(R.id.ad_details_seller_sections_container)
        // Each child of the container is cast to CollapsibleSection, and its sectionTitle is what
        // is read.
        return (0 until sections.childCount).map { (sections.getChildAt(it) as CollapsibleSection).sectionTitle }
    }

    /**
     * Reads every child as a TextView; the service rows it is used on hold only text views.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun aDealersAdShowsItsSellerCardWithBadgesServicesAndAllSections() {
        val activity = openAd("6100000001")
        // The name is looked up again on each call, because the name view may only appear later.
        val name = { activity.findViewById<TextView>(R.id.seller_card_name)?.text?.toString().orEmpty() }
        idleUntil { name().isNotEmpty() }

        assertEquals("Auto Centrum", name())
        assertEquals(listOf("Contact the seller", "Other contacts", "Opening hours", "Location"), activity.sectionTitles())
        assertEquals(listOf("Financing", "Trade-in"), activity.findViewById<ViewGroup>(R.id.ad_details_seller_services).texts())
        val mainServices = activity.findViewById<ViewGroup>(R.id.ad_seller_main_services)
        // The main services row fills after the card name, so it needs its own wait.
        idleUntil { mainServices.childCount > 0 }
        assertEquals(listOf("Financing", "Trade-in"), mainServices.texts())
    }

    @Test
    fun aPrivateSellerHasNoDealerSectionsNorMainServices() {
        val activity = openAd("6100000002")
        val name = { activity.findViewById<TextView>(R.id.seller_card_name)?.text?.toString().orEmpty() }
        idleUntil { name().isNotEmpty() }

        assertEquals("Piotr Nowak", name())
        assertEquals(listOf("Contact the seller", "Location"), activity.sectionTitles())
        // A private seller has no dealer page: the header opens nothing.
        activity.findViewById<View>(R.id.ad_details_seller_header).performClick()
        // Null means the header tap started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        val mainServices = activity.findViewById<View>(R.id.ad_seller_main_services)
        // The main services row ends hidden once the private seller's answer has been handled.
        idleUntil { mainServices.visibility == View.GONE }
        assertEquals(View.GONE, mainServices.visibility)
    }


    @Test
    fun theHeaderOpensTheSellersPageAndAPhoneOfTheContactsIsDialled() {
        val activity = openAd("6100000001")
        val name = { activity.findViewById<TextView>(R.id.seller_card_name)?.text?.toString().orEmpty() }
        idleUntil { name().isNotEmpty() }

        activity.findViewById<View>(R.id.ad_details_seller_header).performClick()
        assertEquals(DealerPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The first child is the contact section, the first title in a dealer's section order.
        val contacts = activity.findViewById<ViewGroup>(R.id.ad_details_seller_sections_container).getChildAt(0)
        // Tapping the section title is what gives the phone list its children here.
        contacts.findViewById<View>(R.id.section_title_container).performClick()
        val phones = contacts.findViewById<RecyclerView>(R.id.seller_contacts_list)
        idleUntil { phones.childCount > 0 }
        phones.getChildAt(0).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel: URI keeps the spaces of the number as the backend serves it.
        assertEquals("tel:+48 600 100 200", dial.data.toString())
    }
    @Test
    fun theOtherContactsRowsShowTheirIcons() {
        val activity = openAd("6100000001")
        val sections = activity.findViewById<ViewGroup>(R.id.ad_details_seller_sections_container)
        // Waits until the second section exists before opening it.
        idleUntil { sections.childCount > 1 }

        val others = sections.getChildAt(1)
        others.findViewById<View>(R.id.section_title_container).performClick()
        // Idling lets the opened section lay out, so that its icons get a size.
        shadowOf(Looper.getMainLooper()).idle()
        for (icon in listOf(R.id.additional_seller_website_icon, R.id.additional_seller_icon)) {
            // A width and height above zero show that each icon takes up space once the section is
            // open.
            assertTrue(others.findViewById<View>(icon).width > 0 && others.findViewById<View>(icon).height > 0)
        }
    }

    @Test
    fun anAdWhoseSellerIsNotFoundShowsTheErrorWithRetry() {
        // A seller that neither the sellers nor the user is (stop() gives the ad back to the user).
        (RunningApp.backend.data.ad("6100000011") as ObjectNode).put("seller_id", 2999)
        val activity = openAd("6100000011")
        val error = { activity.findViewById<View>(R.id.seller_error) }
        idleUntil { error()?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error()!!.visibility)
        // The shimmer is hidden while the error shows, and the retry tap makes it visible again at
        // once, before any answer arrives.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.seller_shimmer).visibility)
        activity.findViewById<View>(R.id.error_retry).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.seller_shimmer).visibility)
    }

    @Test
    fun aRetryThatFindsTheSellerHidesTheError() {
        (RunningApp.backend.data.ad("6100000011") as ObjectNode).put("seller_id", 2999)
        // The first load fails because of the changed seller id.
        val activity = openAd("6100000011")
        val error = { activity.findViewById<View>(R.id.seller_error) }
        idleUntil { error()?.visibility == View.VISIBLE }

        (RunningApp.backend.data.ad("6100000011") as ObjectNode).put("seller_id", 1001)
        // The seller id is put back before the retry, so the retried request finds the seller.
        activity.findViewById<View>(R.id.error_retry).performClick()
        val name = { activity.findViewById<TextView>(R.id.seller_card_name)?.text?.toString().orEmpty() }
        idleUntil { name().isNotEmpty() }

        assertTrue(name().isNotEmpty())
        // A retry that succeeds hides the error again.
        assertEquals(View.GONE, error()!!.visibility)
    }
}
