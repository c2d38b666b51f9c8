/*
 * Shows a dialog that lists the values of a ValueParameterField, filters that list as the user
 * types and reports the chosen value through callbacks. newInstance puts the field into the
 * arguments bundle. onCreateDialog reads it back, builds the form with getFormView and wires the
 * dialog buttons. getFormView creates the ParameterListViewSingleAction that list clicks,
 * filtering and the OK press all go through, so it must run before any of them.
 */
package com.daltatix.filters.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.databinding.DialogFilterableSingleChoiceBinding
import com.belvibex.verticals.cars.startup.view.dialogs.actions.EditTextActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.FilterSingleActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.ParameterListViewSingleAction
import com.newrelic.agent.android.instrumentation.Instrumented
import pl.otomoto.R

@Instrumented
class SingleOptionFilterDialogFragment(
    private val onValueSelected: (String) -> Unit = {},
    private val onCanceled: () -> Unit = {},
) : AppCompatDialogFragment() {
    // Set only in getFormView. Reading it before onCreateDialog has run throws
    // UninitializedPropertyAccessException.
    private lateinit var parameterListViewSingleAction: ParameterListViewSingleAction

    private fun clickOnListViewItem(position: Int) {
        parameterListViewSingleAction.clickedOnItem(position)
    }

    fun clickedOnCancelInDialog() {
        onCanceled()
        dismiss()
    }

    fun clickedOnOkInDialog() {
        // The selection is written into the parameter field first, so the displayValue passed on
        // reflects the new choice.
        parameterListViewSingleAction.setSelectedItemsToParameterValue()
        onValueSelected(parameterListViewSingleAction.parameterField.displayValue)
    }

    private fun getFormView(
        parameterField: ValueParameterField
    ): View {
        val dataBinding = initializeDataBinding()
        parameterListViewSingleAction =
            ParameterListViewSingleAction(dataBinding.dialogOnboardingFilterableSingleChoiceList, parameterField)
        val filterSingleActions = FilterSingleActions(parameterListViewSingleAction)
        val editTextActions = initializeEditTextActions(dataBinding, filterSingleActions)

        // The list gets its click handler, then the filter runs once with an empty query, and only
        // then is the existing selection marked.
        parameterListViewSingleAction.initListView { position: Int -> clickOnListViewItem(position) }
        filterSingleActions.filterValues(requireActivity(), "")
        parameterListViewSingleAction.initializeSelectedItems()
        editTextActions.requestFocus()
        // For a field labelled "Brand", the hint is the placeholder string followed by " Brand".
        dataBinding.dialogOnboardingFilterableSingleChoiceFilter.hint =
            requireActivity().getString(R.string.searchbar_placeholder) + " " + parameterField.label
        return dataBinding.root
    }

    private fun initializeDataBinding(): DialogFilterableSingleChoiceBinding =
        DataBindingUtil.inflate(requireActivity().layoutInflater, R.layout.dialog_filterable_single_choice, null, false)


    private fun initializeEditTextActions(
        dataBinding: DialogFilterableSingleChoiceBinding,
        filterSingleActions: FilterSingleActions
    ) = EditTextActions(dataBinding.dialogOnboardingFilterableSingleChoiceFilter).apply {
        initEditText()
        // Each text change re-filters the list with the current text.
        addTextChangedListener({ s -> filterSingleActions.filterValues(requireActivity(), s) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default dialog from super is discarded, and the MaterialDialog is returned instead.
        super.onCreateDialog(savedInstanceState)
        val parameterField: ValueParameterField =
            requireArguments().getSerializable(BUNDLE_KEY_PARAMETER_FIELD) as ValueParameterField
        return MaterialDialog.Builder(requireActivity())
            .title(parameterField.label)
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.grey_650))
            .positiveText(R.string.ready)
            .negativeText(R.string.cancel)
            .customView(getFormView(parameterField), false)
            .onNegative { _, _ -> clickedOnCancelInDialog() }
            .onPositive { _, _ -> clickedOnOkInDialog() }
            .build()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private const val BUNDLE_KEY_PARAMETER_FIELD = "ParameterField"

        @JvmStatic
        fun newInstance(
            parameterField: ValueParameterField,
            onValueSelected: (String) -> Unit,
            onCanceled: () -> Unit,
        ): SingleOptionFilterDialogFragment {
            val dialog = SingleOptionFilterDialogFragment(onValueSelected, onCanceled)
            val bundle = Bundle()
            // Only the field goes into the bundle; the callbacks reach the fragment through its
            // constructor.
            bundle.putSerializable(BUNDLE_KEY_PARAMETER_FIELD, parameterField)
            dialog.arguments = bundle
            return dialog
        }
    }
}
