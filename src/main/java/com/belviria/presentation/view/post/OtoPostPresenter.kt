/*
 * Posting presenter that stores each select-widget choice and, for model selections, keeps a
 * generation select in the car-details section in step. A VALID model state fetches versions for
 * the current category and saved model. A non-empty result refills an existing generation widget
 * or creates one and appends it. Any other model state removes the widget.
 */
package com.belviria.presentation.view.post

import androidx.lifecycle.Observer

import com.miratra.observeOnce
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belviria.domain.SectionId
import com.belviria.domain.SingleValue
import com.belviria.domain.Fields
import com.belviria.presentation.factory.OtoWidgetFactory
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import com.belviria.presentation.viewmodel.mappers.ValueMapper

import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget

open class OtoPostPresenter(
        private val formController: FormView.FormController,
        valuesVm: ValuesViewModel,
        standsVm: StandsViewModel,
        postingVm: PostingViewModel,
        trackingVm: PostTrackingViewModel
) : PostPresenter<OtoWidgetFactory>(trackingVm, postingVm, standsVm, valuesVm, formController) {

    public override fun buildSelectListener(): (Widget, List<WidgetEntry>, Widget.State) -> Unit {
        return { widget, value: List<WidgetEntry>, state ->
            val res = if (value.size != 1){
                    ValueMapper.toValue(value)
            }
            else
                ValueMapper.toValue(value.first())

            // Saving first lets onModelSelected read the new model back from valuesHolder.
            saveValue(widget, res, state)

            // Only make and model trigger extra work; other widgets are just saved.
            when(widget.id) {
                Fields.MAKE -> onMakeSelected(state)
                Fields.MODEL -> onModelSelected(state)
            }
        }
    }

    private fun onModelSelected(state: Widget.State) {
        when(state) {
            Widget.State.VALID -> {
                categoryId.let { category ->
                     valuesVm.getValues(category, Fields.VERSION, valuesHolder.getValue(Fields.MODEL) as SingleValue)
                            .observeOnce(lifecycleOwner, Observer { versions: List<WidgetEntry> ->
                                if (versions.isNotEmpty())
                                    // An empty version list leaves any current generation widget
                                    // untouched.
                                    updateGeneration(versions)
                            })
                }
            }
            else -> removeGeneration()
        }
    }

    private fun updateGeneration(versions: List<WidgetEntry>) {
        // An existing generation widget is reused rather than added twice.
        if (formController.isWidgetAddedToSection(SectionId.CarDetailsSectionId.value,Fields.GENERATION)) {
            (formController.formView.getWidget(Fields.GENERATION) as? SelectWidget)?.let {widget ->
                widget.clear()
                widget.setValues(versions)
                // With exactly one version, it is preselected.
                if (versions.count() == 1) widget.setSelectedValue(versions.first())
            }

        } else {
            widgetFactory
                    .create(Fields.GENERATION, versions)
                    ?.let {
                        // Using the section's current widget count as the index appends the widget
                        // at the end; a null from create adds nothing.
                        formController.addWidget(it, SectionId.CarDetailsSectionId.value, formController.getSectionWidgetSize(SectionId.CarDetailsSectionId.value))
                    }
        }

    }

    private fun removeGeneration() {
        formController.removeWidget(SectionId.CarDetailsSectionId.value, Fields.GENERATION)
    }
}
