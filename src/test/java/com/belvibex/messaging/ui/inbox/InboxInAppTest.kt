package com.belvibex.messaging.ui.inbox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import backend.composeNodes
import backend.savePng
import backend.showing
import backend.tap
import backend.texts
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.google.android.material.navigation.NavigationView
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.wiring.OlxAuthProvider
import java.time.Duration
import kotlinx.coroutines.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/**
 * The inbox of the running app, opened from the home screen's drawer by a signed-in user: a row's ad opens the ad,
 * and each filter chip opens its screen or sheet whose choice narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InboxInAppTest {

    private val screens = mutableListOf<ActivityController<out Activity>>()
    private lateinit var inbox: InboxFragment

    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Leaves no pending Compose frame for the next test in this JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun openInbox() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-inbox", "access-inbox", "refresh-inbox"))
        graph.olxAuth().login(graph.provideContext(), emptyMap(), object : OlxAuthCallback<OlxAuthCredentials> {
            override fun onSuccess(data: OlxAuthCredentials) = Unit
            override fun onError(exception: OlxAuthException) = throw exception
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { screens += it }.get()
        var homeIntent: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { homeIntent = it } != null }
        val home = Robolectric.buildActivity(HomepageActivity::class.java, homeIntent).setup().also { screens += it }.get()
        val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu
        idleUntil { menu.findItem(R.id.nav_messages).isVisible }

        menu.performIdentifierAction(R.id.nav_messages, 0)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(InboxActivity::class.java, opened).setup().also { screens += it }.get()
        inbox = activity.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().single()
        // The newest chats fill the screen; the one about the Ford is among them.
        idleUntil { FORD in texts() }
        assertTrue(texts().toString(), FORD in texts())
    }

    /** Lets frames run (the looper's clock moves) until [done] or ten seconds pass; Robolectric never draws, so the screen is laid out here. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (::inbox.isInitialized) ((inbox.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            Thread.sleep(10)
        }
    }

    private fun nodes() = composeNodes(inbox.requireView() as ViewGroup)

    private fun texts() = nodes().texts()

    private fun tap(text: String) = nodes().showing(text).first().tap()

    /** The screen the inbox opens next (its effects are handled as frames run). */
    private fun startedNext(): Intent {
        val activity = shadowOf(inbox.requireActivity())
        idleUntil { activity.peekNextStartedActivity() != null }
        return activity.nextStartedActivity
    }

    /**
     * A new user's inbox opens with the tour's popover, which polls its place on screen in an endless frame loop that
     * never lets the looper idle here; as in Compose's own tests, an endless animation ends at once.
     */
    @OptIn(InternalComposeUiApi::class)
    private fun withoutEndlessFrames(test: () -> Unit) = WindowRecomposerPolicy.withFactory({
        it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        })
    }) { test() }

    @Test
    fun aRowsAdTitleOpensTheAdAndTheRowItsChat() = withoutEndlessFrames {
        openInbox()

        tap(FORD)
        val ad = startedNext()
        assertEquals(SingleAdActivity::class.java.name, ad.component?.className)
        val page = Robolectric.buildActivity(SingleAdActivity::class.java, ad).setup().also { screens += it }.get()
        val title = { page.findViewById<TextView>(R.id.ad_title)?.text?.toString().orEmpty() }
        idleUntil { title().isNotEmpty() }
        assertEquals(FORD, title())

        // The row around the ad's title.
        nodes().showing(FORD).first().parent!!.tap()
        val chat = startedNext()
        assertEquals("com.belvibex.messaging.ui.conversation.ConversationActivity", chat.component?.className)
        assertEquals("c-2", chat.getStringExtra("conversation_id"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachFilterChipOpensItsChoiceAndThePickNarrowsTheList() = withoutEndlessFrames {
        openInbox()
        // Each chip's label takes its width.
        assertTrue(listOf("Filters", "Category", "Contact reason").all { nodes().showing(it).first().size.width > 0 })
        savePng(inbox.requireActivity().window.decorView, "inbox")

        // All filters: a category, its count on the button, applied.
        tap("Filters")
        idleUntil { "Read status" in texts() && ADS.none { it in texts() } }
        tap("Selling")
        idleUntil { "Show 1 results" in texts() }
        tap("Show 1 results")
        idleUntil { FORD in texts() && BMW !in texts() }
        assertTrue(FORD in texts() && BMW !in texts())

        // The category chip (now named after the pick) opens the category sheet.
        tap("Selling")
        idleUntil { "Buying" in texts() }
        tap("Buying")
        idleUntil { BMW in texts() && FORD !in texts() }
        assertTrue(BMW in texts() && FORD !in texts())

        // The contact-reason sheet counts the buyer's chats for the picked reason: none asked for more information.
        tap("Contact reason")
        idleUntil { texts().any { it.startsWith("Show ") && it != "Show 0 results" } }
        tap("More information")
        idleUntil { "Show 0 results" in texts() }
        tap("Show 0 results")
        idleUntil { "No conversations match your filters" in texts() }
        assertTrue(ADS.none { it in texts() })
    }

    private companion object {
        const val BMW = "BMW 320d Touring"
        const val FORD = "Ford Focus 1.5 EcoBoost"
        val ADS = listOf(BMW, FORD)
    }
}
