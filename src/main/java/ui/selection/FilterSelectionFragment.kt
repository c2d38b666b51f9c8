package ui.selection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import data.Filter
import data.SelectFilterValue

/**
 * The value picker of a select filter: shows [filterValues] of [filter] as a single or (with
 * [multiSelect]) multi choice list; the confirmed choice lands in [selectedValues].
 */
class FilterSelectionFragment : DialogFragment() {

    var selectedValues: MutableState<List<SelectFilterValue.Item>?> = mutableStateOf(null)

    var filterValues: SelectFilterValue = SelectFilterValue(emptyList())

    var filter: Filter? = null

    var multiSelect: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent(filterSelectionContent()) }

    fun selectionComplete(selected: List<SelectFilterValue.Item>, dialog: Dialog?) {
        selectedValues.value = selected
        dialog?.dismiss()
    }
}
