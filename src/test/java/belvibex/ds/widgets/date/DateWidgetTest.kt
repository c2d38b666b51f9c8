package belvibex.ds.widgets.date

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.belvibex.ds.R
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
class DateWidgetTest {

    @Test
    fun aPickerShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val widget = DateWidgetFactory.build(activity, "registered", "Registered", true, activity.supportFragmentManager,
            dateFormatter = null)
        widget.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("date_picker_select_dialog") is DateDialogFragment)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("date_picker_select_dialog"))
    }
}
