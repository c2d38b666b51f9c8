/*
 * Robolectric tests of the select widget's dialog. One opens the dialog with a click, picks the
 * second of two entries in its list, and expects the widget's selected values, its shown text and
 * the last state sent to the listener to follow the choice. The other checks that a dialog open
 * when the activity is recreated is gone afterwards.
 */
package belvibex.ds.widgets.select

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import belvibex.ds.form.WidgetEntry
import backend.dialogBeforeAndAfterRecreation
import belvibex.ds.widgets.Widget
import com.belvibex.ds.R
import com.views.PrefixSuffixTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectWidgetTest {

    @Test
    fun pickingAValueInTheDialogShowsItAndMakesTheFieldValid() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme goes on before setup, since AppCompat widgets and dialogs need an AppCompat
        // theme when they are inflated.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val states = mutableListOf<Widget.State>()
        val widget = SelectWidgetFactory.build(activity, "fuel_type", true, hint = "Fuel", fm = activity.supportFragmentManager,
            valueSelectedListener = { _, _, state, _ -> states += state })
        widget.values = listOf(WidgetEntry("petrol", "Petrol"), WidgetEntry("diesel", "Diesel"))

        widget.performClick()
        // Idling the main looper lets the dialog's fragment transaction run, so the fragment can
        // then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("select_field_dialog") as SelectDialogFragment
        val list = dialog.dialog!!.findViewById<ListView>(android.R.id.list)
        // Position 1 with id 1 is Diesel; the second idle delivers the choice to the widget and to
        // its listener.
        list.performItemClick(list, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(WidgetEntry("diesel", "Diesel")), widget.selectedValues)
        assertEquals("Diesel", widget.findViewById<PrefixSuffixTextView>(R.id.valueTv).text.toString())
        assertEquals(Widget.State.VALID, states.last())
    }

    @Test
    fun aDialogShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        // Widget and click are made inside the helper's block with the activity it passes in, so
        // the dialog belongs to the instance that gets recreated.
        val (shown, afterRecreation) = dialogBeforeAndAfterRecreation(R.style.Theme_AppCompat_Light, "select_field_dialog") { activity ->
            val widget = SelectWidgetFactory.build(activity, "fuel_type", true, hint = "Fuel", fm = activity.supportFragmentManager)
            widget.values = listOf(WidgetEntry("petrol", "Petrol"), WidgetEntry("diesel", "Diesel"))
            widget.performClick()
        }

        assertTrue(shown is SelectDialogFragment)
        assertNull(afterRecreation)
    }
}
