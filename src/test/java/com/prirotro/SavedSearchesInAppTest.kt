/*
 * Runs saved searches through the real app screens against the backend's GraphQL and legacy paths
 * and checks the result in the backend's user data. Each test starts signed in with an empty
 * saved-search array and GraphQL saved searches switched on. Helpers open activities and keep
 * their controllers so that tearDown can destroy them. Two SearchProvider flags are forced by
 * overwriting their cached lazy values. Waits use idleUntil on the backend array and on visible
 * texts together, because the app's writes reach the backend before or after the screen updates.
 */
package com.prirotro

import backend.composeNodes
import backend.showing
import backend.tap
import backend.texts
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Window
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.auth.HciamActivity
import com.belvibex.savedsearch.ui.SavedSearchesFragment
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.services.ObserveSearchService
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.daltatix.filters.di.SearchProvider
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragment
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.wiring.OlxAuthProvider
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
import pl.otomoto.R
import ui.homepage.SearchFragment

/**
 * Saved searches in the running app against the stand-in's GraphQL: saving and unsaving the shown
 * search from the results, the saved-searches list with its alert switch and removal, opening a
 * saved search into its results.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SavedSearchesInAppTest {

    /**
     * A getter, so every use reads the backend RunningApp holds at that moment.
     */
    private val backend get() = RunningApp.backend
    /**
     * Every activity started through open is recorded here, so that tearDown destroys them newest
     * first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private lateinit var app: android.app.Application

    /**
     * The user's saved searches as the backend keeps them; the tests read, fill and clear this
     * same array.
     */
    private val savedSearches get() = (backend.data.user as ObjectNode).withArray("saved_searches")

    /** SearchProvider reads CARS-49151 once per process; here the app runs with the GraphQL saved searches. */
    private fun newSavedSearches(on: Boolean) {
        // The static delegate behind SearchProvider's lazy flag, reached by reflection because the
        // flag is read only once per process.
        val lazy = SearchProvider::class.java.getDeclaredField("newSavedSearchActive\$delegate").apply { isAccessible = true }.get(null)
        // Reading the flag first makes the delegate compute its value, which the next line then
        // overwrites with on.
        SearchProvider.isNewSavedSearchActive()
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, on)
    }

    /** SearchProvider reads CARS-45914 (the new search) once per process too. */
    private fun newSearch(on: Boolean) {
        // The same delegate overwrite as newSavedSearches, for the new-search flag.
        val lazy = SearchProvider::class.java.getDeclaredField("newSearchActive\$delegate").apply { isAccessible = true }.get(null)
        SearchProvider.isNewSearchActive()
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, on)
    }

    /**
     * RunningApp.start must come first, since the lines after it touch the running app's backend
     * and SearchProvider.
     */
    @Before
    fun start() {
        app = RunningApp.start()
        // The stand-in's account is signed in (a sign-out in an earlier test of this JVM ends it).
        backend.data.signedIn = true
        newSavedSearches(true)
        savedSearches.removeAll()
    }

    @After
    fun tearDown() {
        // Destroyed in reverse order of opening, then the main looper is idled so that work they
        // posted runs before the flags are reset.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        newSavedSearches(false)
        newSearch(false)
        savedSearches.removeAll()
        backend.data.signedIn = true
    }

    /**
     * setup drives the activity through create, start, resume and visible before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()

    /**
     * Every step is null-tolerant, so this returns an empty list until the results fragment, its
     * list and its adapter exist; idleUntil can poll it from the start. Items that are not Ad,
     * such as other row types, are dropped.
     */
    private fun ads(activity: SearchResultsActivity): List<Ad> {
        val fragment = activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as? SearchResultsListingFragment
        val recycler = fragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        return (recycler?.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()
    }

    /** BMWs in passenger cars, as the stand-in keeps a saved search. */
    private fun saveBmwSearch() {
        // Its filters, category_id 29 and make bmw, are the same values that
        // aSavedSearchOpensItsResults uses to pick the ads it expects.
        savedSearches.add(ObjectMapper().readTree("""{"id": "ss1", "atlas_id": "atlas1", "notify": true, "new_ads": 1,
            "labels": [{"name": "category", "name_label": "Category", "value_label": "Cars"}, {"name": "make", "name_label": "Make", "value_label": "BMW"}],
            "filters": [{"name": "category_id", "value": "29"}, {"name": "filter_enum_make", "value": "bmw"}]}"""))
    }

    private fun nodes(view: ComposeView) = composeNodes(view)

    private fun texts(view: ComposeView) = nodes(view).texts()

    /**
     * Taps the first semantics node showing text, matched with exactly = false; it throws if none
     * shows it.
     */
    private fun clickText(view: ComposeView, text: String) = nodes(view).showing(text, exactly = false).first().tap()

    /**
     * Returns once the saved-searches screen shows shown, so callers can read and tap its texts at
     * once.
     */
    private fun openSavedSearches(shown: String = "BMW"): Pair<FavouritesActivity, ComposeView> {
        val activity = open(FavouritesActivity::class.java, Intent(app, FavouritesActivity::class.java).putExtra("startInSavedSearches", true))
        lateinit var view: ComposeView
        idleUntil {
            // Searches both top-level fragments and their child fragments, because
            // SavedSearchesFragment may sit at either level.
            val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                .filterIsInstance<SavedSearchesFragment>().firstOrNull()
            (fragment?.view as? ComposeView)?.takeIf { it.childCount > 0 && texts(it).any { t -> t.contains(shown) } }?.also { view = it } != null
        }
        return activity to view
    }

    @Test
    fun theShownSearchIsSavedAndUnsavedFromTheResults() {
        // Signed in through the app's own sign-in: a signed-out app clears the saved-search list it keeps.
        backend.data.signedIn = true
        // The staged credentials are what the sign-in screen takes up; waiting for it to finish
        // means the sign-in is complete.
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        open(HciamActivity::class.java, HciamActivity.createLoginIntent(app, "listing")).also { idleUntil { it.isFinishing } }
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        val results = open(SearchResultsActivity::class.java)
        idleUntil { ads(results).isNotEmpty() }
        val fragment = results.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val saveTab = results.findViewById<TextView>(R.id.activity_search_fake_tab_save_search)

        // What the save tab does for a signed-in user.
        fragment.toggleObserveSearch(false)
        idleUntil { savedSearches.size() == 1 && saveTab.text == app.getString(R.string.listing_button_remove_search) }
        assertEquals(app.getString(R.string.listing_button_remove_search), saveTab.text.toString())
        assertEquals("29", savedSearches[0].path("filters").first { it.path("name").asText() == "category_id" }.path("value").asText())
        // The list titles it with its category.
        val (favourites, list) = openSavedSearches("Cars")
        assertEquals("Cars", texts(list).first { it.contains("Cars") })
        // Destroyed and taken out of controllers, so that tearDown does not destroy it a second
        // time.
        controllers.remove(controllers.first { it.get() === favourites }.also { it.pause().stop().destroy() })

        // Tapped again, the just-saved search is found and removed.
        fragment.toggleObserveSearch(false)
        idleUntil { savedSearches.size() == 0 && saveTab.text == app.getString(R.string.listing_button_saved_search) }
        assertEquals(0, savedSearches.size())
        assertEquals(app.getString(R.string.listing_button_saved_search), saveTab.text.toString())
        open(HciamActivity::class.java, HciamActivity.createLogoutIntent(app)).also { idleUntil { it.isFinishing } }
    }

    @Test
    fun theListSwitchesASearchesAlertAndRemovesIt() {
        saveBmwSearch()
        val (_, list) = openSavedSearches()

        // The first node with a toggleable state is the alert switch; tapping it sets notify to
        // false on the backend.
        nodes(list).first { SemanticsProperties.ToggleableState in it.config }.tap()
        idleUntil { !savedSearches[0].path("notify").asBoolean() }
        assertEquals(false, savedSearches[0].path("notify").asBoolean())

        clickText(list, app.getString(R.string.saved_search_remove))
        idleUntil { savedSearches.size() == 0 }
        assertEquals(0, savedSearches.size())
    }

    /** With the default flags, the GraphQL saved searches (CARS-49151) and with them the new search (CARS-45914). */
    @Test
    fun aSavedSearchOpensItsResults() {
        // The search parameters the splash screen loads.
        (app as CarsApplication).appComponent.parametersController().fetchParameters().blockingFirst()
        saveBmwSearch()
        val bmws = backend.data.activeAds().filter { it.path("params").path("make").asText() == "bmw" && it.path("category_id").asText() == "29" }
        // Three flag pairs in turn: both off, GraphQL saved searches only, then both on.
        for ((graphQl, newSearch) in listOf(false to false, true to false, true to true)) {
            newSavedSearches(graphQl)
            newSearch(newSearch)
            val (favourites, list) = openSavedSearches()

            clickText(list, "BMW")
            // peek leaves the intent in place; the next line takes it.
            idleUntil { shadowOf(favourites).peekNextStartedActivity() != null }
            val intent = shadowOf(favourites).nextStartedActivity
            assertEquals(SearchResultsActivity::class.java.name, intent.component!!.className)
            val results = open(SearchResultsActivity::class.java, intent)
            idleUntil { ads(results).isNotEmpty() }

            // Titles are sorted on both sides so that only the set of ads counts, not their order;
            // the message names the flag pair that failed.
            assertEquals("saved searches $graphQl, new search $newSearch", bmws.map { it.path("title").asText() }.sorted(), ads(results).map { it.title }.sorted())
            // Each pass closes its screens and clears the list, so the next pass opens fresh ones
            // and tearDown finds nothing left.
            controllers.reversed().forEach { it.pause().stop().destroy() }
            controllers.clear()
        }
    }

    /** A signed-in user saves a dealer from its page and removes it again; with the default flags through the legacy service. */
    @Test
    fun aDealerIsSavedAndUnsavedFromItsPage() {
        backend.data.signedIn = true
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        open(HciamActivity::class.java, HciamActivity.createLoginIntent(app, "dealer")).also { idleUntil { it.isFinishing } }
        // The splash loads the startup data (the categories the dealer's offers are listed by).
        open(SplashActivity::class.java).also { splash -> idleUntil { shadowOf(splash).nextStartedActivity != null } }
        // GraphQL first, then the legacy path, each with a fresh dealer page.
        for (graphQl in listOf(true, false)) {
            newSavedSearches(graphQl)
            val dealer = open(DealerPageActivity::class.java,
                DealerPageActivity.Builder.create(app).setNumericUserId(2001).setPageToOpen(DealerPageActivity.PAGES.ADS.ordinal).build())
            val favourite = { dealer.toolbar.menu.findItem(R.id.action_favorite) }
            // The favourite action becomes visible only after the page has loaded, so selecting it
            // earlier would not register.
            idleUntil { favourite()?.isVisible == true }

            dealer.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, favourite()!!)
            // On the legacy path the page only starts ObserveSearchService, and Robolectric
            // records started services without running them.
            if (!graphQl) runObserveSearchService()
            // Both conditions are needed: the backend write and the page's own observed state can
            // change at different moments.
            idleUntil { savedSearches.size() == 1 && dealer.isObserved }
            assertEquals("saved searches $graphQl", 1, savedSearches.size())

            dealer.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, favourite()!!)
            if (!graphQl) runObserveSearchService()
            idleUntil { savedSearches.size() == 0 && !dealer.isObserved }
            assertEquals(0, savedSearches.size())
            assertEquals(false, dealer.isObserved)
        }
        open(HciamActivity::class.java, HciamActivity.createLogoutIntent(app)).also { idleUntil { it.isFinishing } }
    }

    /** What Android does with the legacy saved-search service a screen starts (default flags): runs it. */
    private fun runObserveSearchService() {
        var started: Intent? = null
        // nextStartedService takes one recorded intent per call, so intents for other services are
        // consumed and skipped while waiting.
        idleUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == ObserveSearchService::class.java.name }?.also { started = it } != null }
        // Runs the service with the very intent the screen started, so it carries the screen's
        // extras.
        Robolectric.buildService(ObserveSearchService::class.java, started).create().startCommand(0, 1)
    }

    /** The results as the user reaches them: from the launcher, the home search card's total. */
    private fun resultsFromHome(): SearchResultsActivity {
        // The user's own path: splash, then home, then a tap on the search card's total.
        val splash = open(SplashActivity::class.java)
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val home = open(HomepageActivity::class.java, next)
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val total = { (page.childFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.view?.findViewById<TextView>(com.belvibex.search.R.id.totalAds) }
        // The total is tapped only once its text starts with Show, which is when it has loaded.
        idleUntil { total()?.text?.startsWith("Show") == true }
        total()!!.performClick()
        var results: Intent? = null
        // Started activities other than SearchResultsActivity are consumed and ignored.
        idleUntil { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == SearchResultsActivity::class.java.name }?.also { results = it } != null }
        return open(SearchResultsActivity::class.java, results)
    }

    /**
     * With the default flags, from the home card's results the save tab saves their search, removes it and
     * saves it again (one saved search); opened from the list, it shows saved.
     */
    @Test
    fun withTheDefaultFlagsTheSaveTabSavesTheSearchWhichOpensSaved() {
        newSavedSearches(false)
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        open(HciamActivity::class.java, HciamActivity.createLoginIntent(app, "listing")).also { idleUntil { it.isFinishing } }
        val results = resultsFromHome()
        idleUntil { ads(results).isNotEmpty() }
        val saveTab = results.findViewById<TextView>(R.id.activity_search_fake_tab_save_search)
        assertEquals("Save search", saveTab.text.toString())

        // Three taps: the first saves (1, Saved), the second removes (0, Save search), the third
        // saves again (1, Saved).
        for ((saved, shown) in listOf(1 to "Saved", 0 to "Save search", 1 to "Saved")) {
            saveTab.performClick()
            // Each tap on the legacy path starts ObserveSearchService, which has to be run here
            // for the backend to change.
            runObserveSearchService()
            idleUntil { savedSearches.size() == saved && saveTab.text == shown }
            assertEquals(shown, saveTab.text.toString())
            assertEquals(saved, savedSearches.size())
        }
        // The saved search keeps the category the home card's results were for.
        assertEquals("29", savedSearches[0].path("filters").first { it.path("name").asText() == "category_id" }.path("value").asText())

        val (favourites, list) = openSavedSearches("Cars")
        clickText(list, "Cars")
        idleUntil { shadowOf(favourites).peekNextStartedActivity() != null }
        val opened = open(SearchResultsActivity::class.java, shadowOf(favourites).nextStartedActivity)
        // Opened from the list, the results must both load and show the tab as Saved.
        idleUntil { ads(opened).isNotEmpty() && opened.findViewById<TextView>(R.id.activity_search_fake_tab_save_search).text == "Saved" }
        assertEquals("Saved", opened.findViewById<TextView>(R.id.activity_search_fake_tab_save_search).text.toString())
        open(HciamActivity::class.java, HciamActivity.createLogoutIntent(app)).also { idleUntil { it.isFinishing } }
    }
}
