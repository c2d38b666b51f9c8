/*
 * Opens the home screen in Robolectric against the test backend, selects the tab whose
 * controller's category is "161", and works the parts search fragment it places in the container.
 * The tests tap submit, pick options in the seller type and condition dialogs, walk the part
 * category tree, search through a separately built SearchCarPartsView and type a misspelt query,
 * then read the ad counter. Expected counts are either fixed or computed from the backend's active
 * ads, so each filter is checked against the same data the search reads. Every step waits with
 * idleUntil, because the form, the dialogs and the counts arrive asynchronously.
 */
package com.belvibex.verticals.cars.search.view.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import com.belvibex.domain.model.carparts.SearchResult
import com.belvibex.verticals.base.widgets.v2.parts.ConditionMultiSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.MultiSelectBaseWidget
import com.common.CarPartInfrastructureProvider
import com.belvibex.verticals.base.widgets.v2.parts.PrivateBusinessMultiSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.SelectPartsCategoryNavigationFragment
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.databinding.FragmentSearchCarPartsAdsBinding
import com.daltatix.categories.TabViewController
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import ui.homepage.SearchFragment

/** The home's car parts tab opens the parts search; its facets and query drive the count and the spell check. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarPartsSearchTest {

    /**
     * Set by openPartsSearch, which every test calls first; form, dialog and pickNode all read
     * through it.
     */
    private lateinit var home: HomepageFragment

    /** The picked filters are kept in the app's database; later tests start without them. */
    @After
    fun forgetThePickedFilters() = runBlocking { CarPartInfrastructureProvider.filtersDB.deleteAllQueryParameters() }

    /** The home, its parts tab selected, with the parts search's form built from the backend's facets. */
    private fun openPartsSearch(): View {
        // The backend starts before any activity so the tabs and the facets can load.
        RunningApp.start()
        val activity = Robolectric.buildActivity(HomepageActivity::class.java).setup().get()
        home = activity.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tabsView)
        // Tabs are added only once the categories load, so selecting earlier would find no tab.
        idleUntil { tabs.tabCount > 0 }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.tag as TabViewController).category == "161" }.select()
        // The elvis binds before the comparison, so a missing form counts as 0; more than one
        // child means the facet widgets were added.
        idleUntil { form()?.childCount ?: 0 > 1 }
        // Returns the whole fragment view, which holds the counter and the submit button, not only
        // the parameter container.
        return home.childFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    /**
     * Null while the container holds another fragment or has no view yet, which lets idleUntil
     * keep polling.
     */
    private fun form() = (home.childFragmentManager.findFragmentById(R.id.container) as? SearchCarPartsFragment)
        ?.view?.findViewById<ViewGroup>(R.id.dependant_parameters_container)

    /**
     * The counter reads like "( 3 Ads)".
     */
    private fun counter(parts: View) = parts.findViewById<TextView>(R.id.fragment_search_btn_counter).text.toString()

    @Test
    fun pickingASellerTypeInThePartsSearchCountsItsParts() {
        val parts = openPartsSearch()
        // Selecting the parts tab replaced the search card; the end of this test checks that it
        // comes back.
        assertTrue(home.childFragmentManager.fragments.none { it is SearchFragment })
        parts.findViewById<View>(R.id.submit_button_search).performClick()
        // Waits on the prefix, since the counter can show other text before the search answers.
        idleUntil { counter(parts).startsWith("( 3") }
        assertEquals("( 3 Ads)", counter(parts))

        // single() fails unless the form has exactly one seller type widget.
        form()!!.children.filterIsInstance<PrivateBusinessMultiSelectWidget>().single().performClick()
        // The widget opens its selection as a child fragment of home, which dialog finds.
        idleUntil { dialog() != null }
        val list = dialog()!!.requireView().findViewById<RecyclerView>(R.id.fields)
        // A RecyclerView binds no rows until it is measured and laid out; a 1080 by 1920 box is
        // enough to bind row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Row 1 is the second option; the assertions below show it drops the count from 3 to 0 and
        // labels the field Business.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()
        dialog()!!.requireView().findViewById<View>(R.id.btn_submit_search).performClick()
        // Submitting applies the pick to the search, and the counter then refreshes.
        idleUntil { counter(parts).startsWith("( 0") }

        assertEquals("( 0 Ads)", counter(parts))
        assertTrue(form()!!.descendants.filterIsInstance<TextView>().any { it.text == "Business" })
        // Another category brings the search card back.
        home.requireView().findViewById<TabLayout>(R.id.tabsView).getTabAt(0)!!.select()
        // Tab 0 is another category, so the container swaps back to a SearchFragment.
        idleUntil { home.childFragmentManager.findFragmentById(R.id.container) is SearchFragment }
        // Attached to the window means the card is actually on screen, not only added to the
        // manager.
        assertTrue(home.childFragmentManager.findFragmentById(R.id.container)!!.requireView().isAttachedToWindow)
    }

    /**
     * The open multi-select dialog, or null while none is shown; used as a wait condition.
     */
    private fun dialog() =
        home.childFragmentManager.fragments.filterIsInstance<MultiSelectBaseWidget.SelectionFragment>().firstOrNull()

    /** The facets the parts widgets read: the condition shows, and the part category tree opens level by level. */
    @Test
    fun thePartCategoryTreeNarrowsTheCountToThePickedPartsAndTheConditionShows() {
        val parts = openPartsSearch()
        // The condition facet's title is in the form before anything is picked.
        assertTrue(form()!!.descendants.filterIsInstance<TextView>().any { it.text == "Condition" })

        form()!!.children.filterIsInstance<PartCategoryBaseWidget>().single().performClick()
        // Each level opens only after the previous pick, so pickNode waits for the newest level
        // each time.
        for (node in listOf("Parts", "Tyres", "Winter tyres")) pickNode(node)
        idleUntil { counter(parts).startsWith("( 2") }

        // Ads whose parts-category param is winter-tyres; the assertion ties the counter to the
        // backend's data instead of the fixed 2.
        val winterTyres = RunningApp.backend.data.activeAds().filter { it.path("params").path("parts-category").asText() == "winter-tyres" }
        assertEquals("( ${winterTyres.size} Ads)", counter(parts))
        // Re-read on each call: every text in the category field, to compare before and after the
        // condition filter.
        val category = { form()!!.children.filterIsInstance<PartCategoryBaseWidget>().single().descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        val picked = category()
        val field = form()!!.children.filterIsInstance<PartCategoryBaseWidget>().single()
        // The field's title, picked category and count stand apart.
        assertTrue(field.findViewById<View>(R.id.title_view).bottom <= field.findViewById<View>(R.id.description_view).top)
        // With the line above, checks that the title, the picked category and the count do not
        // overlap in layout.
        assertTrue(field.findViewById<View>(R.id.description_view).right <= field.findViewById<View>(R.id.countView).left)

        // Used as well: the picked category stays, in the count and on its field.
        form()!!.children.filterIsInstance<ConditionMultiSelectWidget>().single().performClick()
        idleUntil { dialog() != null }
        val list = dialog()!!.requireView().findViewById<RecyclerView>(R.id.fields)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Picks the condition row by its "Used" label, not by its position.
        list.children.first { row -> (row as ViewGroup).descendants.any { (it as? TextView)?.text == "Used" } }.findViewById<CheckBox>(R.id.checkBox).performClick()
        dialog()!!.requireView().findViewById<View>(R.id.btn_submit_search).performClick()
        // Of the winter tyres, those whose new_used param is "used"; the counter must match this
        // number exactly.
        val used = winterTyres.count { it.path("params").path("new_used").asText() == "used" }
        idleUntil { counter(parts) == "( $used Ads)" }
        assertEquals("( $used Ads)", counter(parts))
        // The category field's texts are the same as before the condition was added.
        assertEquals(picked, category())
    }

    /** Taps the node of the topmost open level of the part category picker. */
    private fun pickNode(label: String) {
        // Assigned inside the poll and read only after idleUntil returns, which happens only once
        // a row was found.
        lateinit var row: View
        idleUntil {
            // lastOrNull is the topmost open level; returning false keeps polling until it has a
            // view.
            val level = home.childFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments
                .filterIsInstance<SelectPartsCategoryNavigationFragment>().lastOrNull()?.view ?: return@idleUntil false
            val list = level.findViewById<RecyclerView>(R.id.list_elements)
            // Lays the list out so its rows exist before they are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            // Rows are TextViews matched by their label; finding one ends the wait.
            list.children.firstOrNull { (it as? TextView)?.text == label }?.also { row = it } != null
        }
        // Clicked outside the poll so the tap happens exactly once.
        row.performClick()
    }

    /** Searching ads through the form hands back what the backend found, not an empty result. */
    @Test
    fun searchingAdsThroughTheFormReturnsThePartsFound() {
        openPartsSearch()
        // The real fragment supplies the lifecycle scope, the inflater and the change listener's
        // fragment.
        val fragment = home.childFragmentManager.findFragmentById(R.id.container) as SearchCarPartsFragment
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        // A separate view with a fresh binding and an empty field map; the last argument
        // implements SelectTreeWidgetRepository without overriding anything.
        val view = SearchCarPartsView(fragment, FragmentSearchCarPartsAdsBinding.inflate(fragment.layoutInflater), LinkedHashMap(),
            SearchPartsChangeListener(fragment, 0), null, scope, object : SelectTreeWidgetRepository {})
        var found: SearchResult? = null
        // searchAds suspends, so it runs in the view lifecycle scope, and idleUntil drives the
        // looper until it sets found.
        scope.launch { found = view.searchAds(linkedMapOf()) }
        idleUntil { found != null }

        // The same empty filter sent to the presenter directly gives the reference total.
        val expected = runBlocking { SearchCarPartsPresenter().searchPartAds(emptyMap()) }.totalAds
        // A zero total would let an empty search result match as well.
        assertTrue(expected > 0)
        assertEquals(expected, found!!.totalAds)
    }

    @Test
    fun aMisspeltQueryShowsTheSuggestionAndYesSearchesIt() {
        val parts = openPartsSearch()
        // The first EditText in the form is taken as the query input.
        form()!!.descendants.filterIsInstance<EditText>().first().setText("tyers")
        parts.findViewById<View>(R.id.submit_button_search).performClick()
        val banner = parts.findViewById<View>(R.id.spellcheck_suggestion_banner)
        // isShown is true only when the banner and all its ancestors are visible.
        idleUntil { banner.isShown }

        assertEquals("tyres", parts.findViewById<TextView>(R.id.spellcheck_text_brand).text.toString())
        // Accepting runs the search with the suggested spelling.
        parts.findViewById<View>(R.id.yes_button).performClick()
        idleUntil { counter(parts).startsWith("( 2") }

        assertEquals("( 2 Ads)", counter(parts))
        // The query field now holds the suggestion instead of the typo.
        assertEquals("tyres", form()!!.descendants.filterIsInstance<EditText>().first().text.toString())
        // After the suggestion is accepted the whole spell check view is gone.
        assertEquals(View.GONE, parts.findViewById<View>(R.id.spell_check_view).visibility)
    }
}
