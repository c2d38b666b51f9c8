/*
 * Adapts the shared catalog edit presenter to a vehicle form by supplying its field lists, a chain
 * of dependent fields and its widget listeners. The base presenter drives rendering and calls
 * these overrides as hooks. The overrides insert or refresh the generation, version and damaged
 * widgets at positions read from the form controller. After the base render, the VIN field is
 * locked for cars and a select-tree value is resolved again for parts. Focus and tracking events
 * go to the tracking view model and to the price evaluation and price warning handlers.
 */
package com.belviria.presentation.view.edit

import com.belviria.domain.Fields
import com.belviria.domain.SelectTreeValue
import com.belviria.presentation.factory.OtoWidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.view.form.SectionSpec
import com.belviria.presentation.viewmodel.CatalogViewModel
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.checkbox.CheckboxWidget
import belvibex.ds.widgets.select.SelectWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtoCatalogEditPresenter(
    characteristicBinder: CharacteristicBinder,
    private val formController: FormView.FormController,
    trackingVm: PostTrackingViewModel,
    postingVm: PostingViewModel,
    private val valuesVm: ValuesViewModel,
    catalogViewModel: CatalogViewModel,
    postingUserInfoViewModel: PostingUserInfoViewModel,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : CatalogEditPresenter<OtoWidgetFactory>(
    bindHandler = characteristicBinder,
    formController = formController,
    trackingVm = trackingVm,
    postingVm = postingVm,
    valuesVm = valuesVm,
    catalogViewModel = catalogViewModel,
    postingUserInfoViewModel = postingUserInfoViewModel,
    mainDispatcher = mainDispatcher,
    defaultDispatcher = defaultDispatcher,
) {

    init {
        // Each key maps to the single field that follows it, forming one chain from MODEL to
        // VERSION; GENERATION is not in this chain and gets its own update path below.
        fieldMapping = mutableMapOf(
            Fields.MODEL to Fields.FUEL,
            Fields.FUEL to Fields.ENGINE_POWER,
            Fields.ENGINE_POWER to Fields.ENGINE_CAPACITY,
            Fields.ENGINE_CAPACITY to Fields.DOOR_COUNT,
            Fields.DOOR_COUNT to Fields.GEARBOX,
            Fields.GEARBOX to Fields.VERSION,
        )
    }

    override fun updateGenerationWidget(values: List<WidgetEntry>) {
        // An existing generation widget gets its values replaced in place, and a lone value is
        // preselected; otherwise a new widget is created and inserted before the section's current
        // last widget, so with five widgets it lands at index 4.
        if (formController.isWidgetAddedToSection(sectionId, Fields.GENERATION)) {
            (formController.formView.getWidget(Fields.GENERATION) as? SelectWidget)?.also {
                it.values = values
                if (values.size == 1) {
                    it.selectedValue = values.first()
                }
            }
        } else {
            widgetFactory.create(Fields.GENERATION, values)?.also {
                generationIndex = formController.getSectionWidgetSize(sectionId) - 1
                formController.addWidget(it, sectionId, generationIndex)
            }
        }
        // Runs in both branches, even when the cast fails or the factory returns null.
        bindGeneration()
    }

    /**
     * Gaining focus only records a click; losing focus records the state, requests a price
     * evaluation and then checks the price warning, in that order.
     */
    override fun buildFocusChangedListener(): (Widget, Boolean, Widget.State) -> Unit = { widget, hasFocus, state ->
        if (hasFocus) {
            trackingVm.trackClick(widget.id)
        } else {
            trackingVm.track(widgetId = widget.id, state = state)
            handlerPriceEvaluationRequest()
            handlePriceWarningMessage(widget.id, state)
        }
    }

    override fun buildTrackListener(): (Widget, Widget.State) -> Unit = { widget, state ->
        if (postTrackingEquipmentMapper?.shouldHandleEquipmentTracking(widget.id) == true) {
            trackEquipment(widget, state)
        } else {
            trackingWidget(widget = widget, state = state)
            if (widget !is CheckboxWidget) {
                handlePriceWarningMessage(widget.id, state)
            }
        }
    }

    override fun buildDoneTextWidgetListener(): (Widget, Widget.State) -> Unit = { widget, state ->
        handlePriceWarningMessage(widget.id, state)
    }

    /**
     * Lists the same five fields as gracePeriodFields.
     */
    override fun initialFields(): List<String> = listOf(
        Fields.YEAR,
        Fields.MAKE,
        Fields.MODEL,
        Fields.VIN,
        Fields.NEW_USED,
    )

    /**
     * Includes GENERATION and VERSION, which are not among the initial fields and are added later
     * by their own hooks.
     */
    override fun initialDisableFields(): List<String> = listOf(
        Fields.MAKE,
        Fields.MODEL,
        Fields.FUEL,
        Fields.GENERATION,
        Fields.ENGINE_CAPACITY,
        Fields.ENGINE_POWER,
        Fields.DOOR_COUNT,
        Fields.GEARBOX,
        Fields.VERSION
    )

    override fun gracePeriodFields(): List<String> = listOf(
        Fields.YEAR,
        Fields.MAKE,
        Fields.MODEL,
        Fields.VIN,
        Fields.NEW_USED,
    )

    /**
     * The version widget goes directly after GEARBOX, so a gearbox at index 3 puts it at 4; the
     * required-field count is refreshed even if the factory returns null, but only when the
     * section exists.
     */
    override fun addVersion(values: List<WidgetEntry>) {
        if (formController.hasSection(sectionId)) {
            widgetFactory.create(Fields.VERSION, values)?.also {
                formController.addWidget(
                    it,
                    sectionId,
                    formController.indexOf(Fields.GEARBOX) + 1,
                )
            }
            postingVm.setRequiredFieldsNr(formController.getRequiredFieldsNr())
        }
    }

    override fun addDamagedWidget() {
        // Returning early keeps a second damaged widget from being added.
        if (formController.isWidgetAddedToSection(sectionId, Fields.DAMAGED)) return
        widgetFactory.createDamaged()?.also {
            formController.addWidget(it, sectionId, rightDamagedIndex)
        }
    }

    override fun renderForm(specs: List<SectionSpec>) {
        // The base render runs first so the widgets exist before the VIN field is disabled and the
        // select-tree value is rebound.
        super.renderForm(specs)
        handlerVinEditing()
        handlerSelectTreeValue()
    }

    private fun handlerSelectTreeValue() {
        if (isParts()) {
            getCharacteristic(Fields.SELECTTREE)?.also {
                if (it.value is SelectTreeValue) {
                    // Looks up fresh data by the current value's key and binds a copy of the
                    // characteristic carrying it.
                    scope.launch {
                        val value = (it.value as SelectTreeValue).value.key
                        val newData = valuesVm.findWidgetValue(value)
                        val characteristic = it.copy(value = SelectTreeValue(newData))
                        bindCharacteristic(characteristic)
                    }
                }
            }
        }

    }

    private fun handlerVinEditing() {
        if (isCars()) {
            getCharacteristic(Fields.VIN)?.also {
                // Only cars with a VIN characteristic get the field disabled.
                setWidgetEnable(false, Fields.VIN)
            }
        }
    }

}
