/*
 * Robolectric test that a click on a built date widget shows a DateDialogFragment, and that after
 * the activity is recreated nothing remains under the dialog's tag.
 */
package belvibex.ds.widgets.date

import backend.dialogBeforeAndAfterRecreation
import com.belvibex.ds.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateWidgetTest {

    @Test
    fun aPickerShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        // The helper is given the theme and the dialog tag, and its pair is what sits under that
        // tag before and after recreation; null for the second means the picker has closed.
        val (shown, afterRecreation) = dialogBeforeAndAfterRecreation(R.style.Theme_AppCompat_Light, "date_picker_select_dialog") { activity ->
            DateWidgetFactory.build(activity, "registered", "Registered", true, activity.supportFragmentManager, dateFormatter = null)
                .performClick()
        }

        assertTrue(shown is DateDialogFragment)
        assertNull(afterRecreation)
    }
}
