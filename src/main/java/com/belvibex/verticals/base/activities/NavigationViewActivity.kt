package com.belvibex.verticals.base.activities

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.auth.handler.OpenSignInHandler
import com.auth.handler.OpenSignOutHandler
import com.auth.presentation.AuthNavController
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.legacy.SessionUserMapper
import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.account.Session
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPoint
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPointArgs
import com.belvibex.verticals.base.core.NetworkStateReceiver
import com.belvibex.verticals.base.core.NetworkStateReceiverListener
import com.belvibex.verticals.base.helpers.ProfilePhotoHelper
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent
import com.belvibex.verticals.base.rx.events.ProfilePhotoAvailableEvent
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.RedirectDataWrapper
import com.belvibex.verticals.cars.deeplinks.viewmodel.viewmodels.DeepLinkingViewModel
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.quotes.presentation.search.QuoteSearchActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.belviria.domain.experiment.PostingWebViewExperimentURLBuilder
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.launch
import pl.otomoto.R
import rx.Subscription
import rx.functions.Action1
import javax.inject.Inject

/**
 * The main screen's frame: a toolbar, the content, and the side drawer (home, post an ad, messages,
 * favourites with their count, my account, log out; its header shows the user's photo and name, or
 * the way to sign in). The drawer shows the signed-in user's items only while a user is signed in.
 * While in front it hears of a lost connection from [NetworkStateReceiver] and says so. A link the
 * app was opened with (handed on by the splash) opens the screen the link points at.
 */
open class NavigationViewActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    NetworkStateReceiverListener {

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var inboxEntryPoint: InboxEntryPoint

    @Inject
    lateinit var openSignOutHandler: OpenSignOutHandler

    @Inject
    lateinit var isUserLoggedUseCase: IsUserLoggedUseCase

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var shouldDisplayPostingWebViewUseCase: ShouldDisplayPostingWebViewUseCase

    @Inject
    internal lateinit var postingWebViewExperimentURLBuilder: PostingWebViewExperimentURLBuilder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var httpConfig: HttpConfig

    @Inject
    lateinit var getFavouriteAdsCounterUseCase: GetFavouriteAdsCounterUseCase

