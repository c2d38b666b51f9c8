package com.belvibex.verticals.base.activities

import android.app.Activity
import android.view.View
import backend.idleUntil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Confirming (J125) and reactivating (J126) one of the user's ads from an e-mail link, as the link's redirection opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdLinksTest {

    private val backend get() = RunningApp.backend
    private fun ad(id: String) = backend.data.ads.first { it.path("id").asText() == id } as ObjectNode

    @Before
    fun start() {
        RunningApp.start()
        backend.data.signedIn = true
    }

    @After
    fun restoreStatuses() {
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
        ad("6100000011").put("status", "unconfirmed")
        val screen = open { ConfirmAdActivity.startActivity(it, "6100000011", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
        assertEquals("active", ad("6100000011").path("status").asText())
    }

    @Test
    fun confirmLinkOfAnAdAlreadyLiveShowsTheError() {
        val screen = open { ConfirmAdActivity.startActivity(it, "6100000005", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageErrorContainer).isShown)
        assertFalse(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
    }

    @Test
    fun reactivateLinkBringsBackTheArchivedAd() {
        val screen = open { ReactivateAdActivity.startActivity(it, "6100000012", "mail") }

        assertTrue(screen.findViewById<View>(R.id.messageSuccessContainer).isShown)
        assertEquals("active", ad("6100000012").path("status").asText())
    }
}
