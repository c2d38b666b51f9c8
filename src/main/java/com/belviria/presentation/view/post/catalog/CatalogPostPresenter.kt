package com.belviria.presentation.view.post.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belviria.domain.BooleanValue
import com.belviria.domain.Fields
import com.belviria.domain.FormDataDTO
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.Characteristic
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags
import com.belviria.domain.flags.IsTaxonomyConditionEngineCapacityFeatureFlag
import com.belviria.domain.flags.IsVinDecoderFeatureFlag
import com.belviria.presentation.view.AbsWidgetFactory
import com.belviria.presentation.view.binders.CharacteristicBinder
import com.belviria.presentation.view.form.SectionSpec
import com.belviria.presentation.view.post.PostPresenter
import com.belviria.presentation.view.post.PostTrackingEquipmentMapperProvider
import com.belviria.presentation.viewmodel.CatalogViewModel
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The catalog form: year, make and model, then each catalog field loads its choices from the
 * values chosen so far (fieldMapping names the field that follows each one), VIN and mileage follow
 * the year and new/used, and a decoded VIN fills the fields it knows.
 */
abstract class CatalogPostPresenter<W : AbsWidgetFactory>(
    trackingVm: PostTrackingViewModel,
    valuesVm: ValuesViewModel,
    postingVm: PostingViewModel,
    private val catalogViewModel: CatalogViewModel,
    private val formController: FormView.FormController,
    private val characteristicBinder: CharacteristicBinder,
    protected val postingUserInfoViewModel: PostingUserInfoViewModel
) : PostPresenter<W>(trackingVm, postingVm, null, valuesVm, formController) {

    /** Each catalog field mapped to the field whose choices it decides. */
    var fieldMapping: MutableMap<String, String> = mutableMapOf()

    var generationIndex: Int = 0

    /** DAMAGED goes right after new/used. */
    val rightDamagedIndex: Int
        get() = formController.indexOf(Fields.NEW_USED) + 1

    val postTrackingEquipmentMapper by lazy(PostTrackingEquipmentMapperProvider)

    var vinDecoderFF: IsVinDecoderFeatureFlag? = null
    var postingGraphQLFeatureFlags: AbsPostingGraphQLFeatureFlags? = null
    var taxonomyConditionEngineCapacityFeatureFlag: IsTaxonomyConditionEngineCapacityFeatureFlag? = null

    private var decodedValues: List<Characteristic> = emptyList()
    private var priceWarningPresenter: OtoPriceWarningPostPresenter? = null
    private var priceWarningScope: CoroutineScope? = null
    private var priceWarningJob: Job? = null

    abstract fun addVersion(values: List<WidgetEntry>)

    abstract fun updateGenerationWidget(values: List<WidgetEntry>)

    abstract fun addDamagedWidget()

    abstract fun createVin(carYear: Int, isNewCar: Boolean)

    abstract fun createMileage(isNewCar: Boolean)

    override fun onSectionRendered(spec: SectionSpec) {
        postTrackingEquipmentMapper.addSection(spec.id, spec.children.map { it.id })
    }

    /** The chain starts at the year (or at the make in a form without one). */
    override fun renderForm(specs: List<SectionSpec>) {
        super.renderForm(specs)
        val head = if (formController.formView.getWidget(Fields.YEAR) != null) Fields.YEAR else Fields.MAKE
        loadValues(head) { onValuesReceived(head, it) }
    }

    override fun saveValue(widget: Widget, value: Value<*>, state: Widget.State) {
        super.saveValue(widget, value, state)
        when (widget.id) {
            Fields.YEAR -> {
                onYearOrConditionChanged()
                onCatalogFieldChanged(Fields.YEAR, Fields.MAKE, state)
            }
            Fields.NEW_USED -> onYearOrConditionChanged()
            else -> nextOf(widget.id)?.let { next -> onCatalogFieldChanged(widget.id, next, state) }
        }
    }

    private fun nextOf(id: String): String? = fieldMapping[id] ?: HEADS[id]

    /**
     * The field is built anew for its choices (a select with them, or a text field where a catalog field has none, as
     * the factory decides); a field the factory does not build keeps its select, usable only with choices.
     */
    open fun onValuesReceived(id: String, values: List<WidgetEntry>) {
        val rebuilt = widgetFactory.create(id, values)
        if (rebuilt != null && formController.isWidgetAddedToSection(sectionId, id)) {
            linkTrackers(rebuilt)
            formController.replaceWidget(id, sectionId, rebuilt)
            postingVm.setRequiredFieldsNr(formController.getRequiredFieldsNr())
        } else (formController.formView.getWidget(id) as? SelectWidget)?.let {
            it.values = values
            it.setEnabled(values.isNotEmpty())
        }
    }

    /**
     * A changed field clears every field after it; a valid one loads the choices of the next
     * field (VERSION is added to the form when its choices arrive) and, for the model, the
     * generations.
     */
    private fun onCatalogFieldChanged(id: String, next: String, state: Widget.State) {
        clearFrom(next)
        if (state != Widget.State.VALID) return
        if (id == Fields.MODEL) loadValues(Fields.GENERATION) { if (it.isNotEmpty()) updateGenerationWidget(it) }
        loadValues(next) { values ->
            if (next != Fields.VERSION) onValuesReceived(next, values) else if (values.isNotEmpty()) addVersion(values)
        }
    }

    private fun clearFrom(id: String) {
        var field: String? = id
        while (field != null) {
            valuesHolder.removeValue(field)
            formController.formView.getWidget(field)?.let { it.clear(); it.setEnabled(false) }
            field = nextOf(field)
        }
        if (id == Fields.MODEL || id == Fields.FUEL) {
            valuesHolder.removeValue(Fields.GENERATION)
            formController.removeWidget(sectionId, Fields.GENERATION)
        }
        formController.removeWidget(sectionId, Fields.VERSION)
    }

    private fun loadValues(id: String, onLoaded: (List<WidgetEntry>) -> Unit) {
        // A dependent field's choices are those of its parent's chosen value (the models of the make).
        val parent = PARENTS[id]?.let { valuesHolder.mightGetValue(it) as? SingleValue }
        val values: LiveData<List<WidgetEntry>> = catalogViewModel.getValues(categoryId, id, parent, valuesHolder.values)
        values.observe(lifecycleOwner, object : Observer<List<WidgetEntry>> {
            override fun onChanged(value: List<WidgetEntry>) {
                values.removeObserver(this)
                onLoaded(value)
            }
        })
    }

    /** With the year known, VIN and mileage are rebuilt for it and new/used (unticked is used); a used car also gets DAMAGED. */
    private fun onYearOrConditionChanged() {
        val year = (valuesHolder.mightGetValue(Fields.YEAR) as? SingleValue)?.value?.key?.toIntOrNull() ?: return
        val isNewCar = (valuesHolder.mightGetValue(Fields.NEW_USED) as? BooleanValue)?.value ?: false
        createVin(year, isNewCar)
        createMileage(isNewCar)
        if (isNewCar) formController.removeWidget(sectionId, Fields.DAMAGED) else addDamagedWidget()
    }

    /** The decoded characteristic for this field, if a VIN was decoded. */
    fun getDecoderValues(id: String): Characteristic? = decodedValues.firstOrNull { it.id == id }

    /** The received entry with the same key as the decoded value, if there is one. */
    fun findAdValueInReceivedValues(value: Value<*>, values: List<WidgetEntry>): WidgetEntry? =
        (value as? SingleValue)?.let { single -> values.firstOrNull { it.value == single.value.key } }

    fun canRequestDataForVinDecoder(): Boolean = vinDecoderFF?.isOn() == true

    fun isCars(): Boolean = categoryId == PostCategory.Ids.CARS.value

    /**
     * Decodes the VIN; the fields outside the catalog are filled at once, the catalog ones when
     * their choices arrive (starting from the year).
     */
    fun requestDecoder(value: Value<*>) {
        val vin = (value as? SingleValue)?.value?.key ?: return
        lifecycleOwner.lifecycleScope.launch {
            val characteristics = if (postingGraphQLFeatureFlags?.shouldLoadUsingGraphQL(categoryId) == true) {
                catalogViewModel.decodeValue(vin)
            } else {
                withContext(Dispatchers.IO) {
                    catalogViewModel.decode(vin).onErrorReturnItem(emptyList()).blockingFirst()
                }
            }
            fillFrom(characteristics)
        }
    }

    /** A duplicated ad's values fill the form as a decoded VIN's do. */
    override fun bindFormData(formData: FormDataDTO, onGracePeriod: Boolean) {
        super.bindFormData(formData, onGracePeriod)
        fillFrom(formData.ad.characteristics)
    }

    private fun fillFrom(characteristics: List<Characteristic>) {
        decodedValues = characteristics
        catalogViewModel.getCharacteristicsNotInCatalog(characteristics).forEach(characteristicBinder::bind)
        getDecoderValues(Fields.YEAR)?.let(characteristicBinder::bind)
    }

    fun initPriceWarningTimer(scope: CoroutineScope) {
        priceWarningScope = scope
    }

    fun initPriceWarningPostPresenter(presenter: OtoPriceWarningPostPresenter) {
        priceWarningPresenter = presenter
    }

    fun handlePriceWarningMessage(id: String, state: Widget.State) {
        priceWarningPresenter?.handlePriceWarningMessage(id, state, valuesHolder.values)
    }

    /** While the price is typed the fee is asked only once typing pauses. */
    fun handlePriceTypingForPriceWarningMessage(id: String, value: Value<*>, state: Widget.State) {
        priceWarningJob?.cancel()
        priceWarningJob = priceWarningScope?.launch {
            delay(PRICE_TYPING_DELAY_MS)
            handlePriceWarningMessage(id, state)
        }
    }

    /** No price-evaluation request is wired to the posting form yet. */
    fun handlerPriceEvaluationRequest() {}

    fun trackEquipment(widget: Widget, state: Widget.State) {
        if (state == Widget.State.VALID) trackingVm.trackEquipment(widget.id)
    }

    private companion object {
        const val PRICE_TYPING_DELAY_MS = 1000L
        val PARENTS = mapOf(Fields.MODEL to Fields.MAKE, Fields.GENERATION to Fields.MODEL)

        /** The head of the chain, before fieldMapping: the year decides the makes, the make the models. */
        val HEADS = mapOf(Fields.YEAR to Fields.MAKE, Fields.MAKE to Fields.MODEL)
    }
}
