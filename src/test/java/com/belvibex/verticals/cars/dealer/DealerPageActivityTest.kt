package com.belvibex.verticals.cars.dealer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.tracking.implementation.TrackingEventListener
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.custom.views.SwipeableViewPager
import com.belvibex.verticals.cars.dealer.dialogs.FilterDialog
import com.belvibex.verticals.cars.dealer.pages.OffersFragment
import com.belvibex.verticals.cars.dealer.pages.OverviewFragment
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.common.AppProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The dealer page of the stand-in's dealer 2001, injected by the app's graph: its header and tabs,
 * offers, overview and, with seller ratings on, its reviews.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DealerPageActivityTest {

    private lateinit var app: Application
    private var screen: ActivityController<DealerPageActivity>? = null
    private var favourites: ActivityController<FavouritesActivity>? = null
    private var adPage: ActivityController<SingleAdActivity>? = null

    /** The app starts from its splash, which loads the startup data (the categories the offers tab filters by). */
    @Before
    fun start() {
        app = RunningApp.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(splash.get()).nextStartedActivity != null }
        splash.pause().stop().destroy()
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        favourites?.pause()?.stop()?.destroy()
        adPage?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ratingsFlag(false)
        Laquesis.instance = null
    }

    /** The A/B API serves the seller-ratings flag (on), and the app fetches it; off takes it from the served and the stored definitions. */
    private fun ratingsFlag(on: Boolean) {
        if (on) {
            RunningApp.backend.data.abFlags.add("CARS-24294")
            RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-24294") }
            return
        }
        RunningApp.backend.data.abFlags.remove("CARS-24294")
        val flags = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0")).activeFlagsDao()
        thread { flags.deleteFlagList(listOf(ActiveFlagEntity("cars-24294", "android"))) }.join()
    }

    /** Opens the dealer's page as the "user's ads" link does, on the given tab, and waits for the dealer. */
    private fun open(page: Int, dealer: Int = 2001): DealerPageActivity {
        val intent = DealerPageActivity.Builder.create(app).setNumericUserId(dealer).setPageToOpen(page).build()
        val activity = Robolectric.buildActivity(DealerPageActivity::class.java, intent).setup().also { screen = it }.get()
        val name = activity.findViewById<TextView>(R.id.dealer_name)
        idleUntil { name.visibility == View.VISIBLE }
        return activity
    }

    /** Opens the page as a tap on the seller card of the dealer's ad does (with the ad), and waits for the dealer. */
    private fun openFromTheSellerCard(): DealerPageActivity {
        val intent = Intent(app, SingleAdActivity::class.java)
            .putExtra(SingleAdActivity.KEY_AD_URL, "").putExtra(SingleAdActivity.KEY_AD_ID, "6100000001")
        val ad = Robolectric.buildActivity(SingleAdActivity::class.java, intent).setup().also { adPage = it }.get()
        idleUntil { ad.findViewById<TextView>(R.id.seller_card_name)?.text?.isNotEmpty() == true }
        ad.findViewById<View>(R.id.ad_details_seller_header).performClick()
        val activity = Robolectric.buildActivity(DealerPageActivity::class.java, shadowOf(ad).nextStartedActivity)
            .setup().also { screen = it }.get()
        idleUntil { activity.findViewById<TextView>(R.id.dealer_name).visibility == View.VISIBLE }
        return activity
    }

    private fun DealerPageActivity.tabTitles(): List<String> {
        val tabs = findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun theDealersPageShowsItsNameLogoStandsAndTabsAndOpensOnItsOffers() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)

        assertEquals("Auto Centrum", activity.findViewById<TextView>(R.id.dealer_name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dealer_logo).visibility)
        assertEquals(listOf("Overview", "Offers", "About"), activity.tabTitles())
        // All stands, then each of the two.
        assertEquals(3, activity.findViewById<AppCompatSpinner>(R.id.stands).adapter.count)
        assertEquals(1, activity.findViewById<SwipeableViewPager>(R.id.pager).currentItem)
    }

    /** Leaving the page (home) while it still loads and coming back loads the dealer. */
    @Test
    fun aPageLeftWhileItLoadsShowsTheDealerOnReturn() {
        val intent = DealerPageActivity.Builder.create(app).setNumericUserId(2001).setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal).build()
        val controller = Robolectric.buildActivity(DealerPageActivity::class.java, intent).create().start().postCreate(null).resume()
        screen = controller
        controller.pause().stop()
        controller.restart().resume().visible()

        val name = controller.get().findViewById<TextView>(R.id.dealer_name)
        idleUntil { name.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, name.visibility)
    }

    /** A saved-search result that arrives after a dialog paused the page still turns its star. */
    @Test
    fun aSaveResultAfterAPauseStillTurnsTheStar() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        val observed = activity.isObserved
        screen!!.pause().resume()

        activity.sendBroadcast(Intent("ObserveSearchService").putExtra("status", "ObserveSearchService.READY"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!observed, activity.isObserved)
    }

    @Test
    fun theOffersTabListsTheDealersAdsOfItsFirstCategoryAndOpensOneInTheAdPager() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = { list.adapter as PagingAdapter<*> }
        idleUntil { adapter().currentList.orEmpty().isNotEmpty() && list.childCount > 0 }

        // The first category served is the whole site: the dealer's cars and its delivery van.
        assertEquals(listOf("6100000001", "6100000003", "6100000009"), adapter().currentList!!.map { (it as Ad).id }.sorted())
        list.getChildAt(0).performClick()
        assertEquals(AdDetailsMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Leaving the page after its offers were shown sends their ids as impressions. */
    @Test
    fun leavingThePageSendsTheImpressionsOfTheOffersShown() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val shown = { (0 until list.childCount).mapNotNull { (heartOf(list.getChildAt(it))?.tag as? Ad)?.id } }
        idleUntil { shown().isNotEmpty() }
        val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
        val listener = TrackingEventListener { name, _, params -> if (name == "ads_impression") sent += params["ad_impressions"].orEmpty() }
        val tracker = (app as CarsApplication).appComponent.eventTracker()
        tracker.addListener(listener)
        try {
            val ids = shown()
            screen!!.pause().stop().destroy()
            screen = null
            idleUntil { sent.isNotEmpty() }
            assertTrue("$ids in $sent", sent.any { it.split(",").containsAll(ids) })
        } finally {
            tracker.removeListener(listener)
        }
    }

    /** The offers filter dialog switches the list to the dealer's ads of the category picked. */
    @Test
    fun theOffersFilterDialogShowsTheAdsOfThePickedCategory() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val ids = { (list.adapter as PagingAdapter<*>).currentList.orEmpty().map { (it as Ad).id } }
        idleUntil { ids().isNotEmpty() }

        offers.requireView().findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val categories = dialog.findViewById<AppCompatSpinner>(R.id.filter)!!
        categories.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The delivery van, of the dealer's second category.
        idleUntil { ids() == listOf("6100000009") }
    }

    /** The toolbar's View type lays the offers out as picked: Mosaic in columns, Gallery in rows taller than compact ones. */
    @Test
    fun theOffersViewTypeChangesTheListsLayout() {
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        idleUntil { list.childCount > 0 && menu.findItem(R.id.action_mosaic) != null }
        val compact = list.getChildAt(0).height

        menu.performIdentifierAction(R.id.action_mosaic, 0)
        idleUntil { list.childCount > 0 && list.getChildAt(0).width < list.width / 2 }
        assertTrue(list.getChildAt(0).width < list.width / 2)
        menu.performIdentifierAction(R.id.action_gallery, 0)
        idleUntil { list.childCount > 0 && list.getChildAt(0).height > compact }
        assertTrue(list.getChildAt(0).height > compact)
    }

    /** Picking a stand hands its data to the tabs: the overview lists that stand's phone only. */
    @Test
    fun pickingAStandShowsItsPhonesOnTheOverview() {
        val activity = open(DealerPageActivity.PAGES.OVERVIEW.ordinal)
        val phones = activity.findViewById<ViewGroup>(R.id.phoneView)
        idleUntil { phones.childCount == 2 }

        activity.findViewById<AppCompatSpinner>(R.id.stands).setSelection(2)
        val phone = { phones.getChildAt(0).findViewById<TextView>(R.id.phone).text.toString() }
        idleUntil { phones.childCount == 1 && phone().isNotEmpty() }
        assertEquals("+48 22 ...", phones.getChildAt(0).findViewById<TextView>(R.id.phone).text.toString())
    }

    /** An ad naming a stand its dealer lacks still hands the whole dealer to the tabs. */
    @Test
    fun anAdNamingAStandItsDealerLacksStillFillsTheOverview() {
        val ad = Ad(id = "6100000006", title = "Green Cars' ad", userId = "2003", numericUserId = "2003", standId = "401")
        val intent = DealerPageActivity.Builder.create(app).setNumericUserId(2003).setAd(ad)
            .setPageToOpen(DealerPageActivity.PAGES.OVERVIEW.ordinal).build()
        val activity = Robolectric.buildActivity(DealerPageActivity::class.java, intent).setup().also { screen = it }.get()
        idleUntil { activity.findViewById<TextView>(R.id.dealer_name).visibility == View.VISIBLE }
        val overview = activity.supportFragmentManager.fragments.filterIsInstance<OverviewFragment>().single().requireView()
        val name = overview.findViewById<TextView>(R.id.dealerName)
        idleUntil { name.text.isNotEmpty() }
        assertEquals("Green Cars", name.text.toString())
    }

    /**
     * Once the start has read the account's three favourites, the heart of a further offer
     * adds it; the favourites screen lists the account's favourites under a tab titled with the counter.
     * (The add is kept on the device only: the account's next sync of its favourites drops it again.)
     */
    @Test
    fun theHeartOfAnOfferAddsItAndTheFavouritesScreenListsTheAccountsFavourites() {
        val favouriteAds = (app as CarsApplication).appComponent.observedAdsManager()
        idleUntil { favouriteAds.getCount() == 3 }
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 2 }

        (0 until list.childCount).mapNotNull { heartOf(list.getChildAt(it)) }
            .single { (it.tag as Ad).id == "6100000001" }.performClick()
        val added = app.getString(R.string.added_to_observed)
        idleUntil { activity.findViewById<TextView?>(R.id.snackbar_text)?.text?.toString() == added }

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        FavouritesActivity.startForResult(launcher, false)
        val screen = Robolectric.buildActivity(FavouritesActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().also { favourites = it }.get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        val favouriteList = screen.findViewById<RecyclerView>(R.id.favouritesList)
        idleUntil { favouriteList.adapter?.itemCount == 3 }
        idleUntil { tabs.getTabAt(0)!!.text.toString() == "${app.getString(R.string.obs_ads)} (${favouriteAds.getCount()})" }
    }

    /** The favourite button of an ad cell: the view that holds the ad. */
    private fun heartOf(view: View): View? =
        if (view.tag is Ad) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { heartOf(group.getChildAt(it)) } }

    @Test
    fun theOverviewTabShowsThePhonesAndTheOpeningHours() {
        val activity = open(DealerPageActivity.PAGES.OVERVIEW.ordinal)
        val phones = activity.findViewById<ViewGroup>(R.id.phoneView)
        idleUntil { phones.childCount > 0 }

        assertEquals(listOf("+48 600...", "+48 22 ..."),
            (0 until phones.childCount).map { phones.getChildAt(it).findViewById<TextView>(R.id.phone).text.toString() })
        activity.findViewById<View>(R.id.openHoursContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hours = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Monday 08:00 - 18:00", "Saturday 09:00 - 14:00", "Sunday Closed"),
            (0 until hours.listView.adapter.count).map { hours.listView.adapter.getItem(it).toString() })
    }

    /** A phone shown and then tapped opens the Call dialog, titled with the dealer's numbers. */
    @Test
    fun theCallDialogListsTheDealersNumbers() {
        val activity = open(DealerPageActivity.PAGES.OVERVIEW.ordinal)
        val phones = activity.findViewById<ViewGroup>(R.id.phoneView)
        idleUntil { phones.childCount == 2 }

        phones.getChildAt(1).findViewById<View>(R.id.phoneButton).performClick()
        phones.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val call = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("+48 600 100 200, +48 22 100 20 30", call.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
    }

    /** The number shown reads: the row's box is no longer the colour of its text. */
    @Test
    fun aShownNumberStandsOutFromItsRow() {
        val activity = open(DealerPageActivity.PAGES.OVERVIEW.ordinal)
        val phones = activity.findViewById<ViewGroup>(R.id.phoneView)
        idleUntil { phones.childCount == 2 }

        val row = phones.getChildAt(0)
        row.findViewById<View>(R.id.phoneButton).performClick()
        val number = row.findViewById<TextView>(R.id.phone)
        assertEquals("+48 600 100 200", number.text.toString())
        assertNotEquals((row.background.current as GradientDrawable).color!!.defaultColor, number.currentTextColor)
    }

    /** From the seller card, the Overview tab's e-mail row shows; a tap writes to the dealer, or to the stand picked. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theOverviewsEmailRowWritesToTheDealerOrThePickedStand() {
        val activity = openFromTheSellerCard()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        val overview = activity.supportFragmentManager.fragments.filterIsInstance<OverviewFragment>().single().requireView()
        val email = overview.findViewById<TextView>(R.id.message)
        idleUntil { email.visibility == View.VISIBLE && email.width > 0 }
        backend.savePng((overview as ViewGroup).getChildAt(0), "dealer_overview")
        assertEquals(app.getString(R.string.dealer_page_email), email.text.toString())
        fun writesTo(): List<String> {
            email.performClick()
            val chooser = shadowOf(activity).nextStartedActivity
            return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList()
        }
        assertEquals(listOf("sales@autocentrum.example"), writesTo())
        activity.findViewById<AppCompatSpinner>(R.id.stands).setSelection(2)
        val phones = overview.findViewById<ViewGroup>(R.id.phoneView)
        idleUntil { phones.childCount == 1 }
        assertEquals(listOf("wola@autocentrum.example"), writesTo())
    }

    /** From the seller card, the Offers tab's filter button shows an icon, inside the screen, and opens the filter. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theOffersFilterButtonShowsItsIconInsideTheScreen() {
        val activity = openFromTheSellerCard()
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
        val list = offers.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val fab = offers.findViewById<FloatingActionButton>(R.id.fab)
        val box = offers.findViewById<View>(R.id.fabContainer)
        backend.savePng(activity.window.decorView, "dealer_offers")
        assertTrue(fab.drawable != null && fab.drawable.intrinsicWidth > 0)
        // Scaled in about its box's centre, the button still ends inside the page.
        assertTrue(box.scaleX > 1f)
        assertTrue(box.left + box.pivotX + (fab.right - box.pivotX) * box.scaleX <= offers.width)
        assertTrue(box.top + box.pivotY + (fab.bottom - box.pivotY) * box.scaleY <= offers.height)
        fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * At 360dp, from the seller card of a dealer whose stands have addresses, with seller ratings on
     * (four tabs), the header's name sits below the logo box, each tab label reads whole on one line against the
     * header, the average stars and the back arrow read on it, the toolbar's pop-ups read dark on light, and the
     * Overview lists each stand's address on a line of its own.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHeaderAndTheOverviewsAddressesReadWholeAndApartAt360dp() {
        val stands = RunningApp.backend.data.seller(2001)!!.path("stands").map { it as ObjectNode }
        stands.forEachIndexed { i, stand -> stand.put("address", "ul. Stand ${i + 1}") }
        ratingsFlag(true)
        try {
            val activity = openFromTheSellerCard()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            backend.savePng(activity.window.decorView, "dealer_header")
            val logo = activity.findViewById<View>(R.id.dealer_logo)
            assertTrue(logo.bottom <= activity.findViewById<View>(R.id.dealer_name).top)
            val tabs = activity.findViewById<TabLayout>(R.id.tabs)
            val header = ContextCompat.getColor(activity, R.color.cars_blue)
            for (i in 0 until tabs.tabCount) {
                val tab = tabs.getTabAt(i)!!.view
                val label = (0 until tab.childCount).map { tab.getChildAt(it) }.filterIsInstance<TextView>().single()
                assertEquals(1, label.lineCount)
                assertTrue(ColorUtils.calculateContrast(label.currentTextColor, header) >= 4.5)
            }
            // The average stars and the toolbar's back arrow read on the header as its texts do.
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            val back = toolbar.children.filterIsInstance<ImageButton>().single()
            assertTrue(activity.findViewById<View>(R.id.seller_average_stars_rating).contrastOn(header) >= 3.0)
            assertTrue(back.contrastOn(header) >= 3.0)
            // Its pop-ups read dark on light, as other screens' do: the Offers' View type sub-menu, there once the
            // offers have loaded.
            idleUntil {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                toolbar.findViewById<View>(R.id.action_view_type) != null
            }
            assertTrue(toolbar.findViewById<View>(R.id.action_view_type).contrastOn(header) >= 3.0)
            toolbar.findViewById<View>(R.id.action_view_type).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val popup = shadowOf(app).latestPopupWindow
            val menu = popup.contentView.rootView
            backend.savePng(menu, "dealer_view_type_menu")
            val compact = ArrayList<View>().also { menu.findViewsWithText(it, "Compact", View.FIND_VIEWS_WITH_TEXT) }.single()
            assertTrue(compact.contrastOn(menu.mostDrawnColour()) >= 4.5)
            popup.dismiss()

            tabs.getTabAt(0)!!.select()
            val addresses = activity.findViewById<ViewGroup>(R.id.dealerAddressLinearLayout)
            idleUntil { addresses.childCount == 2 && addresses.getChildAt(1).height > 0 }
            backend.savePng(activity.supportFragmentManager.fragments.filterIsInstance<OverviewFragment>().single().requireView(), "dealer_overview_addresses")
            assertEquals(listOf("ul. Stand 1", "ul. Stand 2"),
                (0 until 2).map { addresses.getChildAt(it).findViewById<TextView>(R.id.dealer_address).text.toString() })
            assertTrue(addresses.getChildAt(1).top >= addresses.getChildAt(0).bottom)
        } finally {
            stands.forEach { it.remove("address") }
        }
    }

    /**
     * At 360dp the Offers' empty text shows below the header and the filter bar, where the
     * list's first row would: on a dealer without ads, and on dealer 2001 after a filter that finds none (its van
     * ended meanwhile).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theOffersEmptyTextShowsBelowTheHeaderAndTheFilterBar() {
        fun assertEmptyTextBelowTheTop(activity: DealerPageActivity, png: String) {
            val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
            val empty = { ArrayList<View>().also { offers.findViewsWithText(it, app.getString(R.string.my_ad_list_is_empty), View.FIND_VIEWS_WITH_TEXT) }
                .singleOrNull { it.isShown && it.height > 0 } }
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); empty() != null }
            backend.savePng(activity.window.decorView, png)
            fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }
            val text = empty()!!.onScreen()
            val above = listOf(R.id.headerContainer, R.id.dealer_page_filter_view).map { activity.findViewById<View>(it) }.filter { it.isShown }
            assertTrue(png, above.isNotEmpty() && text.height() > 0)
            for (view in above) assertTrue("$png: $text under ${view.onScreen()}", text.top >= view.onScreen().bottom)
        }
        assertEmptyTextBelowTheTop(open(DealerPageActivity.PAGES.ADS.ordinal, dealer = 2004), "dealer_offers_empty")
        screen?.pause()?.stop()?.destroy()

        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val list = offers.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter as PagingAdapter<*>).currentList.orEmpty().isNotEmpty() }
        val van = RunningApp.backend.data.ad("6100000009") as ObjectNode
        van.put("status", "closed")
        try {
            offers.requireView().findViewById<View>(R.id.fab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<AppCompatSpinner>(R.id.filter)!!.setSelection(1)
            shadowOf(Looper.getMainLooper()).idle()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertEmptyTextBelowTheTop(activity, "dealer_offers_filtered_empty")
            assertTrue(activity.findViewById<View>(R.id.dealer_page_filter_view).isShown)
        } finally {
            van.put("status", "active")
        }
    }

    /**
     * At 360dp, from the seller card of a dealer with 14 ads, once the Offers are scrolled
     * 400dp a row draws right below the pinned tabs, not a blank band down to the list's top padding.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun scrolledOffersShowRightBelowThePinnedTabs() = withOffersDraggedUp { activity, _, _ ->
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.savePng(activity.window.decorView, "dealer_offers_scrolled")
        val tabs = Rect().also { activity.findViewById<View>(R.id.tabs).getGlobalVisibleRect(it) }
        val page = activity.window.decorView.drawnPixels()
        val width = activity.window.decorView.width
        val band = (tabs.bottom until tabs.bottom + (48 * app.resources.displayMetrics.density).toInt()).flatMap { y -> (0 until width).map { page[y * width + it] } }
        assertTrue("below the tabs at ${tabs.bottom}px: ${band.toSet().size} colour(s)", band.toSet().size > 1)
    }

    /** Dealer 2001 from an ad's seller card with 11 copies of its first ad (14 Offers), dragged up 400dp; the copies go again after [check]. */
    private fun withOffersDraggedUp(check: (activity: DealerPageActivity, offers: View, list: RecyclerView) -> Unit) {
        val data = RunningApp.backend.data
        val added = (10..20).map { (data.ad("6100000001") as ObjectNode).deepCopy().put("id", "62000000$it") }
        data.ads.addAll(added)
        try {
            val activity = openFromTheSellerCard()
            val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
            val list = offers.findViewById<RecyclerView>(R.id.recyclerView)
            idleUntil { (list.adapter as PagingAdapter<*>).currentList.orEmpty().size >= 14 && list.childCount > 0 }
            list.scrollBy(0, (400 * app.resources.displayMetrics.density).toInt())
            check(activity, offers, list)
        } finally {
            data.ads.removeAll(added)
        }
    }

    /**
     * At 360dp, with 14 Offers dragged 400dp, filtered to Cars and touched again (the bar and
     * the header back at rest, the list still scrolled), the filter bar's area draws as the bar alone does on the
     * page's white: no row's text through it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theFilterBarReadsOverTheScrolledOffers() = withOffersDraggedUp { activity, offers, list ->
        val ids = { (list.adapter as PagingAdapter<*>).currentList.orEmpty().map { (it as Ad).id } }
        offers.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val categories = dialog.findViewById<AppCompatSpinner>(R.id.filter)!!
        categories.setSelection((0 until categories.count).first { (categories.getItemAtPosition(it) as FilterDialog.FilterOption).title == "Cars" })
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { ids().size >= 13 && "6100000009" !in ids() && list.childCount > 0 }
        list.scrollBy(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.savePng(activity.window.decorView, "dealer_offers_filtered_scrolled")
        val bar = activity.findViewById<View>(R.id.dealer_page_filter_view)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val top = Rect().also { activity.findViewById<View>(R.id.tabs).getGlobalVisibleRect(it) }.bottom
        val page = activity.window.decorView.drawnPixels()
        val width = activity.window.decorView.width
        // Below the tabs, each pixel of the bar's area is the bar's own, as it draws on the page's white.
        val alone = bar.drawnPixels().map { ColorUtils.compositeColors(it, android.graphics.Color.WHITE) }
        val shown = alone.indices.filter { at[1] + it / bar.width >= top }
        val through = shown.count { page[(at[1] + it / bar.width) * width + at[0] + it % bar.width] != alone[it] }
        assertTrue("bar at ${at.toList()} below $top: $through of ${shown.size} not the bar's", shown.isNotEmpty() && through == 0)
    }

    /**
     * At 360dp, at rest, the Offers' first row starts right below the tabs (dealer 2003, no
     * stands) and, once a filter shows its bar, right below the bar (dealer 2001 from the seller card, with stands),
     * also after a stand is picked.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun atRestTheOffersFirstRowStartsRightBelowTheTabsOrTheFilterBar() {
        fun DealerPageActivity.gapBelow(above: Int, png: String): Int {
            val list = supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.recyclerView)
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); list.childCount > 0 && findViewById<View>(above).alpha == 1f }
            backend.savePng(window.decorView, png)
            val (row, bar) = listOf(list.getChildAt(0), findViewById(above)).map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
            return row.top - bar.bottom
        }
        assertEquals(0, open(DealerPageActivity.PAGES.ADS.ordinal, dealer = 2003).gapBelow(R.id.tabs, "dealer_offers_at_rest"))
        screen?.pause()?.stop()?.destroy()

        val activity = openFromTheSellerCard()
        val offers = activity.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
        idleUntil { offers.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        offers.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(0, activity.gapBelow(R.id.dealer_page_filter_view, "dealer_offers_filtered_at_rest"))
        // A stand picked with the bar shown keeps the rows below it.
        activity.findViewById<AppCompatSpinner>(R.id.stands).setSelection(2)
        assertEquals(0, activity.gapBelow(R.id.dealer_page_filter_view, "dealer_offers_filtered_stand_at_rest"))
    }

    /**
     * The Overview's Opening hours, Website and Share icons draw in their tint's full
     * colour (the accent #1565C0), not at the 54% alpha the shared list icons' fill had.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theOverviewsIconsDrawInTheirTintsFullColour() {
        val activity = openFromTheSellerCard()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        val icons = listOf(R.id.openHoursIcon, R.id.websiteIcon, R.id.shareIcon).map { activity.findViewById<View>(it) }
        idleUntil { icons.all { it.width > 0 } }
        val accent = ContextCompat.getColor(activity, R.color.cars_blue)
        for (icon in icons) {
            val pixels = icon.drawnPixels()
            assertTrue("#%08X".format(pixels.maxBy { it ushr 24 }), accent in pixels)
        }
    }

    /** The view's pixels, as it draws. */
    private fun View.drawnPixels(): List<Int> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return (0 until width * height).map { bitmap.getPixel(it % width, it / width) }
    }

    /** The colour of most of the view's pixels, as it draws: its background. */
    private fun View.mostDrawnColour(): Int = drawnPixels().groupingBy { it }.eachCount().maxBy { it.value }.key

    /** The contrast on [background] of the view's best-reading pixel, as the view draws. */
    private fun View.contrastOn(background: Int): Double = drawnPixels().maxOf {
        ColorUtils.calculateContrast(ColorUtils.compositeColors(it, background), background)
    }

    @Test
    fun withSellerRatingsOnTheHeaderShowsTheRatingAndTheReviewsTabTheAverageAndTheReviews() {
        ratingsFlag(true)
        assertTrue(AppProvider.featureFlag.isOn("CARS-24294"))
        val activity = open(DealerPageActivity.PAGES.ADS.ordinal)

        assertEquals(listOf("Overview", "Offers", "About", "Reviews"), activity.tabTitles())
        assertEquals("67%", activity.findViewById<TextView>(R.id.seller_rating_percentage).text.toString())
        assertEquals("(3)", activity.findViewById<TextView>(R.id.seller_average_total_reviews).text.toString())

        activity.findViewById<SwipeableViewPager>(R.id.pager).currentItem = 3
        val total = { activity.findViewById<TextView>(R.id.seller_reviews_total)?.text?.toString().orEmpty() }
        val average = { activity.findViewById<TextView>(R.id.seller_rating_value)?.text?.toString().orEmpty() }
        idleUntil { total().isNotEmpty() && average().isNotEmpty() }
        assertEquals("3 reviews", total())
        assertEquals("3.8", average())
        assertEquals(3, activity.findViewById<ViewGroup>(R.id.seller_reviews_list).childCount)
    }
}
