/*
 * Starts the real application through RunningApp.start so that
 * CarPartInfrastructureProvider.filtersDB can be used. It then builds a two-level PartsType tree
 * of vehicle types and their part types and opens PartTypesBaseWidget's SelectionFragment. The
 * dialog is driven through search, tick and submit, with idleUntil waiting between UI steps. The
 * test checks three outputs: the listener's FieldView, the query parameters in the repository, and
 * the widget's description.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.domain.model.carparts.FilterFacets.Facets.PartsType
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.common.CarPartInfrastructureProvider
import com.selvino.infrastructure.db.mappers.PartTypeFilterOptionsEntityMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The part types dialog finds a type by search; the picked type is submitted and kept with its vehicle type. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PartTypesBaseWidgetTest {

    /**
     * Part type rows all share the filter_enum_category name and a count of "1", and start
     * unselected.
     */
    private fun type(label: String, value: String) =
        PartsType.Children(label = label, name = "filter_enum_category", value = value, count = "1", selected = false)

    @Test
    fun theTypeFoundBySearchIsSubmittedAndKeptWithItsVehicleType() {
        RunningApp.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val repository = CarPartInfrastructureProvider.filtersDB
        // Car holds Brake pads and Wipers, and Truck holds Brake discs. The vehicle rows use the
        // filter_enum_vehicle_type name.
        val partsType = PartsType(
            label = "Part type", count = "3", children = listOf(
                PartsType.Children(listOf(type("Brake pads", "brake-pads"), type("Wipers", "wipers")), "2", "filter_enum_vehicle_type", "Car", value = "car", selected = false),
                PartsType.Children(listOf(type("Brake discs", "brake-discs")), "1", "filter_enum_vehicle_type", "Truck", value = "truck", selected = false)
            )
        )
        val widget = PartTypesBaseWidget(activity)
        var submitted: FieldView? = null
        val dialog = PartTypesBaseWidget.SelectionFragment.newInstance(
            widget, repository, PartTypeFilterOptionsEntityMapper.toFilterOptionView(partsType), partsType.label, partsType.count
        )
        dialog.setOnSelectListener(object : PartTypesBaseWidgetSubmitListener {
            override fun onSubmit(selectedItem: FieldView) {
                submitted = selectedItem
            }
        })
        dialog.show(activity.supportFragmentManager, "types")
        idleUntil { dialog.view != null }

        // The query "brake" leaves out Wipers. The assertion below expects Car and Truck still
        // shown as rows above their matching children, which gives four rows.
        dialog.requireView().findViewById<SearchView>(R.id.search_view).setQuery("brake", false)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.fields)
        // Measuring and laying out the list creates its child views, so childCount and getChildAt
        // follow the rows in display order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Car", "Brake pads", "Truck", "Brake discs"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })

        // Row 3 is Brake discs, under Truck.
        rows[3].findViewById<View>(R.id.checkBox).performClick()
        val submit = dialog.requireView().findViewById<View>(R.id.btn_submit_search)
        // The click is made only once the submit button shows as visible.
        idleUntil { submit.visibility == View.VISIBLE }
        submit.performClick()
        idleUntil { submitted != null }

        // The submitted FieldView carries its own value and its header's value: brake-discs under
        // truck.
        assertEquals("brake-discs" to "truck", submitted!!.value to submitted!!.header?.value)
        // The repository keeps both the vehicle type and the category of the pick, each under its
        // own filter name.
        assertEquals(
            mapOf("filter_enum_vehicle_type" to "truck", "filter_enum_category" to "brake-discs"),
            runBlocking { repository.getAllFilterFacetsQueryParameters() }
        )
        // After submit, the widget's description is the picked type's label.
        assertEquals("Brake discs", widget.description)
    }
}
