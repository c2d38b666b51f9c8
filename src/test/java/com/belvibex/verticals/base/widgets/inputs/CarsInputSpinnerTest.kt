package com.belvibex.verticals.base.widgets.inputs

import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.fields.RangeParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import org.junit.Assert.assertEquals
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

    /** A spinner of a fuel type field without a label (so without a hint row): petrol, diesel. */
    private fun fuelTypeWithoutLabel() = CarsInputSpinner(activity).apply {
        setParameterField(ValueParameterField("fuel_type", "fuel_type", null, "").apply {
            values.keys.addAll(listOf("petrol", "diesel"))
            values.vals.putAll(mapOf("petrol" to "Petrol", "diesel" to "Diesel"))
        })
    }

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

    /** Without a label there is no hint row, so picking the first option selects it like any other. */
    @Test
    fun withoutALabelPickingTheFirstOptionSelectsIt() {
        val spinner = fuelTypeWithoutLabel()
        val states = mutableListOf<Boolean>()
        spinner.setStateChangedListener { _, selected -> states.add(selected) }

        val list = spinner.mCarsSpinnerWithHint
        list.setSelection(0)
        list.onItemSelectedListener!!.onItemSelected(list, null, 0, 0L)

        assertEquals("petrol", spinner.value)
        assertEquals(listOf(true), states)
    }

    /** A value set in code that is already selected fires no selection, so the user's next pick is still reported. */
    @Test
    fun afterSettingTheSelectedValueInCodeAPickIsReported() {
        val spinner = fuelTypeWithoutLabel()
        var changes = 0
        spinner.setOnChangeListener { changes++ }
        val list = spinner.mCarsSpinnerWithHint
        list.setSelection(1)

        spinner.setValue("diesel")
        list.setSelection(0)
        list.onItemSelectedListener!!.onItemSelected(list, null, 0, 0L)

        assertEquals(1, changes)
    }
}
