/*
 * Tests the screens opened from e-mail links for one of the user's ads against the app's shared
 * running backend, with the user signed in. The confirm and reactivate screens are started through
 * open, which waits until the screen shows either its success message or its error message. The ad
 * details tests start MyAdDetailsActivity from a launcher activity with the refresh action. The
 * tests change the status of ads in the shared backend data, so @After puts back the two statuses
 * that they change.
 */
package com.belvibex.verticals.base.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.idleUntil
import com.belvibex.verticals.base.activities.myadslists.MyAdDetailsActivity
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingType
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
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

/**
 * Confirming and reactivating one of the user's ads from an e-mail link, and the ad's details that the
 * refresh link opens, as the link's redirection opens them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdLinksTest {

    private val backend get() = RunningApp.backend
    /**
     * Finds the ad with the given id in the backend data. It throws if no ad has that id, and the
     * cast lets the tests write the status field.
     */
    private fun ad(id: String) = backend.data.ads.first { it.path("id").asText() == id } as ObjectNode

    @Before
    fun start() {
        RunningApp.start()
        backend.data.signedIn = true
    }

    @After
    fun restoreStatuses() {
        // The backend is shared across tests, so these ads get back the statuses that other tests
        // expect.
        ad("6100000011").put("status", "active")
        ad("6100000012").put("status", "archive")
    }

    /** Opens the screen the link starts and waits for its success or its error message. */
    private fun open(start: (Activity) -> Unit): Activity {
        val screen = RunningApp.openStarted(start)
        // Both messages stand in the layout; the answer hides one of them.
        idleUntil { screen.findViewById<View>(R.id.messageSuccessContainer)?.isShown != screen.findViewById<View>(R.id.messageErrorContainer)?.isShown }
        return screen
    }

    @Test
    fun confirmLinkPutsTheUnconfirmedAdLive() {
        // The ad is made unconfirmed first, so confirming it has an effect that can be checked in
        // the backend.
        ad("6100000011").put("status", "unconfirmed")
        val screen = open { ConfirmAdActivity.startActivity(it, "6100000011", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
        assertEquals("The ad was confirmed.", text(screen, R.id.messageSuccessText))
        assertFalse(screen.findViewById<View>(R.id.errorLayout).isShown)
        // The backend now holds the ad as active, which shows that the confirm request reached it.
        assertEquals("active", ad("6100000011").path("status").asText())
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun confirmLinkOfAnAdAlreadyLiveShowsTheError() {
        // Ad 6100000005 is live, so the confirm request fails and the error message shows.
        val screen = open { ConfirmAdActivity.startActivity(it, "6100000005", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageErrorContainer).isShown)
        assertEquals("The ad could not be confirmed. Please try again.", text(screen, R.id.postad_error_text))
        assertFalse(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
    }

    @Test
    fun reactivateLinkBringsBackTheArchivedAd() {
        // Ad 6100000012 is archived here, which the @After step restores after this test makes it
        // active.
        val screen = open { ReactivateAdActivity.startActivity(it, "6100000012", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
        assertEquals("The ad was activated.", text(screen, R.id.messageSuccessText))
        assertFalse(screen.findViewById<View>(R.id.messageErrorContainer).isShown)
        assertFalse(screen.findViewById<View>(R.id.errorLayout).isShown)
        assertEquals("active", ad("6100000012").path("status").asText())
    }

    /** The details the refresh link opens come back from the screen's saved state when the system recreates it. */
    @Test
    fun refreshLinkOpensTheAdsDetailsWhichARecreatedScreenShowsAgain() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The details screen is started from a plain launcher activity, and its intent is taken
        // from there so that it is built with exactly that intent.
        MyAdDetailsActivity.startMyAdDetailsActivityWithAction(launcher, "6100000011", DeepLinkingType.AD_REFRESH)
        val screen = Robolectric.buildActivity(MyAdDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        val path = { screen.get().findViewById<TextView>(R.id.categories_path)?.text?.toString() }
        // The category path "Parts" shows that the details of ad 6100000011 have been loaded.
        idleUntil { path() == "Parts" }

        // Recreating the screen runs the save and restore of its state, and the path must be back
        // once the looper is idle.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Parts", path())
        // Takes the screen through its last lifecycle steps so it does not outlive the test.
        screen.pause().stop().destroy()
    }

    /** The loading circle goes once the ad's details are in. */
    @Test
    fun refreshLinkShowsTheAdsDetailsWithoutTheLoadingCircle() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyAdDetailsActivity.startMyAdDetailsActivityWithAction(launcher, "6100000011", DeepLinkingType.AD_REFRESH)
        val screen = Robolectric.buildActivity(MyAdDetailsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.categories_path)?.text?.toString() == "Parts" }

        assertFalse(screen.findViewById<View>(R.id.loadIndicator).isShown)
    }

    /** An ad that is not ended cannot be reactivated: only the reactivation's error shows. */
    @Test
    fun reactivateLinkOfAnAdAlreadyLiveShowsOnlyTheError() {
        val screen = open { ReactivateAdActivity.startActivity(it, "6100000005", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageErrorContainer).isShown)
        assertEquals("The ad could not be activated. Please try again.", text(screen, R.id.postad_error_text))
        assertFalse(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
        // The failed reactivation leaves the live ad's status unchanged in the backend.
        assertEquals("active", ad("6100000005").path("status").asText())
    }
}