    private val networkStateReceiver = NetworkStateReceiver()

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var headerPhoto: ImageView
    private var subscriptions: List<Subscription> = emptyList()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.setCheckedItem(R.id.nav_home)
        val header = navigationView.getHeaderView(0)
        headerPhoto = header.findViewById(R.id.nav_header_photo)
        header.findViewById<View>(R.id.nav_header_user).setOnClickListener(NavigationClickListener(this, 0))
        header.findViewById<View>(R.id.nav_header_sign_in).setOnClickListener(NavigationClickListener(this, 1))
        subscriptions = listOf(
            rxBus.registerAndRunOnUiThread(ProfilePhotoAvailableEvent::class.java, NavigationEventAction(this, 0) as Action1<ProfilePhotoAvailableEvent>),
            rxBus.registerAndRunOnUiThread(FavouritesCountUpdateEvent::class.java, NavigationEventAction(this, 1) as Action1<FavouritesCountUpdateEvent>)
        )
        // The photo kept from an earlier run, if any, arrives through the bus.
        ProfilePhotoHelper.getInstance().getProfilePhotoFromFile(this, rxBus)
        if (savedInstanceState == null) followDeepLink(intent)
    }

    /**
     * The link is translated by the backend and its redirection opens the screen; an ad link comes
     * back to the home as the ad's address (and hash), which opens the ad.
     */
    private fun followDeepLink(intent: Intent) {
        val data = RedirectDataWrapper(DeepLinkingActivity.getAdHash(intent), DeepLinkingActivity.getUserIdentification(intent))
        DeepLinkingActivity.getDeepLinkUrlFromIntent(intent).takeIf { it.isNotEmpty() }?.let { url ->
            ViewModelProvider(this, viewModelFactory)[DeepLinkingViewModel::class.java].getDeepLinkingRedirection(url)
                .observe(this) { it.deepLinkingRedirection.redirect(this, httpConfig, data) }
        }
        AdRedirection.getDeepLinkAdUrl(intent).takeIf { it.isNotEmpty() }?.let {
            SingleAdActivity.startSingleAdActivity(this, it, false, data.id)
        }
    }

    override fun onResume() {
        super.onResume()
        NetworkStateReceiver.addListener(this)
        @Suppress("DEPRECATION")
        registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        updateNavigationDrawerItems()
        if (isUserLoggedUseCase()) {
            // The signed-in user is read again; a session the auth service no longer knows ends.
            authManager.fetchViewer(object : AuthManagerCallback<Viewer?> {
                override fun onSuccess(data: Viewer?) {
                    // The session keeps the known user for the parts that read it (chat pushes, messages, tracking).
                    SessionUserMapper().map(data)?.let { lifecycleScope.launch { session.start(it) } }
                    runOnUiThread { NavigationViewActivityHciamOnSuccess(this@NavigationViewActivity)() }
                }

                override fun onError(exception: AuthManagerException) {
                    lifecycleScope.launch { NavigationViewActivityHciamOnError(this@NavigationViewActivity)() }
                }
            })
        }
    }

    override fun onPause() {
        NetworkStateReceiver.removeListener(this)
        unregisterReceiver(networkStateReceiver)
        super.onPause()
    }

    override fun networkUnavailable() {
        CarsSnackBar.show(this, R.string.error_no_internet)
    }

    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
        super.onDestroy()
    }

    /** Shows the items of a signed-in user only while one is signed in, and the user in the header. */
    fun updateNavigationDrawerItems() {
        val viewer = authManager.getViewer()
        val loggedIn = isUserLoggedUseCase()
        navigationView.menu.findItem(R.id.nav_messages).isVisible = loggedIn
        navigationView.menu.findItem(R.id.nav_account).isVisible = loggedIn
        navigationView.menu.findItem(R.id.nav_logout).isVisible = loggedIn
        val header = navigationView.getHeaderView(0)
        header.findViewById<View>(R.id.nav_header_user).visibility = if (loggedIn) View.VISIBLE else View.GONE
        header.findViewById<View>(R.id.nav_header_sign_in).visibility = if (loggedIn) View.GONE else View.VISIBLE
        header.findViewById<TextView>(R.id.nav_header_name).text = viewer?.displayName?.ifEmpty { viewer.email }
        updateFavouritesCount()
    }

    private fun updateFavouritesCount() {
        val count = getFavouriteAdsCounterUseCase()
        navigationView.menu.findItem(R.id.nav_favourites).title =
            if (count > 0) getString(R.string.navigation_item_count, getString(R.string.menu_favourites), count)
            else getString(R.string.menu_favourites)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_post_ad -> openPostAd()
            R.id.nav_messages -> inboxEntryPoint.start(InboxEntryPointArgs(this))
            R.id.nav_favourites -> FavouritesActivity.startForResult(this, false)
            R.id.nav_quotes -> startActivity(Intent(this, QuoteSearchActivity::class.java))
            R.id.nav_account -> AccountActivity.startActivity(this)
            R.id.nav_logout -> openSignOutHandler(this)
        }
        return item.itemId == R.id.nav_home
    }

    /** The site's posting form in a web view while the experiment says so and its address is known, else the posting screen. */
    private fun openPostAd() {
        val webUrl = if (shouldDisplayPostingWebViewUseCase()) postingWebViewExperimentURLBuilder.getURLForNewAd() else null
        if (webUrl != null) {
            MotorsWebViewActivity.start(this, webUrl, intercept = true)
        } else {
            CarsPostAdActivity.start(this, null, SOURCE_DRAWER)
        }
    }

    /**
     * List screens hide their action items while the drawer covers them.
     */
    fun getActionItemsInvisible(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val SOURCE_DRAWER = "drawer"

        /** The header's user row opens the account. */
        @JvmStatic
        fun onPrimaryViewClicked(activity: NavigationViewActivity, view: View) {
            AccountActivity.startActivity(activity)
        }

        /** The header's sign-in row opens the sign-in flow. */
        @JvmStatic
        fun onSecondaryViewClicked(activity: NavigationViewActivity, view: View) {
            activity.openSignInHandler(activity, AuthNavController.Paths.LISTING)
        }

        @JvmStatic
        fun onProfilePhotoAvailable(activity: NavigationViewActivity, event: ProfilePhotoAvailableEvent) {
            activity.headerPhoto.setImageBitmap(event.photo)
            activity.headerPhoto.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onFavouritesCountUpdate(activity: NavigationViewActivity, event: FavouritesCountUpdateEvent) {
            activity.updateFavouritesCount()
        }
    }
}
