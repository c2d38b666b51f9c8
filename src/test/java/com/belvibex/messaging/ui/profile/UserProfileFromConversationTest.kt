/*
 * Drives the running app from a conversation screen to the seller's profile, and from there to the
 * dial and stock intents. RunningApp.start() brings up the app before each test. Every
 * ActivityController the test builds is added to screens, so stop can tear them down and then
 * drain the main looper. Robolectric only records the intents a screen starts. The test reads each
 * one from the screen's shadow and builds the next activity from it, so each intent is checked
 * before the next screen exists.
 */
package com.belvibex.messaging.ui.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.conversation.ConversationActivity
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A buyer opens the seller's profile from a conversation: both screens injected by the app's graph; the
 * profile names the seller, Call dials their first number and the stock opens the dealer page through the host's
 * BusinessSiteExitPoint.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UserProfileFromConversationTest {

    /**
     * Holds the controllers in creation order, and stop tears them down in that same order,
     * conversation first.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        RunningApp.start()
    }

    @After
    fun stop() {
        // Pausing, stopping and destroying each screen lets its lifecycle observers run before the
        // looper is drained.
        screens.forEach { it.pause().stop().destroy() }
        // Leaves no pending Compose frame for the next test in this JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theSellersNameInAConversationOpensTheirProfileWhoseCallDialsThemAndStockOpensTheDealerPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Conversation c-1 is opened with no ad id. The controller is recorded right after setup,
        // so stop still cleans it up if a later assertion fails.
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.getIntent(app, "c-1", null))
            .setup().also { screens += it }.get()
        val toolbar = conversation.findViewById<Toolbar>(R.id.toolbar)
        // The title comes from the backend's conversation data, so the test polls the looper until
        // it arrives instead of asserting straight after setup.
        idleUntil { toolbar.title == "Auto Centrum" }

        toolbar.performClick()
        // nextStartedActivity returns the oldest recorded intent and removes it, so each intent
        // can be read only once.
        val opened = shadowOf(conversation).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, opened.component?.className)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, opened).setup().also { screens += it }.get()
        // Waiting for stockBtn to be shown means the profile's data has reached the views, not
        // just that the layout is inflated.
        idleUntil { profile.findViewById<View>(R.id.stockBtn)?.isShown == true }
        assertEquals("Auto Centrum", profile.findViewById<TextView>(R.id.sellerName).text.toString())

        profile.findViewById<View>(R.id.callBtn).performClick()
        val call = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The schemeSpecificPart of a tel: Uri is the number without the scheme, with its spacing
        // kept.
        assertEquals("+48 600 100 200", call.data?.schemeSpecificPart)

        profile.findViewById<View>(R.id.stockBtn).performClick()
        val stock = shadowOf(profile).nextStartedActivity
        assertEquals(DealerPageActivity::class.java.name, stock.component?.className)
        // The default of 0 is returned when the extra is missing, so a missing extra fails the
        // assertion instead of passing.
        assertEquals(2001, stock.getIntExtra(DealerPageActivity.ARGS_USER_ID, 0))
    }
}
