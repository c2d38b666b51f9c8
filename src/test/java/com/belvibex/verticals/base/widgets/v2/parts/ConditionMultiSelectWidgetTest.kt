/*
 * Exercises the condition dialog of ConditionMultiSelectWidget, backed by
 * DBCarPartsFiltersRepository over an in-memory Room database. The first test builds rows from a
 * NewUsed facet, opens SelectionFragment, ticks the second row and submits. It then checks both
 * the items passed to the listener and the query parameters stored in the repository. The second
 * test recreates the hosting activity while the dialog is shown, taps apply on the restored
 * dialog, and checks that no SelectionFragment is left. Each test gets its own database, which is
 * closed afterwards.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.db.CarPartsDatabaseRoom
import com.selvino.infrastructure.db.DBCarPartsFiltersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConditionMultiSelectWidgetTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The database lives only in memory and JUnit creates a new instance per test, so stored
     * filters never carry over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(activity, CarPartsDatabaseRoom::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun theConditionPickedInTheDialogIsKeptAsAQueryParameterAndSubmitted() {
        // Repository work is dispatched on Dispatchers.IO, off the main looper, which is why the
        // test below polls for the submit result.
        val repository = DBCarPartsFiltersRepository(db.carsPartsDao(), CoroutineScope(Dispatchers.IO))
        val widget = ConditionMultiSelectWidget(activity)
        val newUsed = FilterFacets.Facets.NewUsed(
            count = 5, label = "Condition", type = "new_used", options = listOf(
                FilterFacets.Facets.NewUsed.NewUsedOptions("search[filter_enum_new_used]", "New", "new", 2),
                FilterFacets.Facets.NewUsed.NewUsedOptions("search[filter_enum_new_used]", "Used", "used", 3)
            )
        )
        // Only newUsed is given. The asserted result after ticking position 1 shows that "Used" is
        // the second row.
        val items = widget.toFieldsToBeDisplay(FilterFacets.Facets(newUsed = newUsed, delivery = null, price = null, privateBusiness = null))
        var submitted: List<FieldView>? = null
        val dialog = MultiSelectBaseWidget.SelectionFragment.newInstance(widget, repository, items, "Condition", "5")
        dialog.setOnSelectListener(object : MultiSelectWidgetSubmitListener {
            override fun onSubmit(selectedItems: List<FieldView>, multiSelectWidget: MultiSelectBaseWidget) {
                submitted = selectedItems
            }
        })
        dialog.show(activity.supportFragmentManager, "condition")
        // Idling the main looper runs the pending fragment transaction so that the dialog's view
        // exists before it is queried.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.fields)
        // A RecyclerView that has never been measured and laid out has no view holders. Measuring
        // it at exactly 1080 wide and at most 1920 high, then laying it out, binds the rows so
        // that position 1 can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkBox).performClick()
        dialog.requireView().findViewById<View>(R.id.btn_submit_search).performClick()
        // Polls until the listener has run or five seconds pass, sleeping 20 ms and idling the
        // main looper each round. On timeout, submitted stays null and the assertion below fails.
        val end = System.currentTimeMillis() + 5000
        while (submitted == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Used"), submitted?.map { it.label })
        // The stored parameter maps the option's name to its value "used". runBlocking waits for
        // the suspend query.
        assertEquals(mapOf("search[filter_enum_new_used]" to "used"), runBlocking { repository.getAllFilterFacetsQueryParameters() })
    }

    @Test
    fun theDialogRecreatedWithItsScreenClosesInsteadOfFailingOnApply() {
        // Uses its own controller so that this activity can be recreated without touching the
        // shared activity field.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val repository = DBCarPartsFiltersRepository(db.carsPartsDao(), CoroutineScope(Dispatchers.IO))
        MultiSelectBaseWidget.SelectionFragment.newInstance(ConditionMultiSelectWidget(controller.get()), repository, emptyList(), "Condition", "5")
            .show(controller.get().supportFragmentManager, "condition")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys and rebuilds the activity. The new fragment manager holds a dialog
        // that the framework restored itself rather than one built through newInstance.
        val restored = controller.recreate().get().supportFragmentManager
        shadowOf(Looper.getMainLooper()).idle()
        // Taps apply on every restored fragment that has the button. The ?. calls skip fragments
        // with no view or no such button.
        restored.fragments.forEach { it.view?.findViewById<View>(R.id.btn_submit_search)?.performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Any>(), restored.fragments.filterIsInstance<MultiSelectBaseWidget.SelectionFragment>())
    }
}
