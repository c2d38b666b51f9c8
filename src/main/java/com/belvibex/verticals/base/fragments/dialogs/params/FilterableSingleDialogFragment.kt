/*
 * The dialog reads its ValueParameterField from the arguments that newInstance stored, builds a
 * custom form view and wraps it in a MaterialDialog. getFormView wires three helpers together.
 * ParameterListViewSingleAction owns the list and the field, FilterSingleActions narrows that list
 * by the typed text, and EditTextActions forwards each text change to the filter. On the positive
 * button, the list action copies its selection into its field, and that same field object is
 * returned through ParamReturnHelper.
 */
package com.belvibex.verticals.base.fragments.dialogs.params

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.startup.view.dialogs.actions.EditTextActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.FilterSingleActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.ParameterListViewSingleAction
import pl.otomoto.R

/**
 * Single-choice dialog of a value parameter: a filter text above the list of values. OK writes
 * the picked value into the field and hands the field back (see ParamReturnHelper); Cancel only
 * closes.
 */
class FilterableSingleDialogFragment : AppCompatDialogFragment() {

    /**
     * Assigned in getFormView, which onCreateDialog calls while building the dialog, so it is set
     * before the OK handler can run.
     */
    private lateinit var parameterListViewAction: ParameterListViewSingleAction

    private fun clickedOnOkInDialog() {
        // The selection has to be written into the field before the field is handed back, or the
        // listener receives the field's previous value.
        parameterListViewAction.setSelectedItemsToParameterValue()
        ParamReturnHelper.returnParameterField(this, parameterListViewAction.parameterField)
    }

    @SuppressLint("InflateParams")
    private fun getFormView(parameterField: ValueParameterField): View {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_filterable_multi_choice, null)
        val filter = view.findViewById<EditText>(R.id.dialog_onboarding_filterable_single_choice_filter)
        parameterListViewAction = ParameterListViewSingleAction(
            view.findViewById(R.id.dialog_onboarding_filterable_single_choice_list), parameterField
        )
        val filterActions = FilterSingleActions(parameterListViewAction)
        parameterListViewAction.initListView { position: Int -> parameterListViewAction.clickedOnItem(position) }
        // Runs with an empty query before initializeSelectedItems, so the saved selection is
        // restored on the list as it stands with no filter text.
        filterActions.filterValues(requireActivity(), "")
        parameterListViewAction.initializeSelectedItems()
        val editTextActions = EditTextActions(filter)
        editTextActions.initEditText()
        editTextActions.addTextChangedListener { s: String -> filterActions.filterValues(requireActivity(), s) }
        editTextActions.requestFocus()
        // The hint is the search placeholder and the field's label joined by one space.
        filter.hint = getString(R.string.searchbar_placeholder) + " " + parameterField.label
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The cast depends on the bundle that newInstance writes; a fragment created any other way
        // has no arguments, and requireArguments throws.
        val parameterField = requireArguments().getSerializable(BUNDLE_KEY_PARAMETER_FIELD) as ValueParameterField
        return MaterialDialog.Builder(requireActivity()).title(parameterField.label)
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.grey_650))
            .positiveText(R.string.ready)
            .negativeText(R.string.cancel)
            .customView(getFormView(parameterField), false)
            .onNegative { _, _ -> dismiss() }
            .onPositive { _, _ -> clickedOnOkInDialog() }
            .build()
    }

    companion object {
        private const val BUNDLE_KEY_PARAMETER_FIELD = "ParameterField"

        @JvmStatic
        fun newInstance(parameterField: ValueParameterField): FilterableSingleDialogFragment {
            val fragment = FilterableSingleDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(BUNDLE_KEY_PARAMETER_FIELD, parameterField) }
            return fragment
        }
    }
}
