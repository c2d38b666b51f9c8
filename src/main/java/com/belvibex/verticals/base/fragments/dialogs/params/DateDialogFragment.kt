package com.belvibex.verticals.base.fragments.dialogs.params

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import com.belvibex.verticals.base.data.fields.ParameterField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date picker of a "date" parameter field: opens on the field's value (today when it has none)
 * and hands the field back with the picked day as its value (see ParamReturnHelper).
 */
class DateDialogFragment : ParamDialogFragment<ParameterField>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val shown = Calendar.getInstance()
        this.field.value?.takeIf { it.isNotEmpty() }?.let { format.parse(it) }?.let { shown.time = it }
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                shown.set(year, month, dayOfMonth)
                this.field.setValue(format.format(shown.time))
                ParamReturnHelper.returnParameterField(this, this.field)
            },
            shown.get(Calendar.YEAR),
            shown.get(Calendar.MONTH),
            shown.get(Calendar.DAY_OF_MONTH)
        )
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"

        @JvmStatic
        fun newInstance(field: ParameterField): DateDialogFragment =
            DateDialogFragment().apply { createArgsAndSetFieldParameter(field) }
    }
}
