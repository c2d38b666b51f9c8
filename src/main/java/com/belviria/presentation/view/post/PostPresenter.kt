package com.belviria.presentation.view.post

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belviria.domain.Fields
import com.miratra.onlyNumbers
import com.belviria.domain.SingleValue
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belviria.domain.BooleanValue
import com.belviria.domain.FormDataDTO
import com.belviria.domain.SectionId
import com.belviria.domain.Value
import com.belviria.presentation.ValuesHolder
import com.belviria.presentation.view.AbsWidgetFactory
import com.belviria.presentation.view.form.FormStep
import com.belviria.presentation.view.form.SectionSpec
import com.belviria.presentation.view.listener.PostingPartsSelectionListener
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import com.belviria.presentation.viewmodel.mappers.ValueMapper
import belvibex.ds.CollapsibleSection
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.freetext.FreeTextWidget
import kotlinx.coroutines.Dispatchers

/**
 * Fills the posting form of a step from its section specs with the widgets of the factory, keeps
 * the values the user gives in valuesHolder and reports field events to tracking. Subclasses add
 * what a category's form does when a field changes.
 */
abstract class PostPresenter<W : AbsWidgetFactory>(
    protected val trackingVm: PostTrackingViewModel,
    protected val postingVm: PostingViewModel,
    protected val standsVm: StandsViewModel?,
    protected val valuesVm: ValuesViewModel,
    private val formController: FormView.FormController
) {

    lateinit var widgetFactory: W

    lateinit var lifecycleOwner: LifecycleOwner

    val valuesHolder = ValuesHolder()

    val categoryId: Int
        get() = postingVm.categoryId

    /** The section the vehicle fields live in. */
    open val sectionId: Int = SectionId.CarDetailsSectionId.value

    /** Wires the factory's widget callbacks to this presenter; call before loading a step. */
    fun attach(factory: W, owner: LifecycleOwner) {
        widgetFactory = factory
        lifecycleOwner = owner
        // The price field shows its number grouped ("45 900"); the number is kept (posted, and asked a fee for).
        factory.freeTextListener = { widget, entry, state ->
            saveValue(widget, ValueMapper.toValue(if (widget.id == Fields.PRICE) entry.copy(value = entry.value.onlyNumbers()) else entry), state)
        }
        val selectListener = buildSelectListener()
        factory.selectListener = { widget, entries, state, _ -> selectListener(widget, entries, state) }
        factory.checkboxListener = { widget, checked -> saveValue(widget, BooleanValue(checked), Widget.State.VALID) }
        factory.trackListener = buildTrackListener()
        factory.doneTextListener = buildDoneTextWidgetListener()
        // A parts category node picked in the tree is kept and reloads the sub-categories under it (on the main thread: it fills a widget).
        val partsListener = PostingPartsSelectionListener(formController, valuesVm, owner.lifecycleScope, Dispatchers.Main)
        factory.selectTreeListener = { widget, node, state ->
            val value = SingleValue(Value.Entry(node.label, node.key))
            saveValue(widget, value, state)
            partsListener.onPartsCategoryFieldSelected(categoryId, value, state)
        }
    }

    /** Only the first step is drawn here; later steps open their own pages. */
    fun loadFormStepObj(pageNr: Int, formStep: FormStep) {
        if (pageNr == PostingPageStep.ONE.value) renderForm(formStep.sections)
    }

    open fun renderForm(specs: List<SectionSpec>) {
        specs.forEach { spec ->
            val section = CollapsibleSection(formController.formView.context).apply { title = spec.title }
            formController.formView.addSection(spec.id, section)
            spec.children.forEach { widgetSpec ->
                widgetFactory.createWidget(widgetSpec)?.let { widget ->
                    linkTrackers(widget)
                    linkValues(widget)
                    section.addWidget(widget)
                }
            }
            onSectionRendered(spec)
        }
        setWidgetEnable(false, *initialDisableFields().toTypedArray())
        postingVm.setRequiredFieldsNr(formController.getRequiredFieldsNr())
    }

    protected open fun onSectionRendered(spec: SectionSpec) {}

    /** The values of the ad being edited or duplicated, kept as if the user had given them. */
    open fun bindFormData(formData: FormDataDTO, onGracePeriod: Boolean) {
        formData.ad.characteristics.forEach { valuesHolder.setValue(it.id, it.value) }
        // The ad's place fills the place field as a picked one does (its ids kept, its city named); its phone and e-mail their fields.
        val place = formData.locationData
        mapOf(Fields.CITY to place.cityId, Fields.REGION to place.regionId, Fields.DISTRICT to place.districtId).forEach { (key, id) ->
            if (!id.isNullOrEmpty()) valuesHolder.setValue(key, SingleValue.create(id))
        }
        val form = formController.formView
        place.cityId?.takeIf { it.isNotEmpty() }?.let { form.getWidget(Fields.LOCATION)?.setValue(WidgetEntry(value = it, label = formData.contacts.city)) }
        mapOf(Fields.PHONE_NR to formData.contacts.phone, Fields.EMAIL to formData.contacts.email).forEach { (id, value) ->
            if (value.isNotEmpty()) form.getWidget(id)?.setValue(WidgetEntry(value = value))
        }
    }

    /** Fields that start disabled until the fields they depend on are chosen. */
    open fun initialDisableFields(): List<String> = emptyList()

    fun setWidgetEnable(enable: Boolean, vararg ids: String) {
        ids.forEach { formController.formView.getWidget(it)?.setEnabled(enable) }
    }

    /** A valid value is kept; any other state drops the field's value. Listeners hear of the new state. */
    open fun saveValue(widget: Widget, value: Value<*>, state: Widget.State) {
        if (state == Widget.State.VALID) valuesHolder.setValue(widget.id, value)
        else valuesHolder.removeValue(widget.id)
        onValueChangedListeners.toList().forEach { it(widget.id, state) }
    }

    private val onValueChangedListeners = mutableListOf<(String, Widget.State) -> Unit>()

    /** Told of each field's new state (a section's page counts its valid fields). */
    fun getOnValueChangedListeners(): MutableList<(String, Widget.State) -> Unit> = onValueChangedListeners

    open fun buildSelectListener(): (Widget, List<WidgetEntry>, Widget.State) -> Unit = { widget, entries, state ->
        saveValue(widget, toValue(entries), state)
    }

    /** A chosen make offers its models in the model field. */
    protected fun onMakeSelected(state: Widget.State) {
        val make = valuesHolder.mightGetValue(Fields.MAKE) as? SingleValue
        if (state != Widget.State.VALID || make == null) return
        val models = valuesVm.getValues(categoryId, Fields.MODEL, make)
        models.observe(lifecycleOwner, object : Observer<List<WidgetEntry>> {
            override fun onChanged(value: List<WidgetEntry>) {
                models.removeObserver(this)
                (formController.formView.getWidget(Fields.MODEL) as? SelectWidget)?.values = value
            }
        })
    }

    open fun buildTrackListener(): (Widget, Widget.State) -> Unit = { widget, state -> trackingWidget(widget, state) }

    open fun buildFocusChangedListener(): (Widget, Boolean, Widget.State) -> Unit = { widget, hasFocus, state ->
        if (hasFocus) trackingVm.trackClick(widget.id) else trackingVm.track(widget.id, state)
    }

    open fun buildDoneTextWidgetListener(): (Widget, Widget.State) -> Unit = DoneTextWidgetListener

    fun trackingWidget(widget: Widget, state: Widget.State) {
        trackingVm.track(widget.id, state)
    }

    /** A select that the form's own rules do not fill offers the stored choices of its field when opened (the place has its picker). */
    fun linkValues(widget: Widget) {
        if (widget is SelectWidget && widget.values.isEmpty() && widget.id != Fields.LOCATION) {
            widget.setValues(valuesVm.getValues(categoryId, widget.id))
        }
    }

    /** Gives a widget built after the form was drawn the same tracking as the others. */
    fun linkTrackers(widget: Widget) {
        (widget as? FreeTextWidget)?.apply {
            onTrackListener = widgetFactory.trackListener
            onFocusChangedListener = buildFocusChangedListener()
        }
    }

    private fun toValue(entries: List<WidgetEntry>): Value<*> =
        if (entries.size == 1) ValueMapper.toValue(entries.first()) else ValueMapper.toValue(entries)
}
