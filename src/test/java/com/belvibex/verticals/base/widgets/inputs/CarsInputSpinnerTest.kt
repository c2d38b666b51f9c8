package com.belvibex.verticals.base.widgets.inputs

import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.fields.RangeParameterField
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarsInputSpinnerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)
        .apply { get().setTheme(pl.otomoto.R.style.Theme_AppCompat_Light) }.setup().get()

    /** A required range field left on its hint row has no value and does not pass validation. */
    @Test
    fun aRangeFieldOnItsHintHasNoValue() {
        val field = RangeParameterField("filter_float_engine_capacity", "Engine capacity", "").apply {
            range = hashMapOf("" to arrayListOf("1000", "2000"))
            validators["required"] = "1"
        }
        val spinner = CarsInputSpinner(activity)
        spinner.setParameterField(field)

        spinner.reset()

        assertNull(spinner.value)
        assertFalse(spinner.validate())
    }
}
