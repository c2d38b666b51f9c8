/*
 * Shows a dialog in which the user checks several values of a ValueParameterField from a list that
 * can be filtered. newInstance stores the field in the arguments, and onCreateDialog reads it back
 * to build a MaterialDialog around a custom view. In that view, ParameterListViewAction wraps the
 * list, FilterActions filters it, and EditTextActions passes each text change on to the filter.
 * Pressing the positive button writes the checked items into the field and hands the field back
 * through ParamReturnHelper; the negative button only dismisses.
 */
package com.belvibex.verticals.base.fragments.dialogs.params

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.databinding.DialogFilterableMultiChoiceBinding
import com.belvibex.verticals.cars.startup.view.dialogs.actions.EditTextActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.FilterActions
import com.belvibex.verticals.cars.startup.view.dialogs.actions.ParameterListViewAction
import pl.otomoto.R

class FilterableMultichooseDialogFragment : AppCompatDialogFragment() {

    /**
     * This is assigned in getFormView, so the click and OK handlers must only run after the dialog
     * view has been built.
     */
    private lateinit var parameterListViewAction: ParameterListViewAction

    private fun clickOnListViewItem(position: Int) {
        // When the first row is the "select all" entry, tapping it while checked unchecks every
        // other row, and tapping it while unchecked checks it. Tapping any other row first clears
        // the "select all" entry.
        if (parameterListViewAction.isFirstItemTheSelectAllString()) {
            if (position == 0) {
                if (parameterListViewAction.isItemChecked(0)) {
                    parameterListViewAction.uncheckAllItemsButTheFirst()
                } else {
                    parameterListViewAction.setItemChecked(0)
                }
            } else {
                if (parameterListViewAction.isItemChecked(0)) {
                    parameterListViewAction.uncheckFirstItem()
                }
                parameterListViewAction.clickedOnItem(position)
            }
        } else {
            parameterListViewAction.clickedOnItem(position)
        }
    }

    private fun clickedOnOkInDialog() {
        // The checked items are copied into the field before the field is returned, so the caller
        // receives the new selection.
        parameterListViewAction.setSelectedItemsToParameterValue()
        ParamReturnHelper.returnParameterField(this, parameterListViewAction.parameterField)
    }

    @SuppressLint("InflateParams")
    private fun getFormView(parameterField: ValueParameterField): View {
        val listHolder: DialogFilterableMultiChoiceBinding = initializeDataBinding()
        parameterListViewAction = ParameterListViewAction(listHolder.dialogOnboardingFilterableSingleChoiceList, parameterField)
        val filterActions: FilterActions = FilterActions(parameterListViewAction)
        val editTextActions: EditTextActions = initializeEditTextActions(listHolder, filterActions)
        parameterListViewAction.initListView { position: Int ->
            clickOnListViewItem(position)
        }
        // Filtering with empty text fills the list with every value, and only then is the field's
        // existing selection applied to it.
        filterActions.filterValues(activity!!, "")
        parameterListViewAction.initializeSelectedItems()
        editTextActions.requestFocus()
        // The hint reads as the search placeholder, then a space, then the field's label.
        listHolder.dialogOnboardingFilterableSingleChoiceFilter.hint = activity!!.getString(R.string.searchbar_placeholder) + " " + parameterField.label
        return listHolder.root
    }

    /**
     * There is no parent and no attaching here, because the view is handed to MaterialDialog as
     * its custom view.
     */
    private fun initializeDataBinding(): DialogFilterableMultiChoiceBinding = DataBindingUtil.inflate(
            activity!!.layoutInflater,
            R.layout.dialog_filterable_multi_choice,
            null,
            false
    )

    private fun initializeEditTextActions(dataBinding: DialogFilterableMultiChoiceBinding, filterActions: FilterActions): EditTextActions {
        val editTextActions = EditTextActions(dataBinding.dialogOnboardingFilterableSingleChoiceFilter)
        editTextActions.initEditText()
        editTextActions.addTextChangedListener { s: String ->
            filterActions.filterValues(
                    activity!!,
                    s
            )
        }
        return editTextActions
    }

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog's result is discarded; the MaterialDialog built below is returned
        // instead.
        super.onCreateDialog(savedInstanceState)
        // The argument must be present, so the fragment has to be created through newInstance.
        val parameterField: ValueParameterField = arguments!!.getSerializable(BUNDLE_KEY_PARAMETER_FIELD) as ValueParameterField
        return MaterialDialog.Builder(activity!!).title(parameterField.label)
                .negativeColor(ContextCompat.getColor(context!!, R.color.grey_650))
                .positiveText(R.string.ready)
                .negativeText(R.string.cancel)
                .customView(getFormView(parameterField), false)
                .onNegative { dialog: MaterialDialog, which: DialogAction -> dismiss() }
                .onPositive { dialog: MaterialDialog, which: DialogAction -> clickedOnOkInDialog() }
                .build()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * This key is shared by newInstance, which writes the field, and onCreateDialog, which
         * reads it.
         */
        private const val BUNDLE_KEY_PARAMETER_FIELD = "ParameterField"

        @JvmStatic
        fun newInstance(parameterField: ValueParameterField): FilterableMultichooseDialogFragment {
            val fragment = FilterableMultichooseDialogFragment()
            val arguments = Bundle()
            arguments.putSerializable(BUNDLE_KEY_PARAMETER_FIELD, parameterField)
            fragment.arguments = arguments
            return fragment
        }
    }
}
