/*
 * Checks the home screen of HomepageActivity under Robolectric, against the app brought up by
 * RunningApp.start(). The tests cover the category tabs and search card, the tab that is
 * remembered between visits, the click on the Compose financing card, and the top ad slot when the
 * display-ads flag is served. openHome builds a fresh activity, takes the HomepageFragment from
 * R.id.navigation_content and waits for its TabLayout to have tabs and a selection. Each test must
 * therefore start the app first. tearDown clears Laquesis.instance after every test.
 */
package com.daltatix.legacy

import backend.composeNodes
import backend.savePng
import backend.showing
import backend.tap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getOrNull
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.common.AppProvider
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import com.daltatix.categories.TabViewController
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import ui.homepage.SearchFragment

/** The home page of HomepageActivity, its category tabs from the backend and its search card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomepageFragmentTest {

    /**
     * Each call builds and sets up a new activity, so a second call acts as a later visit. The
     * wait requires selectedTabPosition >= 0 as well as tabs, because the position is -1 until a
     * tab is selected, and getTabAt(-1) would give selectedCategory a null tab.
     */
    private fun openHome(): Pair<HomepageFragment, TabLayout> {
        val activity = Robolectric.buildActivity(HomepageActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabsView)
        idleUntil { tabs.tabCount > 0 && tabs.selectedTabPosition >= 0 }
        return fragment to tabs
    }

    /**
     * Runs after every test, including failed ones, so no flag state carries over into the next
     * test's app.
     */
    @After
    fun tearDown() {
        // The served flags stay with this Laquesis; the next test's app starts its own.
        Laquesis.instance = null
    }

    /**
     * The category is read from the TabViewController stored as the selected tab's tag; the !!
     * throws if no tab is selected.
     */
    private fun selectedCategory(tabs: TabLayout) =
        (tabs.getTabAt(tabs.selectedTabPosition)!!.tag as TabViewController).category

    @Test
    fun theHomeShowsTheCategoryTabsAndTheSearchCard() {
        RunningApp.start()
        val (fragment, tabs) = openHome()

        // With the backend data these tests use, the first tab must carry category "29", and a
        // count above one shows that more categories arrived.
        assertEquals("29", (tabs.getTabAt(0)!!.tag as TabViewController).category)
        assertTrue(tabs.tabCount > 1)
        // The search card is the child fragment in R.id.container, and it must be showing, not
        // just attached.
        val card = fragment.childFragmentManager.findFragmentById(R.id.container)
        assertTrue(card is SearchFragment)
        assertEquals(View.VISIBLE, card!!.requireView().visibility)
    }

    @Test
    fun theLastChosenCategoryIsSelectedOnTheNextVisit() {
        RunningApp.start()
        val (_, tabs) = openHome()
        // Selecting tab 1 makes that tab's category the one to be remembered.
        tabs.getTabAt(1)!!.select()
        val chosen = selectedCategory(tabs)

        // The selection may be restored only after the new tabs appear, so the test waits for it
        // instead of reading it straight away.
        val (_, nextTabs) = openHome()
        idleUntil { selectedCategory(nextTabs) == chosen }

        assertEquals(chosen, selectedCategory(nextTabs))
    }

    /** The texts and clickable nodes of a card drawn with Compose. */
    private fun nodes(view: ComposeView) = composeNodes(view)

    /**
     * first() throws NoSuchElementException when no node shows the text.
     */
    private fun clickText(view: ComposeView, text: String) = nodes(view).showing(text).first().tap()

    @Test
    fun theFinancingCardOpensTheFinancingPageAndTracksTheClick() {
        RunningApp.start()
        val (fragment, _) = openHome()
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        // Every event from the fragment's tracker is recorded as its name and params; the middle
        // argument is ignored.
        fragment.eventTracker.addListener { name, _, params -> events += name to params }
        val content = fragment.requireView().findViewById<ViewGroup>(R.id.contentView)
        // single() fails unless the content view has exactly one ComposeView child. Waiting for
        // childCount > 0 lets the composition build its content before the tap.
        val card = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>().single()
        idleUntil { card.childCount > 0 }

        clickText(card, "Check financing")

        val url = "https://www.cars.example/financing/calculator?platform=mobile"
        // The click must open MotorsWebViewActivity with this URL as its "url" extra. It must also
        // send exactly one event, finance_click, whose url param is the same URL.
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(MotorsWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(url, opened.getStringExtra("url"))
        assertEquals(listOf("finance_click" to url), events.map { it.first to it.second.getValue("url") })
    }

    /** With the display-ads flag the A/B API serves, the home page's top slot gets the ads stand-in's ad. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withTheServedAdsFlagTheHomeSlotIsFilled() {
        val app = RunningApp.start()
        // The flag definitions are fetched, with the flag check passed as the condition, before
        // the home page is built, so the slot sees the flag when the page sets up.
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-37543") }
        val (fragment, _) = openHome()
        val slot = fragment.requireView().findViewById<BaxterAdView>(R.id.baxter_ad_view_homepage)

        idleUntil { slot.childCount > 0 }
        // The ad's first child is a TextView whose text names the page type and the container of
        // the slot.
        assertEquals("Ad · home · homepage_top", (slot.getChildAt(0) as TextView).text.toString())
        // The top slot comes before the search card and the cards below it.
        val content = fragment.requireView().findViewById<ViewGroup>(R.id.contentView)
        assertEquals(0, content.indexOfChild(slot))
        // savePng writes the decor view as "home"; the NATIVE graphics mode on this test lets the
        // window be drawn.
        savePng(fragment.requireActivity().window.decorView, "home")
    }
}
