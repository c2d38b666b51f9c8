package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.idleUntil
import backend.savePng
import com.belvibex.verticals.base.about.view.AboutActivity
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.fasterxml.jackson.databind.node.ObjectNode
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingApiMapper
import com.belvibex.verticals.cars.myaccount.ranking.repository.AdRankingRepositoryImpl
import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel
import com.belvibex.verticals.cars.payments.ui.PaymentsActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.belvibex.tracking.implementation.TrackingEventListener
import com.daltatix.legacy.HomepageActivity
import com.google.android.material.navigation.NavigationView
import com.norteza.DeveloperPanelActivity
import com.norteza.tracking.TrackingCollectorActivity
import com.belvibex.verticals.cars.stats.ad.view.AdStatsActivity
import com.google.android.material.tabs.TabLayout
import nexus.sections.DSCollapsibleSection
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import com.belvibex.verticals.cars.listing.paging.PagingFragment
import com.squareup.picasso.Picasso
import com.common.AppProvider
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit

/** The my-account hub, the lists of the user's ads by status and an ad's ranking, in the running app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyAccountScreensTest {

    private val backend get() = RunningApp.backend

    @Before
    fun start() {
        // The A/B client of an app started before in this JVM is not this app's, as in a new process.
        Laquesis.instance = null
        // The device is online (the hub loads its counters only then).
        val connectivity = RunningApp.start().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        backend.data.signedIn = true
    }

    @After
    fun signBackIn() {
        backend.data.signedIn = true
    }

    private fun ownAds(status: String) = backend.data.ads.count {
        it.path("seller_id").asInt() == backend.data.userId && it.path("status").asText("active") == status
    }

    /** The app's start (splash, then the home screen), and my account from the home screen's drawer. */
    private fun openHub(): AccountActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val homepage = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_account, 0)
        return Robolectric.buildActivity(AccountActivity::class.java, shadowOf(homepage).nextStartedActivity).setup().get()
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.title).text.toString()

    /** The hub's menu with a title on each row, no error block, and no row that has nothing to open. */
    @Test
    fun hubShowsItsRowsWithTitlesAndNoErrorBlock() {
        val hub = openHub()
        idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }

        assertEquals(View.GONE, hub.findViewById<View>(R.id.load_error).visibility)
        assertTrue(listOf(R.id.errorLayout, R.id.section_item_benefits_center_overview, R.id.section_item_my_reviews,
            R.id.section_item_active_ads).none { hub.findViewById<View>(it).isShown })
        val rows = hub.findViewById<DSCollapsibleSection>(R.id.collapsible_section_account).sectionContent
        assertEquals(listOf("Settings", "Help", "Contact us", "Terms of service", "Preferences", "About", "Invite a friend",
            "A/B tests", "Developer panel", "Tracking collector"), (0 until rows.childCount).map { title(rows.getChildAt(it)) })
        assertEquals("Log out", title(hub.findViewById(R.id.logout_item)))
    }

    /** The rows do what the hub's AccountViewModel does: help (tracked), terms, invite, the QA panels and logout. */
    @Test
    fun accountRowsOpenWhatTheAccountViewModelOpens() {
        val app = ApplicationProvider.getApplicationContext<CarsApplication>()
        val events = mutableListOf<String>()
        val listener = TrackingEventListener { name, _, _ -> events += name }
        app.appComponent.eventTracker().addListener(listener)
        val hub = openHub()
        idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        fun tap(id: Int): Intent {
            hub.findViewById<View>(id).findViewById<View>(R.id.container_section_item).performClick()
            return shadowOf(hub).nextStartedActivity
        }

        val help = tap(R.id.section_item_help)
        assertEquals(MotorsWebViewActivity::class.java.name, help.component!!.className)
        assertEquals("https://localhost/help", help.getStringExtra("url"))
        assertTrue("help" in events)
        assertEquals("https://localhost/terms", tap(R.id.section_item_terms).getStringExtra("url"))
        // The config has no settings link, so that row opens nothing.
        hub.findViewById<View>(R.id.section_item_settings).findViewById<View>(R.id.container_section_item).performClick()
        assertNull(shadowOf(hub).nextStartedActivity)
        val invite = tap(R.id.section_item_invite)
        assertEquals(Intent.ACTION_CHOOSER, invite.action)
        assertEquals(app.appComponent.provideHttpConfig().domain,
            invite.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(DeveloperPanelActivity::class.java.name, tap(R.id.section_item_dev_panel).component!!.className)
        assertEquals(TrackingCollectorActivity::class.java.name, tap(R.id.section_item_tracking).component!!.className)

        hub.findViewById<View>(R.id.logout_item).findViewById<View>(R.id.container_collapsible_section).performClick()
        var home: Intent? = null
        idleUntil { shadowOf(hub).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomepageActivity::class.java.name, home!!.component!!.className)
        assertTrue(hub.isFinishing)
        idleUntil { !backend.data.signedIn }
        assertFalse(backend.data.signedIn)
        app.appComponent.eventTracker().removeListener(listener)
    }

    @Test
    fun hubShowsTheCountsOfTheUsersAdsByStatus() {
        val activity = openHub()
        val menu = activity.findViewById<View>(R.id.myolx_menu_container)
        idleUntil { menu.visibility == View.VISIBLE }

        assertEquals(ownAds("active").toString(), activity.findViewById<TextView>(R.id.ads_counter_yours).text.toString())
        assertEquals(ownAds("archive").toString(), activity.findViewById<TextView>(R.id.ads_counter_yours_inactive).text.toString())
        // No waiting ads: the button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ads_waiting_btn).visibility)
    }

    @Test
    fun signedOutUserGetsTheRetryViewAndRetryingAfterSignInShowsTheMenu() {
        backend.data.signedIn = false
        val activity = openHub()
        val error = activity.findViewById<View>(R.id.load_error)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.myolx_menu_container).visibility)

        backend.data.signedIn = true
        activity.findViewById<View>(R.id.btn_load).performClick()
        idleUntil { activity.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun inactiveAdsButtonOpensTheArchiveList() {
        val activity = openHub()
        idleUntil { activity.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.ads_inactive_btn).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AccountAdsListActivity::class.java.name, opened.component?.className)
        assertEquals(MyAdsListResponse.Type.Archive, opened.getSerializableExtra(AccountAdsListActivity.ARG_TYPE))
        // The list is titled with its name.
        val list = Robolectric.buildActivity(AccountAdsListActivity::class.java, opened).setup().get()
        assertEquals("Inactive ads", list.getToolbar().title.toString())
    }

    /**
     * From the app's start, my active ad's cell tells its dates and its price apart from the currency, and a tap
     * on it opens its page, in the default cell and the v2 cell (CARS-52114).
     */
    @Test
    fun aTapOnMyAdOpensItsPage() {
        fun tapMyFirstAd(): String {
            val hub = openHub()
            idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
            hub.findViewById<View>(R.id.ads_active_btn).performClick()
            val ads = started(hub)
            val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
            idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
            val cell = list.findViewHolderForAdapterPosition(0)!!.itemView
            savePng(cell, "my_ad_cell_${cell.javaClass.simpleName}")
            assertTrue(cell.findViewById<TextView>(R.id.valid_from_to).text.matches(Regex("From \\d\\d\\.\\d\\d\\.\\d{4} To \\d\\d\\.\\d\\d\\.\\d{4}")))
            val price = cell.findViewById<ViewGroup>(R.id.price_view) ?: cell.findViewById(R.id.priceView)
            assertTrue(price.getChildAt(1).left > price.getChildAt(0).right)
            cell.performClick()
            val page = started(ads)
            idleUntil { page.findViewById<TextView>(R.id.ad_title)?.text?.toString() == title(cell) }
            return cell.javaClass.simpleName
        }
        assertEquals("LinearLayout", tapMyFirstAd())
        backend.data.abFlags.add("CARS-52114")
        try {
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { AppProvider.featureFlag.isOn("CARS-52114") }
            assertEquals("CardView", tapMyFirstAd())
        } finally {
            backend.data.abFlags.remove("CARS-52114")
            val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
            thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-52114", "android"))) }.join()
        }
    }

    /**
     * From the app's start, each of my live ads shows one more-actions control with an image, and a
     * tap where it shows opens its menu, not the ad's page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aTapOnMyAdsMoreActionsOpensItsMenu() {
        val hub = openHub()
        idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        hub.findViewById<View>(R.id.ads_active_btn).performClick()
        val ads = started(hub)
        val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val cells = (0 until ownAds("active")).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // One ⋮ in each cell that the user sees: shown, with a size and an image.
        for (cell in cells) {
            assertEquals(1, listOf(R.id.more_actions, R.id.more_actions_land).map { cell.findViewById<ImageView>(it) }
                .count { it.isShown && it.width > 0 && it.height > 0 && it.drawable != null })
        }

        // A tap where the ⋮ shows, as a finger gives it (performClick would reach it even at 0×0).
        val dots = cells[0].findViewById<View>(R.id.more_actions)
        val at = IntArray(2).also { dots.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            ads.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + dots.width / 2f, at[1] + dots.height / 2f, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNull(shadowOf(ads).nextStartedActivity)
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.adapter
        assertEquals(listOf("Edit", "End", "Duplicate"), (0 until menu.count).map { (menu.getItem(it) as MenuItem).title.toString() })
    }

    /** From the app's start, my live car's suggested price range leaves out a car of its category priced in EUR. */
    @Test
    fun mySuggestedPriceRangeIsTakenFromAdsInMyAdsCurrency() {
        val euro = backend.data.ad("6100000002")!!.deepCopy<ObjectNode>().put("id", "6100000099").put("currency", "EUR")
        (euro.path("params") as ObjectNode).put("price", "9400")
        backend.data.ads.add(euro)
        try {
            val hub = openHub()
            idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
            hub.findViewById<View>(R.id.ads_active_btn).performClick()
            val list = started(hub).findViewById<RecyclerView>(R.id.recyclerView)
            // 6100000005 is the second of my live ads (newest first); the other cars of its category in PLN cost 52000 to 289000.
            idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
            val range = { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ad_price_range)?.findViewById<TextView>(R.id.label_tv) }
            idleUntil { list.scrollToPosition(1); range()?.text?.isNotEmpty() == true }
            assertEquals("Suggested price: 52000 – 289000", range()!!.text.toString())
        } finally {
            backend.data.ads.remove(euro)
        }
    }

    /**
     * From the app's start, no frame of Active ads shows "You have no ads here." while its ads are
     * on their way (the list's diff runs off the main thread); Inactive ads, gone since the hub counted them, shows it.
     */
    @Test
    fun myAdsListShowsItsEmptyTextOnlyWithoutAds() {
        val hub = openHub()
        idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        /** The list a hub button opens, and for each of its frames from before its ads load, whether the empty text showed. */
        fun open(button: Int): Pair<AccountAdsListActivity, List<Boolean>> {
            val frames = mutableListOf<Boolean>()
            hub.findViewById<View>(button).performClick()
            val screen = Robolectric.buildActivity(AccountAdsListActivity::class.java, shadowOf(hub).nextStartedActivity)
            screen.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    v.viewTreeObserver.addOnPreDrawListener { frames += v.findViewById<View>(R.id.emptyViewContainer).isShown; true }
                }
            }, false)
            return screen.setup().get() to frames
        }
        val (active, activeFrames) = open(R.id.ads_active_btn)
        val list = active.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(ownAds("active") >= 2 && list.adapter!!.itemCount >= 2)
        assertEquals("frames of ${activeFrames.size} with the empty text", 0, activeFrames.count { it })

        val archived = backend.data.ads.filter { it.path("seller_id").asInt() == backend.data.userId && it.path("status").asText() == "archive" }
        backend.data.ads.removeAll(archived)
        try {
            val (inactive, inactiveFrames) = open(R.id.ads_inactive_btn)
            idleUntil { inactiveFrames.lastOrNull() == true }
            assertEquals(0, inactive.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            assertTrue(inactive.findViewById<TextView>(R.id.message).isShown)
            assertEquals(inactive.getString(R.string.my_ads_empty), inactive.findViewById<TextView>(R.id.message).text.toString())
        } finally {
            backend.data.ads.addAll(archived)
        }
    }

    /** From the app's start, Active ads left before its rows are committed (the diff runs off the main thread) closes without a crash. */
    @Test
    fun activeAdsLeftBeforeTheirRowsAreShownCloseWithoutACrash() {
        val hub = openHub()
        idleUntil { hub.findViewById<View>(R.id.myolx_menu_container).visibility == View.VISIBLE }
        hub.findViewById<View>(R.id.ads_active_btn).performClick()
        // Both threads of the lists' diff executor wait until the screen is gone.
        val diffs = AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }).build().backgroundThreadExecutor
        val left = CountDownLatch(1)
        val threadsFree = CyclicBarrier(2)
        val met = CountDownLatch(2)
        repeat(2) { diffs.execute { left.await() } }
        try {
            val screen = Robolectric.buildActivity(AccountAdsListActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
            val fragment = screen.get().supportFragmentManager.fragments.filterIsInstance<PagingFragment>().single()
            idleUntil { fragment.totalItems > 0 }
            assertEquals(ownAds("active"), fragment.totalItems)
            screen.pause().stop().destroy()
        } finally {
            left.countDown()
        }
        // Both threads meet only once the diff has ended and posted its list to the main thread.
        repeat(2) { diffs.execute { threadsFree.await(); met.countDown() } }
        assertTrue(met.await(10, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openList(type: MyAdsListResponse.Type): AccountAdsListActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountAdsListActivity::class.java).putExtra(AccountAdsListActivity.ARG_TYPE, type)
        return Robolectric.buildActivity(AccountAdsListActivity::class.java, intent).setup().get()
    }

    @Test
    fun activeListShowsTheUsersActiveAds() {
        // Picasso's provider (which gives Picasso.get() its context) is not in the test manifest.
        Picasso.setSingletonInstance(Picasso.Builder(RunningApp.start()).build())
        val list = openList(MyAdsListResponse.Type.Active).findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) >= ownAds("active") }

        assertEquals(ownAds("active"), list.adapter!!.itemCount)
    }

    @Test
    fun draftListWithoutAdsShowsTheEmptyView() {
        val activity = openList(MyAdsListResponse.Type.Draft)
        val empty = activity.findViewById<ViewGroup>(R.id.emptyViewContainer)
        idleUntil { empty.visibility == View.VISIBLE }

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(1, empty.childCount)
    }

    /** The ranking of one of the user's ads by date and by price, as the account allows both. */
    @Test
    fun rankingOfTheUsersAdByDateAndByPrice() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        graph.loggedInUserManager().apply { setHasRanking(true); setHasRankingByPrice(true) }
        val viewModel = AdRankingViewModel(graph.provideCarsTracker(),
            AdRankingRepositoryImpl(graph.carsRx2Services(), RankingApiMapper()), graph.loggedInUserManager())

        viewModel.getRankingsForAd("6100000005")
        idleUntil { viewModel.rankingLiveData.value?.status == Status.Success }

        val rankings = viewModel.rankingLiveData.value!!.data!!
        assertEquals(listOf(Sort.RECENT, Sort.PRICE), rankings.map { it.sort })
        assertTrue(rankings.all { it.rankings!!.single().ranking >= 1 })
    }

    /** In the app, an active ad's statistics screen shows the ad's ranking card, by date and by price. */
    @Test
    fun activeAdsStatisticsShowItsRankingCard() {
        (RunningApp.start() as CarsApplication).appComponent.loggedInUserManager().apply { setHasRanking(true); setHasRankingByPrice(true) }

        val screen = RunningApp.openStarted { AdStatsActivity.start(it, "6100000005", true, "My car") }

        val position = Regex("[1-9]\\d*/\\d+")
        idleUntil { screen.findViewById<TextView>(R.id.rankingPriceValue)?.text?.matches(position) == true }
        assertTrue(screen.findViewById<TextView>(R.id.rankingRecentValue).text.matches(position))
    }

    @Test
    fun rankingAsksOnlyByDateWhenTheAccountHasNoPriceRanking() {
        val graph = (RunningApp.start() as CarsApplication).appComponent
        graph.loggedInUserManager().apply { setHasRanking(true); setHasRankingByPrice(false) }
        val viewModel = AdRankingViewModel(graph.provideCarsTracker(),
            AdRankingRepositoryImpl(graph.carsRx2Services(), RankingApiMapper()), graph.loggedInUserManager())

        viewModel.updateRankingForAd("6100000005")
        idleUntil { viewModel.rankingLiveData.value?.status == Status.Success }

        assertEquals(listOf(Sort.RECENT), viewModel.rankingLiveData.value!!.data!!.map { it.sort })
    }

    /** The screen the hub started, set up. */
    private fun started(hub: android.app.Activity) = shadowOf(hub).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get()
    }

    /** Like idleUntil, with time moving on (the payments pager animates its page changes). */
    private fun idleFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The hub's about item opens the about screen, injected by the app's graph. */
    @Test
    fun aboutItemOpensTheAboutScreen() {
        val hub = openHub()
        hub.findViewById<View>(R.id.section_item_about).findViewById<View>(R.id.container_section_item).performClick()

        val about = started(hub)
        assertEquals(AboutActivity::class.java, about.javaClass)
        val list = about.findViewById<RecyclerView>(R.id.list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount }
        // The app row ends the list.
        assertEquals(about.getString(R.string.about_app), list.getChildAt(list.childCount - 1).findViewById<TextView>(R.id.text1).text.toString())
    }

    /** The app's invoices link (AccountDestination.INVOICES, the inbox's exit) opens the payments on the invoices. */
    @Test
    fun invoicesDestinationOpensThePaymentsOnTheInvoices() {
        val hub = RunningApp.openStarted { AccountActivity.startActivityForDestination(it, AccountDestination.INVOICES) }

        val payments = started(hub) as PaymentsActivity
        val tabs = payments.findViewById<TabLayout>(R.id.tab_layout_payments)
        assertEquals(listOf("Invoices", "Current period", "Pending", "History", "Wallet"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        idleFor { payments.findViewById<RecyclerView>(R.id.recycler_view_payments)?.adapter?.itemCount == 2 }
        assertEquals(2, payments.findViewById<RecyclerView>(R.id.recycler_view_payments).adapter!!.itemCount)
    }

    /** The hub's wallet item opens the payments on the wallet; the up arrow closes them. */
    @Test
    fun walletItemOpensThePaymentsOnTheWalletAndUpClosesThem() {
        val hub = openHub()
        val items = hub.findViewById<DSCollapsibleSection>(R.id.paymentLinksContainer).sectionContent
        items.getChildAt(items.childCount - 1).findViewById<View>(R.id.container_section_item).performClick()

        val payments = started(hub)
        val pager = payments.findViewById<ViewPager2>(R.id.view_pager_payments)
        assertEquals(4, pager.currentItem)
        // Robolectric stops the pager's smooth scroll after its first frame (as in PaymentsFragmentTest).
        pager.setCurrentItem(4, false)
        // The balance is the sum of the wallet's movements.
        idleFor { payments.findViewById<TextView>(R.id.text_view_wallet_balance)?.text?.toString() == "125.50" }
        assertEquals("125.50", payments.findViewById<TextView>(R.id.text_view_wallet_balance).text.toString())
        // The movements are drawn below the balance block, not over it.
        val movements = payments.findViewById<RecyclerView>(R.id.recycler_view_wallet)
        idleFor { movements.childCount > 1 }
        val summaryBottom = IntArray(2).also { payments.findViewById<View>(R.id.container_wallet_summary).getLocationInWindow(it) }[1] +
            payments.findViewById<View>(R.id.container_wallet_summary).height
        val firstRowTop = IntArray(2).also { movements.getChildAt(0).getLocationInWindow(it) }[1]
        assertTrue("rows at $firstRowTop, balance block ends at $summaryBottom", firstRowTop >= summaryBottom)

        val toolbar = payments.findViewById<Toolbar>(R.id.toolbar_payments)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(payments.isFinishing)
    }

    /** The hub's current-period item opens the payments on the current period, listing the period's items. */
    @Test
    fun currentPeriodItemOpensThePaymentsOnThePeriodsItems() {
        val hub = openHub()
        hub.findViewById<DSCollapsibleSection>(R.id.paymentLinksContainer).sectionContent.getChildAt(1)
            .findViewById<View>(R.id.container_section_item).performClick()

        val payments = started(hub)
        val pager = payments.findViewById<ViewPager2>(R.id.view_pager_payments)
        assertEquals(1, pager.currentItem)
        pager.setCurrentItem(1, false)
        val items = backend.data.root.path("billing").path("items").size()
        // Each item is drawn as a row.
        idleFor { payments.findViewById<RecyclerView>(R.id.recycler_view_current_period)?.childCount == items }
        assertEquals(items, payments.findViewById<RecyclerView>(R.id.recycler_view_current_period).adapter!!.itemCount)
    }
}
