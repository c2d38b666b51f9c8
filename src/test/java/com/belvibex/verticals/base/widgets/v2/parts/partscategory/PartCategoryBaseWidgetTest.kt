/*
 * Tests PartCategoryBaseWidget, which opens a chain of SelectPartsCategoryNavigationFragment
 * levels fed by a SelectPartsCategoryNavigationRepository. All tests share one activity controller
 * and a category path with root value 161 and two options. The first test supplies a repository
 * that records the parameters it is asked for, taps Engine parts and then Belts, and checks the
 * reported item, the breadcrumbs and the search parameters. The remaining tests cover activity
 * recreation, the states reported by setSelectItem, and the clear button with and without
 * read-only mode.
 */
package com.belvibex.verticals.base.widgets.v2.parts.partscategory

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import belvibex.ds.widgets.Widget
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.FilterFacets.Facets.PartsCategory
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.belvibex.verticals.cars.R
import com.selvino.infrastructure.db.mappers.WidgetOptionNodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PartCategoryBaseWidgetTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * Defined as a getter, so after controller.recreate() it returns the new activity.
     */
    private val activity: FragmentActivity get() = controller.get()

    /**
     * Root category 161, "Parts", has options 163 "Engine parts" and 164 "Tyres".
     */
    private val categoryPath = FilterFacets.Facets.CategoryPath(
        label = "Parts", name = "search[category_id]", value = 161, options = listOf(
            FilterFacets.Facets.PrivateBusinessOptions(label = "Engine parts", value = "163", count = 4),
            FilterFacets.Facets.PrivateBusinessOptions(label = "Tyres", value = "164", count = 0)
        )
    )
    /**
     * Both children carry "engine" as the parent in their Filter. The expected parameters show
     * this value sent as search[parts-category-parent].
     */
    private val engineParts = PartsCategory(
        children = listOf(
            PartsCategory.Children("filters", "Filters", PartsCategory.Filter("filters", "engine"), false, 3, false),
            PartsCategory.Children("belts", "Belts", PartsCategory.Filter("belts", "engine"), false, 1, false)
        )
    )

    /**
     * Checks done() up to five seconds, sleeping 20 ms and idling the main looper between checks.
     * On timeout it returns without failing, so the next assertion reports the problem.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Lays out the dialog's list so its rows exist as children, then clicks the one TextView whose
     * text equals label. single throws if no row or more than one row matches.
     */
    private fun tapRow(dialog: SelectPartsCategoryNavigationFragment, label: String) {
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list_elements)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == label }.performClick()
    }

    /**
     * Open levels are listed in fragment-manager order, so the last one is the deepest.
     */
    private fun openDialogs() = activity.supportFragmentManager.fragments.filterIsInstance<SelectPartsCategoryNavigationFragment>()

    @Test
    fun aPartPickedUnderACategoryIsReportedWithItsSearchParameters() {
        val asked = mutableListOf<Map<String, String>>()
        val widget = PartCategoryBaseWidget(PartsCategory(), categoryPath, activity)
        widget.widgetParameters = PartsCategorySearchParametersImpl(categoryPath.value)
        widget.repository = object : SelectPartsCategoryNavigationRepository {
            override suspend fun provideFirstLeafItems() = WidgetOptionNodeMapper.mapFromFacetsOptionsWithOutFilter(categoryPath, true)

            override suspend fun findChildrenOfAnItemById(widgetParameters: Map<String, String>): List<WidgetOptionNode> {
                // Records each request so the test can check the exact parameters the widget built
                // for the tapped node.
                asked += widgetParameters
                // Children are built for the requested category id, or for an empty string when
                // the id is absent.
                return WidgetOptionNodeMapper.mapFromFacets(engineParts, widgetParameters["search[category_id]"] ?: "")
            }
        }
        var reported: Pair<WidgetOptionNode, Widget.State>? = null
        widget.onValueSelectedListener = { _, item, state -> reported = item to state }

        widget.acquireWidgetDataAndOpenNavigationWith(activity.supportFragmentManager)
        waitFor { openDialogs().size == 1 }
        tapRow(openDialogs().single(), "Engine parts")
        waitFor { openDialogs().size == 2 }
        // The second level's breadcrumb shows the label of the parent that was tapped.
        assertEquals("Engine parts", openDialogs().last().requireView().findViewById<TextView>(R.id.breadcrumb).text.toString())
        tapRow(openDialogs().last(), "Belts")
        // Picking a leaf is expected to close every level.
        waitFor { openDialogs().isEmpty() }

        // There is exactly one children request, for Engine parts: root 161 plus category 163.
        // Tapping Belts asked for nothing more.
        assertEquals(listOf(mapOf("search[root_category_id]" to "161", "search[category_id]" to "163")), asked)
        val item = reported!!.first
        assertEquals("Belts" to Widget.State.VALID, item.label to reported!!.second)
        // The widget's breadcrumb joins the path label and both picked labels with " > ".
        assertEquals("Parts > Engine parts > Belts", widget.findViewById<TextView>(R.id.breadcrumb_view).text.toString())
        // A fresh PartsCategorySearchParametersImpl for root 161 turns the reported node into four
        // parameters. It adds the node's parts-category value "belts" and its parent "engine" to
        // the root and category ids.
        assertEquals(
            mapOf(
                "search[root_category_id]" to "161", "search[category_id]" to "163",
                "search[parts-category]" to "belts", "search[parts-category-parent]" to "engine"
            ),
            PartsCategorySearchParametersImpl(categoryPath.value).arrangeSearchParameters(item)
        )
    }

    @Test
    fun aLevelShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        val widget = PartCategoryBaseWidget(PartsCategory(), categoryPath, activity)
        // Only provideFirstLeafItems is overridden here, since no row is tapped and no children
        // are requested.
        widget.repository = object : SelectPartsCategoryNavigationRepository {
            override suspend fun provideFirstLeafItems() = WidgetOptionNodeMapper.mapFromFacetsOptionsWithOutFilter(categoryPath, true)
        }
        widget.acquireWidgetDataAndOpenNavigationWith(activity.supportFragmentManager)
        waitFor { openDialogs().size == 1 }
        assertEquals(1, openDialogs().size)

        // Recreation rebuilds the activity. openDialogs reads the new one through the getter, and
        // no level may remain there.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<SelectPartsCategoryNavigationFragment>(), openDialogs())
    }

    @Test
    fun eachPickIsReportedOnceInItsState() {
        val widget = PartCategoryBaseWidget(PartsCategory(), categoryPath, activity)
        val states = mutableListOf<Widget.State>()
        widget.onValueSelectedListener = { _, _, state -> states += state }
        // A node with a value reports VALID. The empty WidgetOptionNode() then reports PRISTINE,
        // one state per call.
        widget.setSelectItem(WidgetOptionNode("search[category_id]", "Engine parts", "163", true))
        widget.setSelectItem(WidgetOptionNode())

        assertEquals(listOf(Widget.State.VALID, Widget.State.PRISTINE), states)
    }

    @Test
    fun theClearButtonDropsThePickUnlessTheWidgetIsReadOnly() {
        val widget = PartCategoryBaseWidget(PartsCategory(), categoryPath, activity)
        val states = mutableListOf<Widget.State>()
        widget.onValueSelectedListener = { _, _, state -> states += state }
        widget.setSelectItem(WidgetOptionNode("search[category_id]", "Engine parts", "163", true))

        // While read-only, clicking clear leaves the selected value 163 in place.
        widget.setReadOnly(true)
        widget.findViewById<View>(R.id.clearBtn).performClick()
        assertEquals("163", widget.selectedValue.value)

        widget.setReadOnly(false)
        widget.findViewById<View>(R.id.clearBtn).performClick()
        // Once editable, clearing empties the selection and reports PRISTINE as the latest state.
        assertEquals(true to Widget.State.PRISTINE, widget.selectedValue.isEmpty() to states.last())
    }
}
