package com.belvibex.verticals.base.activities

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import com.auth.handler.OpenSignInHandler
import com.auth.handler.OpenSignOutHandler
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.HciamEntryPoint
import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPoint
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPointArgs
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.favourites.viewmodel.store.ObservedAdsStore
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase
import com.common.featureflag.providers.LaquesisProvider
import com.google.android.material.navigation.NavigationView
import com.norravia.authentication.OlxAuth
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.otomoto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = NavigationViewActivityTest.DrawerApp::class)
class NavigationViewActivityTest {

    /** The drawer frame alone, without the home page that HomepageActivity adds to it. */
    class DrawerActivity : NavigationViewActivity()

    /** Injects the drawer's collaborators the way the app graph would. */
    class DrawerApp : Application(), HasAndroidInjector {
        var viewer: Viewer? = null
        val openedInboxes = mutableListOf<InboxEntryPointArgs>()

        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as? NavigationViewActivity)?.let { activity ->
                activity.session = Session(object : Session.SessionStorage {
                    override suspend fun delete(user: User) = Unit
                    override suspend fun fetch(): User? = null
                    override suspend fun save(user: User) = Unit
                })
                activity.authManager = object : AuthManager {
                    override fun init(callback: AuthManagerCallback<Viewer?>?) = Unit
                    override fun login(context: Context, callback: AuthManagerCallback<Viewer?>) = Unit
                    override fun refresh(callback: AuthManagerCallback<Viewer?>) = Unit
                    override fun logout(context: Context, callback: AuthManagerCallback<Unit>) = Unit
                    override fun clearSession() = Unit
                    override fun getViewer(): Viewer? = viewer
                    override fun fetchViewer(callback: AuthManagerCallback<Viewer?>) = Unit
                }
                // The sign-in SDK holds credentials while the test's user is signed in.
                activity.isUserLoggedUseCase = IsUserLoggedUseCase(java.lang.reflect.Proxy.newProxyInstance(
                    OlxAuth::class.java.classLoader, arrayOf(OlxAuth::class.java)
                ) { _, method, _ -> if (method.name == "hasValidCredentials") viewer != null else throw UnsupportedOperationException(method.name) } as OlxAuth)
                activity.inboxEntryPoint = object : InboxEntryPoint {
                    override fun start(args: InboxEntryPointArgs) { openedInboxes.add(args) }
                }
                activity.openSignOutHandler = OpenSignOutHandler(HciamEntryPoint())
                activity.openSignInHandler = OpenSignInHandler(HciamEntryPoint())
                activity.rxBus = RxBus()
                // No experiment variant is set, so posting goes to the native screen.
                activity.shouldDisplayPostingWebViewUseCase = ShouldDisplayPostingWebViewUseCase(LaquesisProvider(this))
            }
        }
    }

    /** The provider started Laquesis for the posting experiment; the next test starts its own. */
    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    @Test
    fun signedInUserOpensTheInboxFromTheDrawer() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<DrawerApp>()
        app.viewer = Viewer("42", "u-42", "a@b.c", "Ann", Viewer.BusinessStatus.PRIVATE, 0)
        val activity = Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu

        assertTrue(menu.findItem(R.id.nav_messages).isVisible)
        menu.performIdentifierAction(R.id.nav_messages, 0)
        assertEquals(listOf<Context>(activity), app.openedInboxes.map { it.context })

        app.viewer = null
        activity.updateNavigationDrawerItems()
        assertFalse(menu.findItem(R.id.nav_messages).isVisible)
        assertFalse(menu.findItem(R.id.nav_logout).isVisible)
        assertFalse(menu.findItem(R.id.nav_account).isVisible)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_header_sign_in).visibility)
    }

    @Test
    fun drawerOpensPostAdFavouritesAndTheAccount() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<DrawerApp>()
        app.viewer = Viewer("42", "u-42", "a@b.c", "Ann", Viewer.BusinessStatus.PRIVATE, 0)
        val activity = Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        val opened = { id: Int ->
            menu.performIdentifierAction(id, 0)
            shadowOf(activity).nextStartedActivity.component?.className
        }

        assertEquals(CarsPostAdActivity::class.java.name, opened(R.id.nav_post_ad))
        assertEquals(FavouritesActivity::class.java.name, opened(R.id.nav_favourites))
        assertEquals(AccountActivity::class.java.name, opened(R.id.nav_account))

        // Observing ads updates the favourites count through the bus.
        ObservedAdsStore.getInstance(activity).setObservedAds(listOf("1", "2"), activity.rxBus, activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Favourites (2)", menu.findItem(R.id.nav_favourites).title.toString())
    }
}
