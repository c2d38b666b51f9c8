/*
 * Runs the real app start from the splash to HomepageActivity and checks the drawer of the home
 * screen. Its items start the post-ad and favourites screens. A stored session, or a sign-in from
 * the header through HciamActivity, shows the signed-in items. Push tokens reach the backend
 * before and after a sign-in, and a chat push is posted only for the signed-in user. A
 * lost-connection broadcast is shown only while the screen is resumed. Each test starts the app
 * with RunningApp.start, sets up any sign-in by staging credentials on OlxAuthProvider, and
 * reaches home through openHome.
 */
package com.daltatix.legacy

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.idleUntil
import com.belvibex.auth.HciamActivity
import com.belvibex.messaging.ui.inbox.InboxActivity
import com.belvibex.verticals.cars.firebase.service.FcmService
import com.google.firebase.messaging.RemoteMessage
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.google.android.material.navigation.NavigationView
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.wiring.OlxAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** The drawer of the home screen the app start ends on, in the running app, and its signed-in items for a stored session or a new sign-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomepageDrawerTest {

    /** The home screen the splash opens. */
    private fun openHome(): ActivityController<HomepageActivity> {
        // The splash decides where the app goes, and Robolectric only records that start, so it is
        // read here rather than followed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: android.content.Intent? = null
        // nextStartedActivity takes the start away when read, so it is kept in home the first time
        // it is not null.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomepageActivity::class.java.name, home!!.component!!.className)
        // Built from the splash's own intent, so the home screen gets every extra the splash put
        // in it.
        return Robolectric.buildActivity(HomepageActivity::class.java, home).setup()
    }

    /**
     * True only when the messages item, the account item and the user header are all visible.
     */
    private fun HomepageActivity.showsSignedInItems(): Boolean {
        val menu = findViewById<NavigationView>(R.id.navigation_view).menu
        return menu.findItem(R.id.nav_messages).isVisible && menu.findItem(R.id.nav_account).isVisible &&
            findViewById<View>(R.id.nav_header_user).visibility == View.VISIBLE
    }

    @Test
    fun drawerOfTheStartedAppOpensPostAdAndFavourites() {
        RunningApp.start()
        val activity = openHome().get()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        // Each item's action must record a start of its own screen; reading the start takes it
        // away, so each item is checked alone.
        for ((item, screen) in listOf(R.id.nav_post_ad to CarsPostAdActivity::class.java, R.id.nav_favourites to FavouritesActivity::class.java)) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aSessionStoredBeforeTheSplashLoadsTheViewerAndShowsTheSignedInItems() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        RunningApp.backend.data.signedIn = true
        // The staged credentials are what the login below receives, so a session exists before
        // openHome runs the splash.
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        graph.olxAuth().login(graph.provideContext(), emptyMap(), object : OlxAuthCallback<OlxAuthCredentials> {
            override fun onSuccess(data: OlxAuthCredentials) = Unit
            // Throws, so a failed login stops the test at once.
            override fun onError(exception: OlxAuthException) = throw exception
        })

        val home = openHome()
        val activity = home.get()

        // The viewer is loaded after the splash and not right away, so the items are checked only
        // once it exists.
        idleUntil { graph.authManager().getViewer() != null }
        assertTrue(activity.showsSignedInItems())
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        menu.performIdentifierAction(R.id.nav_messages, 0)
        assertEquals(InboxActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The favourites the start loaded for the user are counted when the drawer shows again.
        idleUntil { graph.observedAdsManager().getCount() == 3 }
        home.pause().resume()
        assertEquals("Favourites (3)", menu.findItem(R.id.nav_favourites).title.toString())
    }

    /** A new push token goes to the backend, and again with a sign-in from the drawer. */
    @Test
    fun signingInFromTheDrawerHeaderShowsTheSignedInItemsAndSendsThePushToken() {
        RunningApp.start()
        RunningApp.backend.data.signedIn = true
        val home = openHome()
        val activity = home.get()
        // No one has signed in yet, so the signed-in items start hidden.
        assertFalse(activity.showsSignedInItems())
        // A lambda, so each call counts the backend's token list as it stands then.
        val sent = { RunningApp.backend.data.pushTokens.count { it == "token-drawer" } }
        // This first send happens without a session; the sign-in below is expected to send the
        // same token again.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-drawer")
        idleUntil { sent() == 1 }
        assertEquals(1, sent())

        activity.findViewById<View>(R.id.nav_header_sign_in).performClick()
        // The header click only records a start of HciamActivity, which is built from this intent
        // below.
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(HciamActivity::class.java.name, signIn.component!!.className)
        // Staged before the sign-in activity is created, so its login receives these credentials.
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-2", "access-2", "refresh-2"))
        val hciam = Robolectric.buildActivity(HciamActivity::class.java, signIn).setup().get()
        // The sign-in screen finishes once its login is done.
        idleUntil { hciam.isFinishing }
        // The drawer is checked after a pause and resume, as when the user comes back from the
        // sign-in screen.
        home.pause().resume()

        assertTrue(activity.showsSignedInItems())
        // The same token sent again after the sign-in makes the count 2.
        idleUntil { sent() == 2 }
        assertEquals(2, sent())
    }

    /** A chat push is shown after a sign-in from the drawer when it is for the signed-in user, and dropped for another. */
    @Test
    fun aChatPushIsShownOnlyForTheUserSignedInFromTheDrawer() {
        val app = RunningApp.start()
        RunningApp.backend.data.signedIn = true
        val home = openHome()
        home.get().findViewById<View>(R.id.nav_header_sign_in).performClick()
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-3", "access-3", "refresh-3"))
        val hciam = Robolectric.buildActivity(HciamActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        idleUntil { hciam.isFinishing }
        home.pause().resume()
        // The pushes are sent only once the session has a current user, so they are checked
        // against that user.
        idleUntil { (app as CarsApplication).appComponent.session.getCurrentUser() != null }

        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // m-other carries user 2002 and m-own the backend's own userId, and their titles tell the
        // two apart in the posted list.
        for ((id, user) in listOf("m-other" to "2002", "m-own" to RunningApp.backend.data.userId.toString())) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id)
                .setData(mapOf("actionKey" to "chat_new_message", "user_id" to user, "conversation_id" to "c-1", "title" to "Message $id")).build())
        }

        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // Exactly one notification is expected, the one for the own user.
        assertEquals(listOf("Message m-own"), posted.map { shadowOf(it).contentTitle })
    }

    /**
     * The connectivity broadcast's lost connection is told on the home screen in front, whose receiver is
     * registered while it is in front (Android delivers this broadcast to no receiver of the manifest).
     */
    @Suppress("DEPRECATION")
    @Test
    fun aLostConnectionIsToldOnTheHomeScreenInFront() {
        val app = RunningApp.start()
        val home = openHome()
        val activity = home.get()
        // No active network, which matches the broadcast's noConnectivity extra.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val lost = Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true)
        // Leaf TextView texts of the tree; a group adds only what its children hold.
        fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? TextView)?.text?.toString())
        fun told() = activity.window.decorView.texts().contains(activity.getString(R.string.error_no_internet))

        // While paused the screen's receiver is not registered, so the first broadcast must not
        // show the message.
        home.pause()
        app.sendBroadcast(lost)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(told())

        // After resume the same broadcast reaches the receiver, and the message appears on the
        // screen.
        home.resume()
        app.sendBroadcast(lost)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(told())
    }
}
