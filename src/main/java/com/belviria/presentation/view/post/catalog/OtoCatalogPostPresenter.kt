/*
 * Drives the car catalog form: it adds, fills and replaces select widgets as catalog values
 * arrive, decodes a VIN into field values, and triggers price-warning checks. Values arrive
 * through onValuesReceived and saveValue. A VIN in VALID state may start a decoder request through
 * catalogViewModel, and decoded data later selects matching entries or is bound directly.
 * Tracking, focus and done listeners report widget activity and re-run the price-warning logic.
 * Every form change goes through the shared formController within sectionId, and changes that
 * affect required widgets push a new count to postingVm.
 */
package com.belviria.presentation.view.post.catalog

import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.presentation.factory.OtoWidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.viewmodel.CatalogViewModel
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import com.belviria.presentation.viewmodel.mappers.ValueMapper
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.Widget.State
import belvibex.ds.widgets.checkbox.CheckboxWidget
import belvibex.ds.widgets.select.SelectWidget

class OtoCatalogPostPresenter(
    trackingVm: PostTrackingViewModel,
    valuesVm: ValuesViewModel,
    postingVm: PostingViewModel,
    private val catalogViewModel: CatalogViewModel,
    private val formController: FormView.FormController,
    private val characteristicBinder: CharacteristicBinder,
    postingUserInfoViewModel: PostingUserInfoViewModel
) : CatalogPostPresenter<OtoWidgetFactory>(
    trackingVm,
    valuesVm,
    postingVm,
    catalogViewModel,
    formController,
    characteristicBinder,
    postingUserInfoViewModel
) {

    init {
        // Each key maps to the following field in the chain MODEL, FUEL, ENGINE_POWER,
        // ENGINE_CAPACITY, DOOR_COUNT, GEARBOX, VERSION.
        fieldMapping = mutableMapOf(
            Fields.MODEL to Fields.FUEL,
            Fields.FUEL to Fields.ENGINE_POWER,
            Fields.ENGINE_POWER to Fields.ENGINE_CAPACITY,
            Fields.ENGINE_CAPACITY to Fields.DOOR_COUNT,
            Fields.DOOR_COUNT to Fields.GEARBOX,
            Fields.GEARBOX to Fields.VERSION
        )
    }

    override fun addVersion(values: List<WidgetEntry>) {
        if (formController.hasSection(sectionId)) {
            // VERSION is placed relative to GEARBOX, so without a gearbox widget nothing is added.
            if (formController.isWidgetAddedToSection(sectionId, Fields.GEARBOX)) {
                val widget = widgetFactory.create(Fields.VERSION, values)
                widget?.let {
                    // Inserting one past the gearbox puts VERSION directly after it. For example,
                    // a gearbox at index 4 gives VERSION index 5.
                    val gearboxIndex = formController.indexOf(Fields.GEARBOX) + 1
                    formController.addWidget(widget, sectionId, gearboxIndex)
                }
                // The count is refreshed even when the factory returns null and no widget was
                // added.
                postingVm.setRequiredFieldsNr(formController.getRequiredFieldsNr())
            }
        }
    }

    override fun buildTrackListener(): (Widget, State) -> Unit = { widget, state ->
        if (postTrackingEquipmentMapper.shouldHandleEquipmentTracking(widget.id)) {
            trackEquipment(widget, state)
        } else {
            trackingWidget(widget, state)
            // Checkboxes are tracked but do not affect the price warning.
            if (widget !is CheckboxWidget) {
                handlePriceWarningMessage(widget.id, state)
            }
        }
    }

    override fun buildFocusChangedListener(): (Widget, Boolean, State) -> Unit = { widget, focusState, state ->
        if (focusState) {
            trackingVm.trackClick(widget.id)
        } else {
            trackingVm.track(widget.id, state)
            handlerPriceEvaluationRequest()
            handlePriceWarningMessage(widget.id, state)
        }
    }

    override fun buildDoneTextWidgetListener(): (Widget, State) -> Unit = { widget, state ->
        handlePriceWarningMessage(widget.id, state)
    }

    override fun onValuesReceived(id: String, values: List<WidgetEntry>) {
        super.onValuesReceived(id, values)
        (formController.formView.getWidget(id) as? Widget)?.let { widget ->
            val decodeData = getDecoderValues(id)
            // Decoded VIN data takes priority. With no catalog values the decoded characteristic
            // is bound as is. With values, the decoded entry is selected only if it appears in the
            // received list. When decodeData is null, nothing further happens.
            when {
                values.isEmpty() && decodeData != null -> characteristicBinder.bind(decodeData)
                values.isNotEmpty() && decodeData != null ->
                    findAdValueInReceivedValues(decodeData.value, values)?.let { adValue ->
                        (widget as? SelectWidget)?.apply {
                            setValues(values)
                            setSelectedValue(adValue)
                        }
                    }
            }
        }
    }

    override fun saveValue(widget: Widget, value: Value<*>, state: State) {
        super.saveValue(widget, value, state)
        when {
            // VIN changes may start or clear decoding, and PRICE changes feed the price warning.
            // Other widgets only get the base save.
            widget.id == Fields.VIN -> manageVinValue(widget, value, state)
            widget.id == Fields.PRICE -> handlePriceTypingForPriceWarningMessage(
                widget.id,
                value,
                state
            )
        }
    }

    override fun updateGenerationWidget(values: List<WidgetEntry>) {
        formController.let {
            // An existing GENERATION widget gets the new options, and a single option is
            // auto-selected so the user need not pick it.
            if (it.isWidgetAddedToSection(sectionId, Fields.GENERATION)) {
                val generationWidget =
                    formController.formView.getWidget(Fields.GENERATION) as? SelectWidget
                generationWidget?.setValues(values)
                if (values.size == 1)
                    generationWidget?.setSelectedValue(values.first())
            } else {
                val generationWidget = widgetFactory.create(Fields.GENERATION, values)
                if (generationWidget != null && formController.hasSection(sectionId)) {
                    // The size minus one is stored in generationIndex, e.g. 5 for a section
                    // holding 6 widgets.
                    generationIndex = formController.getSectionWidgetSize(sectionId) - 1
                    formController.addWidget(generationWidget, sectionId, generationIndex)
                }
            }
        }
    }

    override fun initialDisableFields(): List<String> {
        return listOf(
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
    }

    override fun addDamagedWidget() {
        // This guard stops a second DAMAGED widget from being added when the method is called
        // again.
        if (!formController.isWidgetAddedToSection(sectionId, Fields.DAMAGED)) {
            widgetFactory.createDamaged()?.let { damagedWidget ->
                this.formController.addWidget(damagedWidget, this.sectionId, rightDamagedIndex)
            }
        }
    }

    override fun createVin(carYear: Int, isNewCar: Boolean) {
        // The new VIN widget replaces the old one, so any VIN already held in valuesHolder is
        // copied in before the swap.
        widgetFactory.createVin(carYear, categoryId, isNewCar)?.let { vinWidget ->
            if (valuesHolder.hasValue(Fields.VIN)) {
                vinWidget.setValue(
                    ValueMapper.mapToWidgetEntry(valuesHolder.getValue(Fields.VIN) as SingleValue)
                )
            }
            linkTrackers(vinWidget)
            formController.replaceWidget(Fields.VIN, sectionId, vinWidget)
            // The replaced VIN widget may change which fields are required, so the count is
            // recomputed.
            postingVm.setRequiredFieldsNr(formController.getRequiredFieldsNr())
        }
    }

    override fun createMileage(isNewCar: Boolean) {
        // This works like createVin, but it does not recompute the required-field count.
        widgetFactory.createMileage(isNewCar)?.let { mileageWidget ->
            if (valuesHolder.hasValue(Fields.MILEAGE)) {
                mileageWidget.setValue(
                    ValueMapper.mapToWidgetEntry(valuesHolder.getValue(Fields.MILEAGE) as SingleValue)
                )
            }
            linkTrackers(mileageWidget)
            formController.replaceWidget(Fields.MILEAGE, sectionId, mileageWidget)
        }
    }

    private fun manageVinValue(widget: Widget, value: Value<*>, state: State) {
        when (state) {
            // A PRISTINE VIN means the field was reset, so earlier decoded values are dropped.
            State.PRISTINE -> catalogViewModel.cleanDecodedValues()
            else -> handlerVinDecoderRequest(widget, value, state)
        }
    }

    private fun handlerVinDecoderRequest(widget: Widget, value: Value<*>, state: State) {
        if (shouldDecoder(widget, value, state)) requestDecoder(value)
    }

    private fun shouldDecoder(widget: Widget, value: Value<*>, state: State): Boolean {
        val isValidVin = widget.id == Fields.VIN && state == State.VALID
        val isNotDecoded = !catalogViewModel.hasDecodedValue(value)
        // A request is made only if all of these hold: decoding is allowed, this is a valid VIN,
        // the category is cars, and this value has not been decoded already, which avoids repeat
        // requests for the same VIN.
        return canRequestDataForVinDecoder() && isValidVin && isCars() && isNotDecoded
    }
}
