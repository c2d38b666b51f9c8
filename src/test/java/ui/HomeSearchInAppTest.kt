/*
 * Drives the app under Robolectric from its splash screen to the home's search card, and from
 * there through the results list, the filters screens, the location picker and the last-search
 * card. It checks the counts and lists shown there against the test backend's active ads. Each
 * test opens its activities through open() or openHome(). These record every controller, so that
 * tearDown can destroy them newest first and reset the search flag that newSearch() writes.
 * Expected values come from cars(), which filters the backend's ads as JSON, and are compared
 * either as sorted title lists or as "Show N results" strings. A finished activity's result is
 * handed back by hand with receiveResult, paired with the request intent that started() took from
 * the launching activity's queue.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import backend.composeNodes
import backend.idleUntil
import backend.showing
import backend.tap
import backend.texts
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity
import com.belvibex.verticals.base.activities.AdsFilteringActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.widgets.inputs.CarsInputSpinner
import com.belvibex.verticals.base.widgets.v2.RangeInputTextWidget
import com.belvibex.verticals.base.widgets.v2.SwitchWidget
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.dalvivia.ui.activity.LocationActivity
import com.daltatix.categories.TabViewController
import com.daltatix.filters.di.SearchProvider
import com.daltatix.legacy.HomepageActivity
import com.daltatix.lastsearch.ui.LastSearchCard
import com.daltatix.legacy.HomepageFragment
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.tabs.TabLayout
import com.prirotro.SearchResultsActivity
import com.prirotro.SearchResultsListingFragment
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import nexus.widgets.RangeWidget
import nexus.widgets.checkboxGroup.CheckboxGroupWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import ui.advanced.AdvancedFiltersActivity
import ui.advanced.grouped.GroupedFiltersActivity
import ui.homepage.SearchFragment

/**
 * The home's search card from the app's start, with the default flags and with the new search
 * (CARS-45914): its total opens the results of its filters, it follows the picked tab,
 * and the results' filters screen shows them; the last-search card.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeSearchInAppTest {

    /**
     * Every activity built by open() and openHome() is added here, so tearDown can end each one.
     * Tests that open screens several times in one run depend on that cleanup.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * The backend's data is read anew on each access. Tests mutate it before the app starts, for
     * example by adding an abTests entry, and read its active ads for the expected values.
     */
    private val data get() = RunningApp.backend.data

    /**
     * Also called in the middle of tests, to close one round's screens before the next openHome().
     * It leaves the list empty, so calling it again at the end of the test only resets the flag.
     */
    @After
    fun tearDown() {
        // Reversing the list ends the newest activity first, so a screen opened over another is
        // destroyed before the screen beneath it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        controllers.clear()
        // Runs the main-looper work that the lifecycle calls posted, before the next round or the
        // next test starts.
        shadowOf(Looper.getMainLooper()).idle()
        // Puts the flag back to off, so a test that ran with the new search does not leave it on
        // for the next test in the same process.
        newSearch(false)
    }

    /** SearchProvider reads CARS-45914 once per process; the test sets what it read. */
    private fun newSearch(on: Boolean) {
        // Takes the static delegate behind the flag through reflection. The get(null) call works
        // because the field is static.
        val lazy = SearchProvider::class.java.getDeclaredField("newSearchActive\$delegate").apply { isAccessible = true }.get(null)
        // This read makes the delegate compute its value first, so the value written on the next
        // line replaces a computed one.
        SearchProvider.isNewSearchActive()
        // Overwrites the lazy's stored _value, so every later call to isNewSearchActive() in this
        // process returns the value given here.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, on)
    }

    /**
     * Builds the activity named by the intent's explicit component and runs it through setup:
     * create, start, resume and visible. The intent must name a component, or the `!!` throws. The
     * caller's type argument must match that class, or the use of the result fails with a cast
     * error.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The controller is recorded before the activity is returned, so tearDown ends it even if
        // the test's assertions fail later.
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    /** The app started from its launcher: the splash, then the home with its search card loaded. */
    private fun home(newSearch: Boolean = false): Pair<HomepageActivity, SearchFragment> {
        // The flag is set after the app starts and before the splash runs, so the home and its
        // search card read the chosen value.
        RunningApp.start()
        newSearch(newSearch)
        return openHome()
    }

    /**
     * Opens a fresh splash and follows it to the home. This also works in a process where the app
     * is already running, which is how a test opens a second home after tearDown.
     */
    private fun openHome(): Pair<HomepageActivity, SearchFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { controllers += it }.get()
        var next: Intent? = null
        // Waits until the splash has started its next screen, then keeps that intent. Reading
        // nextStartedActivity takes the intent off the queue.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val home = open<HomepageActivity>(next!!)
        // The home's page fragment sits in navigation_content. The card is a child fragment in its
        // container, and is read only once it has a view.
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        lateinit var card: SearchFragment
        idleUntil { (page.childFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.also { card = it }?.view != null }
        // The selected tab's category is the card's, its filters loaded.
        idleUntil { page.categoryId != null && card.requireView().findViewWithTag<View>("filter_float_price") != null && total(card).startsWith("Show") }
        // Each count sets the total when it arrives: the ones asked for while the card loaded land before a filter changes.
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        return home to card
    }

    /**
     * Reads the card's total button text, for example "Show 12 results" once counts have loaded.
     */
    private fun total(card: SearchFragment) = card.requireView().findViewById<TextView>(com.belvibex.search.R.id.totalAds).text.toString()

    /**
     * For example, shows(3) gives "Show 3 results", which is the form the card's total and the
     * filters screens' apply buttons are compared against.
     */
    private fun shows(count: Int) = "Show $count results"

    /**
     * Types both bounds into the price range widget found under this view. For example,
     * price("60000", "100000") fills range_min with 60000 and range_max with 100000.
     */
    private fun View.price(from: String, to: String) = findViewWithTag<RangeWidget>("filter_float_price").run {
        findViewById<EditText>(com.norravia.cars.ds.R.id.range_min).setText(from)
        findViewById<EditText>(com.norravia.cars.ds.R.id.range_max).setText(to)
    }

    /**
     * Returns the titles of active ads whose category_id is "29" and which pass the rule, sorted
     * so they compare with the results' titles in any order. Duplicate titles are kept.
     */
    private fun cars(rule: (JsonNode) -> Boolean) =
        data.activeAds().filter { it.path("category_id").asText() == "29" && rule(it) }.map { it.path("title").asText() }.sorted()

    /**
     * For example, fuel("diesel") gives the titles of ads whose params.fuel_type is exactly
     * "diesel". The key is compared case-sensitively.
     */
    private fun fuel(key: String) = cars { it.path("params").path("fuel_type").asText() == key }

    /** A grouped screen's fuel rows, laid out. */
    private fun fuelRows(grouped: GroupedFiltersActivity) = grouped.window.decorView.findViewWithTag<CheckboxGroupWidget>("filter_enum_fuel_type").findViewById<RecyclerView>(R.id.checkbox_group)
        .apply { measure(0, 0); layout(0, 0, 1000, 1000) }.children.map { it as CheckBox }.toList()

    /**
     * The bounds are inclusive. An ad without a price reads as 0.0, so it counts only when the
     * range starts at 0 or below.
     */
    private fun priced(ad: JsonNode, from: Double, to: Double) = ad.path("params").path("price").asDouble() in from..to

    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        // Polling nextStartedActivity removes the intent from the activity's queue. Any entry left
        // over from an earlier step would be returned here instead, which is why some tests drop
        // entries first.
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Gives an empty list while the fragment, its view, the RecyclerView or the PagingAdapter is
     * missing. Callers can therefore poll it until ads arrive.
     */
    private fun results(activity: SearchResultsActivity): List<Ad> {
        val fragment = activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as? SearchResultsListingFragment
        val list = fragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // Only Ad items count. Advertisement slots and featured-dealer slots are dropped, so the
        // list holds only ads from the search.
        return (list?.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()
            .filter { !it.isAdvertismentSlot && !it.isFeaturedDealerSlot }
    }

    /** The results the card's total opens, once loaded. */
    private fun openResults(home: HomepageActivity, card: SearchFragment): SearchResultsActivity {
        // Tapping the total starts the results for the card's current filters.
        card.requireView().findViewById<View>(com.belvibex.search.R.id.totalAds).performClick()
        // Returns only once at least one ad has loaded, so it suits only searches that find
        // something.
        return open<SearchResultsActivity>(started(home)).also { activity -> idleUntil { results(activity).isNotEmpty() } }
    }

    /** The results' Filters tab tapped: the request of the filters screen it opens. */
    private fun filtersTab(results: SearchResultsActivity): Intent {
        // Taps the results' filters tab and returns the intent it started, without opening that
        // screen. Tests choose the screen's class and later deliver its result with this same
        // intent.
        results.findViewById<View>(R.id.activity_search_fake_tab_filters).performClick()
        return started(results)
    }

    @Test
    fun theCardsTotalCountsAPriceRangeAndOpensItsResultsAndAGroupOpensItsScreen() {
        // The app is started once for both rounds. Each round sets the flag and opens its own
        // home, so the two rounds share one process state.
        RunningApp.start()
        for (newSearch in listOf(false, true)) {
            newSearch(newSearch)
            val (home, card) = openHome()
            // The range is inclusive: prices of exactly 60000 and of exactly 100000 count.
            val expected = cars { priced(it, 60000.0, 100000.0) }
            card.requireView().price("60000", "100000")
            idleUntil { total(card) == shows(expected.size) }
            assertEquals("new search $newSearch", shows(expected.size), total(card))

            // The engine group opens a grouped screen titled "Engine" that holds the fuel-type
            // filter.
            card.requireView().findViewWithTag<View>("group_engine").performClick()
            val grouped = open<GroupedFiltersActivity>(started(home))
            idleUntil { grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null }
            assertEquals("Engine", grouped.supportActionBar?.title)
            assertTrue(grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null)

            // The grouped screen stays open while the card's total is tapped. This opens the
            // results of the price range alone.
            val results = openResults(home, card)
            assertEquals("new search $newSearch", expected, results(results).map { it.title }.sorted())
            // Ends this round's activities and turns the flag off before the next round sets it
            // again.
            tearDown()
        }
    }

    /** With the last-search card on (CARS-45017 = b), the home shows the last results' ads; "See all" opens them. */
    @Test
    fun theLastSearchCardShowsTheLastResultsAndOpensThem() {
        // The backend's A/B data is set before the app starts, so the app's first fetch of test
        // variants sees "b".
        data.abTests["CARS-45017"] = "b"
        val app = RunningApp.start()
        try {
            // Waits until the app's variant store reports "b", so the home shows the last-search
            // card.
            RunningApp.fetchDefinitions(app) { Laquesis.getVariant("CARS-45017") == "b" }
            val (home, card) = openHome()
            // Expected ads must both fall in the 50000 to 60000 price range and have city_id "27",
            // matching the place and the price picked next.
            val expected = cars { priced(it, 50000.0, 60000.0) && it.path("city_id").asText() == "27" }
            pickPlace(home, card, "Mazowieckie", "Radom")
            card.requireView().price("50000", "60000")
            idleUntil { total(card) == shows(expected.size) }
            // Two entries left on the home's queue by the place picking are dropped, so started()
            // in openResults gets the results' request.
            shadowOf(home).nextStartedActivity; shadowOf(home).nextStartedActivity
            // Opening these results is what saves them as the last search.
            openResults(home, card)
            // Closes the first home and its results. The app's stored last search stays for the
            // next openHome().
            tearDown()

            // A second home in the same process, which reads the saved search.
            val page = openHome().first.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
            assertEquals(1, page.cards.filterIsInstance<LastSearchCard>().size)
            val content = page.requireView().findViewById<ViewGroup>(R.id.contentView)
            // The card's row shows the last results' ads that fit on it.
            var view: ComposeView? = null
            // Polls the page's Compose views until one has content showing a title from the
            // expected ads. That view is the last-search card's row.
            idleUntil {
                content.children.filterIsInstance<ComposeView>().firstOrNull { it.childCount > 0 && composeNodes(it).texts().any { text -> text in expected } }
                    ?.also { view = it } != null
            }
            // Keeps only texts that equal some car title, so the check below can say that every ad
            // shown came from the saved results.
            val shown = composeNodes(view!!).texts().filter { it in cars { true } }
            assertTrue(shown.toString(), shown.isNotEmpty() && expected.containsAll(shown))
            // Its chips name the filters as the card does, and each ad shows its parameter line.
            val texts = composeNodes(view!!).texts()
            // The chips read the place's name and never its raw id "27".
            assertTrue(texts.toString(), texts.containsAll(listOf("Price: 50000–60000", "Radom")) && "27" !in texts)
            assertTrue(texts.toString(), texts.any { it.startsWith("2019 · 67000 km") })

            // Taps the first "See all" node that is showing. The results started from the page's
            // activity must then list the saved search's ads.
            composeNodes(view!!).showing("See all").first().tap()
            val results = open<SearchResultsActivity>(started(page.requireActivity()))
            // The wait ends when the counts match, and the next line also compares the titles.
            idleUntil { results(results).size == expected.size }
            assertEquals(expected, results(results).map { it.title }.sorted())
        } finally {
            // The cleanup runs even when an assertion fails. It removes the variant from the
            // backend's data and from the local store of active tests.
            data.abTests.remove("CARS-45017")
            val tests = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0")).activeTestsDao()
            // The delete runs on its own thread and is joined, so it completes before the next
            // test starts.
            thread { tests.deleteTestList(listOf(ActiveAbTestEntity("cars-45017", "b", "android", false))) }.join()
            // Clears the variant store's singleton, so the next test builds it again.
            Laquesis.instance = null
        }
    }

    /** With the default flags, Damaged ticked on the card counts its cars, and the total opens them (sent as 1, not "true"). */
    @Test
    fun withDefaultFlagsTheCardsDamagedOpensTheCountedResults() {
        val (home, card) = home()
        // Expected ads carry params.damaged "1", which is the form the search sends for a ticked
        // Damaged.
        val expected = cars { it.path("params").path("damaged").asText() == "1" }
        // Clicking the Damaged filter on the card ticks it, and the card's total recounts.
        card.requireView().findViewWithTag<View>("filter_enum_damaged").performClick()
        idleUntil { total(card) == shows(expected.size) }
        assertEquals(shows(expected.size), total(card))
        assertEquals(expected, results(openResults(home, card)).map { it.title }.sorted())
    }

    /** The results' first load tells the list's listeners of its ads, so the toolbar shows View type. */
    @Test
    fun theResultsFirstLoadShowsTheViewTypeIcon() {
        val (home, card) = home()
        val results = openResults(home, card)
        // Waits for the view-type action to appear, which happens only after the first page of
        // results has loaded.
        idleUntil { results.window.decorView.findViewById<View>(R.id.action_view_type) != null }
        assertTrue(results.window.decorView.findViewById<View>(R.id.action_view_type)?.isShown == true)
    }

    /** The last-search card's "+N" chip opens the legacy filters form; its submit opens the results of the form's fields. */
    @Test
    fun theLastSearchCardsMoreChipOpensTheFormWhoseSubmitOpensTheResults() {
        data.abTests["CARS-45017"] = "b"
        // The cast to CarsApplication gives access to the app's component, and through it the
        // store of the last search's filters.
        val app = RunningApp.start() as CarsApplication
        val store = app.appComponent.lastSearchAppliedFilterDao()
        // Holds the filters stored before the test, so the finally block can put them back.
        var kept: List<LastSearchAppliedFilterDbEntity> = emptyList()
        try {
            RunningApp.fetchDefinitions(app) { Laquesis.getVariant("CARS-45017") == "b" }
            // The last results' filters: more than the card's three chips.
            thread { runBlocking { kept = store.getAllFilters(); store.replaceFilters(listOf("filter_enum_make" to "bmw", "filter_float_price:from" to "1000",
                "filter_float_year:from" to "2000", "filter_float_mileage:from" to "10", "filter_enum_damaged" to "1").map { LastSearchAppliedFilterDbEntity(filterId = "search[${it.first}]", filterValue = it.second, categoryId = 29) }) } }.join()
            val home = openHome().first
            val content = home.findViewById<ViewGroup>(R.id.contentView)
            var view: ComposeView? = null
            // Finds a text such as "+2", which is a plus sign followed by digits. The result is
            // null when a view has no such chip.
            val more = { v: ComposeView -> composeNodes(v).texts().firstOrNull { it.matches(Regex("\\+[0-9]+")) } }
            idleUntil { content.children.filterIsInstance<ComposeView>().firstOrNull { it.childCount > 0 && more(it) != null }?.also { view = it } != null }
            composeNodes(view!!).showing(more(view!!)!!).first().tap()
            var request: Intent? = null
            // Polls the home's queue until an AdsFilteringActivity request arrives. Any other
            // intent polled on the way is taken off the queue and dropped.
            idleUntil { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == AdsFilteringActivity::class.java.name }?.also { request = it } != null }
            val filters = open<AdsFilteringActivity>(request!!)
            // Reads the first run of digits in the submit button's counter, for example "12" from
            // a label with "12" in it, or null while it has none.
            val count = { Regex("[0-9]+").find(filters.findViewById<TextView>(R.id.fragment_search_btn_counter).text)?.value }
            idleUntil { count() != null && filters.findViewById<ViewGroup>(R.id.formContainer).childCount > 0 }
            filters.findViewById<View>(R.id.btnSubmit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Hands the form's result back to the home under the same request, which makes the
            // home start the results.
            shadowOf(home).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)

            val results = open<SearchResultsActivity>(started(home))
            idleUntil { results(results).isNotEmpty() }
            // The form's count is read again after submit and must equal the number of ads listed.
            assertEquals(count(), "${results(results).size}")
        } finally {
            // Restores the filters that were stored before the test, on a joined thread.
            thread { runBlocking { store.replaceFilters(kept) } }.join()
            data.abTests.remove("CARS-45017")
            val tests = LaquesisDatabase.getInstance(app, LaquesisConfig("pl", "cars", "3.180.0")).activeTestsDao()
            thread { tests.deleteTestList(listOf(ActiveAbTestEntity("cars-45017", "b", "android", false))) }.join()
            Laquesis.instance = null
        }
    }

    @Test
    fun withDefaultFlagsTheCardFollowsThePickedTab() {
        val (home, card) = home()
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabsView)
        idleUntil { tabs.tabCount > 1 }
        // The count of active ads with category_id "65", compared against the card's total once
        // that tab is picked.
        val motorcycles = data.activeAds().count { it.path("category_id").asText() == "65" }

        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.tag as TabViewController).category == "65" }.select()
        // Both conditions must hold before the test goes on: the total shows the new count, and
        // the damaged filter has left the card.
        idleUntil { total(card) == shows(motorcycles) && card.requireView().findViewWithTag<View>("filter_enum_damaged") == null }
        assertEquals(shows(motorcycles), total(card))
        // The cars' damaged filter is not one of the motorcycles'.
        assertNull(card.requireView().findViewWithTag<View>("filter_enum_damaged"))

        // The picked tab is kept for the next start: the cars again.
        tabs.getTabAt(0)!!.select()
        // Tab 0 must bring the total back to the count of every ad cars() matches.
        idleUntil { total(card) == shows(cars { true }.size) }
        assertEquals(shows(cars { true }.size), total(card))
    }

    /** With the new search, a district picked for the card's place counts its own ads, not its whole city's, and the results list them. */
    @Test
    fun aPickedDistrictCountsWhatTheResultsThenList() {
        val (home, card) = home(newSearch = true)
        // Expected ads are those whose district_id is "117", the district picked next.
        val expected = cars { it.path("district_id").asText() == "117" }
        // The place names are picked in order: first the region, then the city, then its district.
        pickPlace(home, card, "Mazowieckie", "Warsaw", "Mokotow")
        idleUntil { place(card)?.value == "Mokotow" && total(card) == shows(expected.size) }
        assertEquals(shows(expected.size), total(card))
        // The district's count must differ from the count for city_id "26". If they were equal,
        // the total could not show which of the two was counted.
        assertNotEquals(cars { it.path("city_id").asText() == "26" }.size, expected.size)
        // The picker's request and its permission prompt leave the queue; the total's results come next.
        shadowOf(home).nextStartedActivity; shadowOf(home).nextStartedActivity
        assertEquals(expected, results(openResults(home, card)).map { it.title }.sorted())
    }

    /**
     * The card's location select widget. The test clicks it and reads the value it shows.
     */
    private fun place(card: SearchFragment) = card.requireView().findViewWithTag<nexus.widgets.SelectWidget>("location")

    /** The card's place picked level by level in the location picker, the device location declined. */
    private fun pickPlace(home: HomepageActivity, card: SearchFragment, vararg names: String) {
        // Tapping the place starts the location picker for a result. Its request intent is kept so
        // the picker's result can be delivered back under it.
        place(card).performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val picker = open<LocationActivity>(request)
        // Delivers a denial for both location permissions with request code 1, so the picker goes
        // on to its list of places instead of using the device's position.
        picker.onRequestPermissionsResult(1, arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED))
        for (name in names) {
            lateinit var row: View
            // Waits until the current list has a row whose param text equals the name, then taps
            // it. Only rows attached to the RecyclerView are searched, so a name the list has not
            // laid out is not found.
            idleUntil {
                val list = picker.findViewById<RecyclerView>(R.id.list) ?: return@idleUntil false
                list.children.firstOrNull { it.findViewById<TextView>(R.id.param)?.text == name }?.also { row = it } != null
            }
            row.performClick()
        }
        // The picker finishes after its last level, and its result is then handed back to the home
        // as the reply to the original request.
        idleUntil { picker.isFinishing }
        shadowOf(home).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun withTheNewSearchTheResultsFiltersScreenShowsAndCountsTheirFilters() {
        val (home, card) = home(newSearch = true)
        // The same inclusive price range as in the first test. The filters screen must carry it
        // over from the results.
        val expected = cars { priced(it, 60000.0, 100000.0) }
        card.requireView().price("60000", "100000")
        idleUntil { total(card) == shows(expected.size) }
        val results = openResults(home, card)

        // The results' filters tab opens the advanced filters screen while the new search is on.
        val filters = open<AdvancedFiltersActivity>(filtersTab(results))
        val apply = filters.findViewById<Button>(R.id.advanced_filters_apply)
        val decor = filters.window.decorView
        // Waits until the price filter is present and the apply button shows the same count as the
        // card did.
        idleUntil { decor.findViewWithTag<View>("filter_float_price") != null && apply.text == shows(expected.size) }
        assertEquals(shows(expected.size), apply.text.toString())
        // The minimum typed on the card shows again in the filters screen's price widget.
        assertEquals("60000", decor.findViewWithTag<View>("filter_float_price").findViewById<EditText>(com.norravia.cars.ds.R.id.range_min).text.toString())
    }

    /** With the new search, on a 360dp screen: the results' filters screen shows each category tab's name whole, on one line. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    fun theFiltersScreensCategoryTabsReadWhole() {
        // The configuration above gives a 360dp-wide screen, and native graphics measure the text
        // for real.
        val (home, card) = home(newSearch = true)
        val results = openResults(home, card)
        val filters = open<AdvancedFiltersActivity>(filtersTab(results))
        val tabs = filters.findViewById<TabLayout>(R.id.advanced_filters_categories)
        // The test goes on once the tab row holds more than two tabs.
        idleUntil { tabs.tabCount > 2 }
        // Advances the main looper by one second, so the layout work it has posted runs before the
        // text is measured.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.savePng(filters.findViewById(android.R.id.content), "filters-category-tabs-360")
        // Collects every non-empty TextView inside the tab row. There must be at least one per
        // tab.
        val names = tabs.descendants.filterIsInstance<TextView>().filter { it.text.isNotEmpty() }.toList()
        assertTrue(names.size >= tabs.tabCount)
        // A name reads whole when it fits on one line and its first line has nothing ellipsized.
        // Reading layout assumes the view has been laid out.
        names.forEach { assertTrue("${it.text}", it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0) }
    }

    /**
     * With the new search, in the results' Filters, the Engine group's Clear unticks Diesel and leaves nothing of it,
     * so Electric ticked next counts alone, and the results list only the electric car.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun aGroupsClearLeavesNoneOfItsTicksInTheSearch() {
        val (home, card) = home(newSearch = true)
        val results = openResults(home, card)
        // The request is kept so the filters screen's result can be delivered back to the results.
        val request = filtersTab(results)
        val filters = open<AdvancedFiltersActivity>(request)
        idleUntil { filters.window.decorView.findViewWithTag<View>("group_engine") != null }
        filters.window.decorView.findViewWithTag<View>("group_engine").performClick()
        val groupRequest = started(filters)
        val grouped = open<GroupedFiltersActivity>(groupRequest)
        val apply = grouped.findViewById<Button>(R.id.groupedFiltersApply)
        val rows = { fuelRows(grouped) }
        // Before any tick, the group's apply button must count every ad that cars() matches.
        idleUntil { grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null && apply.text == shows(cars { true }.size) }

        rows().first { it.text == "Diesel" }.performClick()
        idleUntil { apply.text == shows(fuel("diesel").size) }
        // Clear must bring the count back to all cars, and leave every fuel row unticked.
        grouped.findViewById<View>(R.id.groupedFiltersClear).performClick()
        idleUntil { apply.text == shows(cars { true }.size) }
        assertTrue(rows().none { it.isChecked })
        rows().first { it.text == "Electric" }.performClick()
        idleUntil { apply.text == shows(fuel("electric").size) }
        // The looper is advanced by one second so pending drawing finishes before the screen is
        // saved as an image.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.savePng(grouped.findViewById(android.R.id.content), "grouped-cleared-electric")
        assertEquals(shows(fuel("electric").size), apply.text.toString())
        assertEquals(listOf("Electric"), rows().filter { it.isChecked }.map { it.text.toString() })

        apply.performClick()
        // Hands the grouped screen's result to the filters screen. The filters screen's apply
        // button must then count only electric cars.
        shadowOf(filters).receiveResult(groupRequest, shadowOf(grouped).resultCode, shadowOf(grouped).resultIntent)
        val filtersApply = filters.findViewById<Button>(R.id.advanced_filters_apply)
        idleUntil { filtersApply.text == shows(fuel("electric").size) }
        filtersApply.performClick()
        // Returns the filters screen's result to the results under the tab's request. The list
        // must then hold exactly fuel("electric").
        shadowOf(results).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        idleUntil { results(results).map { it.title }.sorted() == fuel("electric") }
        assertEquals(fuel("electric"), results(results).map { it.title }.sorted())
    }

    /** With the new search, the Engine group, its Diesel ticked and applied, opens again with every fuel and Diesel ticked. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun aGroupOpenedAgainShowsAllItsChoicesWithTheAppliedOneTicked() {
        val (home, card) = home(newSearch = true)
        val results = openResults(home, card)
        val filters = open<AdvancedFiltersActivity>(filtersTab(results))
        // The row is looked up again at each call, because the filters screen rebuilds its views
        // after a group's result.
        val group = { filters.window.decorView.findViewWithTag<View>("group_engine") }
        idleUntil { group() != null }
        // Waits for the fuel filter on the given grouped screen, then returns its laid-out rows.
        val rows = { grouped: GroupedFiltersActivity ->
            idleUntil { grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null }
            fuelRows(grouped)
        }
        group().performClick()
        val groupRequest = started(filters)
        val first = open<GroupedFiltersActivity>(groupRequest)
        // Records the fuel labels in order, so the reopened screen can be checked for the same
        // list.
        val fuels = rows(first).map { it.text.toString() }
        rows(first).first { it.text == "Diesel" }.performClick()
        val diesel = fuel("diesel")
        idleUntil { first.findViewById<Button>(R.id.groupedFiltersApply).text == shows(diesel.size) }
        first.findViewById<View>(R.id.groupedFiltersApply).performClick()
        // Applying Diesel and handing the result back makes the filters screen hold it before the
        // group is opened again.
        shadowOf(filters).receiveResult(groupRequest, shadowOf(first).resultCode, shadowOf(first).resultIntent)

        group().performClick()
        val again = open<GroupedFiltersActivity>(started(filters))
        // The reopened group's apply button must already count diesel cars, which shows that the
        // tick came back.
        idleUntil { again.findViewById<Button>(R.id.groupedFiltersApply).text == shows(diesel.size) }
        backend.savePng(again.findViewById(android.R.id.content), "grouped-reopened-diesel")
        // The same fuels must appear in the same order, not just the ticked one.
        assertEquals(fuels, rows(again).map { it.text.toString() })
        assertEquals(listOf("Diesel"), rows(again).filter { it.isChecked }.map { it.text.toString() })
    }

    /**
     * With the new search, on a 360dp screen: the Engine group's row counts its applied filters on the home card
     * back from the group and on the results' Filters screen, the count reading as a badge on both; Clear all and the
     * group's Clear leave it without a count.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    fun aGroupsRowCountsItsAppliedFilters() {
        val (home, card) = home(newSearch = true)
        // Ticks Diesel in the engine group opened from the home's card, applies it, and hands the
        // result to the home.
        engine(home, "Diesel")
        // Pauses, stops, restarts and resumes the home's recorded controller. The card's engine
        // row then shows the count of 1.
        controllers.first { it.get() === home }.pause().stop().restart().resume()
        idleUntil { engineCount(card.requireView()) == "1" }
        assertEquals("1", engineCount(card.requireView()))
        assertReadsAsABadge(card.requireView(), "home-card-group-count-360")

        val results = openResults(home, card)
        val filters = open<AdvancedFiltersActivity>(filtersTab(results))
        val apply = filters.findViewById<Button>(R.id.advanced_filters_apply)
        // The filters screen opened from the results shows the same count of 1 on its engine row.
        idleUntil { engineCount(filters.window.decorView) == "1" }
        assertReadsAsABadge(filters.findViewById(android.R.id.content), "filters-group-count-360")
        // Clear all must recount every car and leave the engine row with no count.
        filters.findViewById<View>(R.id.advanced_filters_clear).performClick()
        idleUntil { apply.text == shows(cars { true }.size) }
        assertNull(engineCount(filters.window.decorView))
        engine(filters, "Diesel")
        idleUntil { engineCount(filters.window.decorView) != null }
        assertEquals("1", engineCount(filters.window.decorView))
        // Opening the group with no name taps its Clear. The row's count must then disappear
        // again.
        engine(filters, null)
        idleUntil { apply.text == shows(cars { true }.size) }
        assertNull(engineCount(filters.window.decorView))
    }

    /** The Engine row's count under [root] reads as a badge: the digit fits in it, at 4.5:1 or more on its colour, apart from the arrow. */
    private fun assertReadsAsABadge(root: View, png: String) {
        // The looper is advanced by one second so layout and drawing settle before the view is
        // saved and measured.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        backend.savePng(root, png)
        val row = root.findViewWithTag<View>("group_engine")
        val badge = row.findViewById<TextView>(com.norravia.cars.ds.R.id.select_counter)
        // The badge's background must be a GradientDrawable with a colour list, or the cast or the
        // `!!` throws. Its default colour is taken as the fill.
        val fill = (badge.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // Blends the text colour over the fill, so a translucent text colour is judged as it
        // actually shows.
        val text = androidx.core.graphics.ColorUtils.compositeColors(badge.currentTextColor, fill)
        // The text must fit strictly inside the badge's width, less its left and right padding.
        assertTrue(png, badge.paint.measureText(badge.text.toString()) < badge.width - badge.totalPaddingLeft - badge.totalPaddingRight)
        assertTrue(png, androidx.core.graphics.ColorUtils.calculateContrast(text, fill) >= 4.5)
        // The badge must end before the row's select icon begins.
        assertTrue(png, badge.right < row.findViewById<View>(com.norravia.cars.ds.R.id.select_icon).left)
    }

    /** The count on the Engine group's row, or null when it shows none. */
    private fun engineCount(root: View) = root.findViewWithTag<View>("group_engine")?.findViewById<TextView>(com.norravia.cars.ds.R.id.select_counter)
        ?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** The Engine group opened from [screen]'s row: [tick] ticked, or its Clear when null; then applied and handed back. */
    private fun engine(screen: Activity, tick: String?) {
        // Opens the engine group from the given screen. The request is kept to deliver the group's
        // result back to that screen.
        screen.window.decorView.findViewWithTag<View>("group_engine").performClick()
        val request = started(screen)
        val grouped = open<GroupedFiltersActivity>(request)
        val apply = grouped.findViewById<Button>(R.id.groupedFiltersApply)
        // Waits until the fuel filter exists and the apply button shows a count.
        idleUntil { grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null && apply.text.startsWith("Show") }
        // With a name, ticks the row with that label. With null, taps Clear.
        tick?.let { name -> fuelRows(grouped).first { it.text == name }.performClick() } ?: grouped.findViewById<View>(R.id.groupedFiltersClear).performClick()
        // The expected count uses the name in lower case as the fuel key, for example "Diesel"
        // becomes "diesel". With null, it is every car.
        idleUntil { apply.text == shows((tick?.let { fuel(it.lowercase()) } ?: cars { true }).size) }
        apply.performClick()
        // Delivers the grouped screen's result to the screen that opened it.
        shadowOf(screen).receiveResult(request, shadowOf(grouped).resultCode, shadowOf(grouped).resultIntent)
    }

    /**
     * With the default flags the results' Filters tab opens the legacy form over their filters (the card's
     * place by its name); a mileage bound and the Damaged switch recount, and applying the form hands them back.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun withDefaultFlagsTheResultsFiltersScreenOpensTheLegacyForm() {
        val (home, card) = home()
        // Expected ads are those whose city_id is "27", the place picked next.
        val inRadom = cars { it.path("city_id").asText() == "27" }
        pickPlace(home, card, "Mazowieckie", "Radom")
        idleUntil { total(card) == shows(inRadom.size) }
        // Two entries that the place picking left on the home's queue are dropped, so openResults
        // gets the results' request.
        shadowOf(home).nextStartedActivity; shadowOf(home).nextStartedActivity
        val results = openResults(home, card)

        val request = filtersTab(results)
        // With the flag off, the filters tab must start the legacy AdsFilteringActivity.
        assertEquals(AdsFilteringActivity::class.java.name, request.component!!.className)
        val filters = open<AdsFilteringActivity>(request)
        val counter = filters.findViewById<TextView>(R.id.fragment_search_btn_counter)
        val form = filters.findViewById<ViewGroup>(R.id.formContainer)
        val count = { Regex("[0-9]+").find(counter.text)?.value }
        // Waits until the form counts the same ads as the card and has added its fields.
        idleUntil { count() == "${inRadom.size}" && form.childCount > 0 }
        backend.savePng(filters.findViewById(android.R.id.content), "legacy-filters")
        // The category chooser shows the results' category, the place its name, and the form its fields.
        assertEquals("29", filters.findViewById<CarsInputSpinner>(R.id.categoryChooser).value)
        val shownPlace = filters.findViewById<ViewGroup>(R.id.locationChooser).descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        // The location chooser shows the city's name, not its raw id.
        assertTrue(shownPlace.toString(), shownPlace.any { it.contains("Radom") } && "27" !in shownPlace)
        assertTrue(form.height > 0 && form.isShown)

        val mileage = form.descendants.filterIsInstance<RangeInputTextWidget>().first { it.getTitle() == "Mileage" }
        mileage.etRangeMax.setText("50000")
        // A maximum mileage of 50000 brings the count to 0. Clearing the field brings back the
        // full count.
        idleUntil { count() == "0" }
        assertEquals("0", count())
        mileage.etRangeMax.setText("")
        idleUntil { count() == "${inRadom.size}" }
        // Clicking the Damaged switch brings the count to 0 again.
        form.descendants.filterIsInstance<SwitchWidget>().first { it.getTitle() == "Damaged" }.performClick()
        idleUntil { count() == "0" }
        assertEquals("0", count())

        filters.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filters.isFinishing)
        // The form's result goes back to the results under the tab's request.
        shadowOf(results).receiveResult(request, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        // Reads the app-wide field values. The Damaged field must hold "1", which is the value the
        // search sends.
        val fields = ApplicationProvider.getApplicationContext<CarsApplication>().appComponent.paramFieldsController().fields.values
        assertEquals("1", fields.first { it?.label == "Damaged" }?.getValue())
        // The results must reload to an empty list, matching the form's count of 0.
        idleUntil { results(results).isEmpty() }
        assertTrue(results(results).isEmpty())
    }

    /** In the legacy form the Model picker lists the picked make's models; another make clears the model. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun theLegacyFormsModelPickerListsThePickedMakesModels() {
        val (home, card) = home()
        val results = openResults(home, card)
        val form = open<AdsFilteringActivity>(filtersTab(results)).findViewById<ViewGroup>(R.id.formContainer)
        idleUntil { form.findViewWithTag<View>("model") != null }
        // The make row's first Button is the control that opens the make picker.
        val make = form.findViewWithTag<ViewGroup>("make").descendants.filterIsInstance<Button>().first()
        val model = form.findViewWithTag<com.belvibex.verticals.base.widgets.v2.SelectWidget>("model")

        pick(make, "Ford")
        // Ford's models are listed as exactly "Focus" and "Transit". Picking Focus shows it on the
        // model row.
        assertEquals(listOf("Focus", "Transit"), pick(model, "Focus", "legacy-model-picker"))
        assertEquals("Focus", model.getDisplayValue())
        pick(make, "BMW")
        // Picking another make empties the model's shown value.
        assertEquals("", model.getDisplayValue())
        assertEquals(listOf("3 Series", "X5"), pick(model, "X5"))
    }

    /** Taps the row, picks the name in the list of the dialog it opens and confirms; gives the names listed. */
    private fun pick(row: View, name: String, png: String? = null): List<String> {
        // The latest dialog is kept so the wait below can tell a newly opened dialog from an old
        // one.
        val before = ShadowDialog.getLatestDialog()
        // Advances the looper by two seconds before tapping, so work from the previous pick
        // settles first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        row.performClick()
        // Waits for a dialog that differs from the one kept before the tap and is showing.
        idleUntil { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = (dialog.window!!.decorView as ViewGroup).descendants.filterIsInstance<ListView>().first()
        // Reads each adapter item's text in list order. This list is what the helper returns.
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        png?.let { backend.savePng(dialog.window!!.decorView, it) }
        // Clicks the item at the name's index. If the name is missing, indexOf gives -1.
        list.performItemClick(null, names.indexOf(name), 0)
        // Confirms with the dialog's positive button, then runs the main looper so the picked
        // value reaches the form.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }
}
