/*
 * Keeps the sub-category select field in step with the parts category field. When the parent field
 * becomes VALID with a single value, or returns to PRISTINE, the sub-category widget is cleared at
 * once. Its entries are then reloaded from the taxonomy in a coroutine launched on `dispatcher`. A
 * VALID parent filters the entries by its value, while PRISTINE loads them with no parent.
 */
package com.belviria.presentation.view.listener

import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.presentation.viewmodel.ValuesViewModel
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostingPartsSelectionListener(
    private val formController: FormView.FormController,
    private val valuesVm: ValuesViewModel,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        private val SUB = Fields.SUB_CATEGORY
    }

    private fun cleanSubCategoryField() {
        // Safe cast: if the form has no SUB widget, or it is not a SelectWidget, nothing is
        // cleared.
        val subView = formController.formView.getWidget(SUB) as? SelectWidget
        subView?.clear()
    }

    private fun loadTaxonomyValues(catId: Int, parentValue: SingleValue?, result: (List<WidgetEntry>) -> Unit) {
        // `result` is invoked from inside the launched coroutine, so it runs on `dispatcher` (IO
        // by default), not on the caller's thread.
        scope.launch(dispatcher) {
            val values = valuesVm.loadFromTaxonomy(catId, SUB, parentValue)
            result(values)
        }
    }

    private fun manageCleanState(catId: Int) {
        // A null parent asks the taxonomy for sub-categories with no parent filter.
        loadTaxonomyValues(catId, null) { values ->
            val subView = formController.formView.getWidget(SUB) as? SelectWidget
            subView?.setValues(values)
        }
    }

    private fun manageValidState(catId: Int, parentValue: SingleValue) {
        loadTaxonomyValues(catId, parentValue) { values ->
            val subView = formController.formView.getWidget(SUB) as? SelectWidget
            subView?.setValues(values)
        }
    }

    fun onPartsCategoryFieldSelected(catId: Int, parentValue: Value<*>, parentState: Widget.State) {
        // A category id of zero or below is ignored, so the sub-category keeps its current
        // entries.
        if (catId <= 0) {
            return
        }
        when (parentState) {
            Widget.State.VALID -> {
                // A VALID parent whose value is not a SingleValue is ignored, and the sub-category
                // is not even cleared.
                if (parentValue !is SingleValue) {
                    return
                }
                // Clearing runs at once, before the async load, so old entries are gone until the
                // new ones arrive.
                cleanSubCategoryField()
                manageValidState(catId, parentValue)
            }
            Widget.State.PRISTINE -> {
                cleanSubCategoryField()
                manageCleanState(catId)
            }
            else -> {
            }
        }
    }

}
