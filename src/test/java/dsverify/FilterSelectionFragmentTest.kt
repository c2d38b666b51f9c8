package ui.selection

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import data.SelectFilterValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterSelectionFragmentTest {

    private val audi = SelectFilterValue.Item("audi", "Audi", counters = 12)
    private val bmw = SelectFilterValue.Item("bmw", "BMW")

    @Test
    fun searchMatchesAnyCaseAndConfirmedPicksReachTheCaller() {
        assertEquals(listOf(audi), compareValueIntoLowerCase(listOf(audi, bmw), "aUD"))
        assertEquals(listOf(audi, bmw), compareValueIntoLowerCase(listOf(audi, bmw), ""))

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.belvibex.search.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = FilterSelectionFragment().apply { filterValues = SelectFilterValue(mutableListOf(audi, bmw)) }
        assertNull(fragment.selectedValues.value)
        fragment.show(activity.supportFragmentManager, "Select")
        shadowOf(Looper.getMainLooper()).idle()

        fragment.selectionComplete(listOf(bmw), fragment.dialog)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(bmw), fragment.selectedValues.value)
        assertNull(activity.supportFragmentManager.findFragmentByTag("Select"))
    }
}
