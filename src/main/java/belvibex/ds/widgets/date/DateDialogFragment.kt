package belvibex.ds.widgets.date

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker opened on [selectedDate] (today when none), limited to [minDate]..[maxDate]
 * (milliseconds) when given; [onDateSet] gets the picked day. A picker the fragment manager
 * re-creates (rotation, restored process) has lost its callback, so it closes at once.
 */
class DateDialogFragment(
    private val selectedDate: Calendar?,
    private val onDateSet: (Calendar) -> Unit,
    private val minDate: Long? = null,
    private val maxDate: Long? = null
) : DialogFragment() {

    /** The fragment manager's constructor, for a picker it re-creates without its callback. */
    constructor() : this(null, NoCallback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDateSet === NoCallback) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val shown = selectedDate ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = (shown.clone() as Calendar).apply { set(year, month, dayOfMonth) }
                onDateSet(picked)
            },
            shown.get(Calendar.YEAR),
            shown.get(Calendar.MONTH),
            shown.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let { dialog.datePicker.minDate = it }
        maxDate?.let { dialog.datePicker.maxDate = it }
        return dialog
    }

    /** The callback of a re-created picker: none, so nothing is reported. */
    private object NoCallback : (Calendar) -> Unit {
        override fun invoke(date: Calendar) = Unit
    }
}
