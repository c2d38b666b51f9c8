/*
 * Turns form field descriptions into ready-to-use Android form widgets. A Field first has its type
 * rewritten through WidgetTypeMap and is mapped to a WidgetSpec. createWidget(WidgetSpec) then
 * picks a builder: first by the price or description id, then by the flagged "selecttree" type,
 * and last by the type string. Each builder calls a library widget factory, and the result gets
 * the listener properties that this class reads but does not declare. ValueValidator instances are
 * wrapped in lambdas: when a ValidationException is thrown, the lambda shows its message on the
 * widget and returns false.
 */
package com.belviria.presentation.view

import android.content.Context
import android.text.InputType
import androidx.fragment.app.FragmentManager
import com.common.AppProvider
import com.miratra.onlyNumbers
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.utils.watchers.NumberTextWatcher
import com.belviria.domain.Fields
import com.belviria.domain.entities.EngineCapacityFactory
import com.belviria.domain.SelectTreeValues
import com.belviria.domain.entities.Field
import com.belviria.domain.extensions.fetchDateWidgetRule
import com.belviria.domain.factories.EnginePowerFactory
import com.belvibex.verticals.base.utils.validators.ValidationException
import com.belviria.domain.validators.ValueValidator
import com.belviria.presentation.view.form.WidgetSpec
import com.belviria.presentation.view.priceevaluation.PriceEvaluationViewManager
import com.belviria.presentation.viewmodel.WidgetViewModel
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.WidgetTypeMap
import belvibex.ds.widgets.checkbox.CheckboxFactory
import belvibex.ds.widgets.date.DateWidgetFactory
import belvibex.ds.widgets.freetext.FreeTextWidget
import belvibex.ds.widgets.freetext.FreeTextWidgetFactory
import belvibex.ds.widgets.info.InfoWidgetFactory
import belvibex.ds.widgets.price_evaluation.PriceEvaluationWidget
import belvibex.ds.widgets.price_evaluation.PriceEvaluationWidgetFactory
import belvibex.ds.widgets.select.SelectWidgetFactory
import belvibex.ds.widgets.selecttree.SelectTreeWidget
import java.text.DateFormat

/**
 * The constructor arguments are shared by every builder: context and fm go to the library
 * factories, and widgetViewModel provides the tree repository used by select-tree widgets.
 */
open class WidgetFactory(
    private val context: Context,
    private val fm: FragmentManager,
    private val widgetSpecMapper: WidgetSpecMapper,
    private val engineCapacityFactory: EngineCapacityFactory,
    private val enginePowerFactory: EnginePowerFactory,
    private val widgetViewModel: WidgetViewModel,
):AbsWidgetFactory() {

    /**
     * Delegates to the ValueValidator overload using the spec's validator; a null validator yields
     * a lambda that always returns true.
     */
    private fun buildValidator(widgetSpec: WidgetSpec):(Widget, WidgetEntry) -> Boolean =
            buildValidator(widgetSpec.validator)

    private fun buildSelectValidator(widgetSpec: WidgetSpec): (Widget, List<WidgetEntry>) -> Boolean =
        buildSelectValidator(widgetSpec.validator)

    override fun createVin(): Widget? {
        return null
    }

    override fun create(id: String, values: List<WidgetEntry>): Widget? {
        return null
    }

    override fun createVin(carYear: Int, categoryId: Int, isNewCar: Boolean): Widget? {
        return null
    }

    /**
     * Builds the engine capacity Field, maps it to a spec and sends it through
     * createWidget(WidgetSpec), so the widget gets the same type dispatch and listeners as any
     * other spec.
     */
    override fun createEngineCapacity(): Widget? {
        return createWidget(widgetSpecMapper.map(engineCapacityFactory.create()))
    }

    /**
     * The message entry falls back to "no error message" when the exception has none. The locate
     * tag is fixed, and within this class the select validator is the only caller.
     */
    fun remoteLog(exception: Exception) {
        Logger.logException(
            exception,
            mapOf(
                "domain" to "posting",
                "message" to (exception.message ?: "no error message"),
                "locate" to "buildSelectValidator"
            )
        )
    }


    override fun createMileage(isNewCar: Boolean): Widget? {

        return null
    }

    override fun createDamaged(): Widget? {
        return null
    }

    /**
     * The checkbox is never marked required, whatever the spec says. isChecked defaults to false,
     * and createWidget does not pass it.
     */
    private fun createCheckbox(widgetSpec: WidgetSpec, isChecked: Boolean = false) =
        CheckboxFactory.build(
            context = context,
            id = widgetSpec.id,
            isRequired = false,
            hasSelect = true,
            title = widgetSpec.title,
            isChecked = isChecked
        )

    /**
     * Selected dates are displayed with the JVM default-locale date instance format, not a format
     * taken from the spec.
     */
    private fun createDateWidget(widgetSpec: WidgetSpec) =
        DateWidgetFactory.build(
            context = context,
            widgetId = widgetSpec.id,
            hint = widgetSpec.title,
            required = widgetSpec.isRequired,
            fm = fm,
            dateFormatter = { DateFormat.getDateInstance().format(it.time) }
        )

    /**
     * The input type comes from the spec and is applied after the build. Validation runs as the
     * user types.
     */
    private fun createFreeTextWidget(widgetSpec: WidgetSpec) =
        FreeTextWidgetFactory.build(
            context = context,
            id = widgetSpec.id,
            hint = widgetSpec.title,
            isRequired = widgetSpec.isRequired,
            validator = buildValidator(widgetSpec),
            validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE
        ).apply {
           setInputType(widgetSpec.inputType)
        }

    private fun createInfoBanner(widgetSpec: WidgetSpec) =
        InfoWidgetFactory.build(context = context, id = widgetSpec.id, value = widgetSpec.title)

    /**
     * Arguments are passed by position in the same order as the named ones in
     * createFreeTextWidget. The spec's own input type is never used here.
     */
    private fun createMultiLineFreeTextWidget(widgetSpec: WidgetSpec) =
        FreeTextWidgetFactory.build(
            context,
            widgetSpec.id,
            widgetSpec.title,
            widgetSpec.isRequired,
            validator = buildValidator(widgetSpec),
            validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE
        ).apply {
            // The input type is set to multi-line text, replacing the type set at build
            // time.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }

    /**
     * The view manager is given the widget it is attached to, so the two refer to each other.
     */
    private fun createPriceEvaluation(widgetSpec: WidgetSpec): PriceEvaluationWidget =
        PriceEvaluationWidgetFactory.build(context, id = widgetSpec.id).apply {
            set(PriceEvaluationViewManager(this))
        }

    /**
     * The price field is always built as required, ignoring widgetSpec.isRequired. Each price
     * widget gets its own NumberTextWatcher, which formats the displayed value.
     */
    private fun createPriceView(widgetSpec: WidgetSpec) =
        NumberTextWatcher().let { formatter ->
            FreeTextWidgetFactory.build(
                context,
                widgetSpec.id,
                widgetSpec.title,
                true,
                { value -> formatter.format(value) },
                { widget: Widget, widgetEntry: WidgetEntry ->
                    try {
                        // The validator receives the entry after onlyNumbers, not the formatted
                        // text shown in the field. A null validator leaves the entry valid.
                        widgetSpec.validator?.validate(widgetEntry.value.onlyNumbers())
                        true
                    } catch (validationException: ValidationException) {
                        // An exception without a message still marks the entry invalid, but no
                        // error is shown.
                        validationException.message?.let { widget.showError(it) }
                        false
                    }
                },
                validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE
            ).apply {
                setInputType(InputType.TYPE_CLASS_NUMBER)
            }
        }

    /**
     * The title is passed twice, in two argument positions. Initial values are applied only when
     * initialValue is a SelectTreeValues; any other initial value is ignored.
     */
    private fun createSelectTreeWidget(
        fragmentManager: FragmentManager,
        widgetData: WidgetSpec,
    ): SelectTreeWidget {
        return SelectTreeWidget.Builder.build(
            context,
            widgetData.id,
            widgetData.isRequired,
            widgetData.title,
            widgetData.title,
            fm = fragmentManager,
            repository = widgetViewModel.widgetTreeRepository
        ).apply { (widgetData.initialValue as? SelectTreeValues)?.let { setInitialValues(it.value) } }
    }

    /**
     * Only the exact type "multi_select" enables multi-selection, so "select" produces a
     * single-choice widget.
     */
    private fun createSelectWidget(widgetSpec: WidgetSpec) = SelectWidgetFactory.build(
        context = context,
        widgetId = widgetSpec.id,
        required = widgetSpec.isRequired,
        title = widgetSpec.title,
        hint = widgetSpec.title,
        fm = fm,
        isMultiSelect = widgetSpec.type == "multi_select",
        validator = buildSelectValidator(widgetSpec)
    )

    /**
     * Copies every Field property except type, which is replaced by the WidgetTypeMap result. The
     * inner when of createWidget(WidgetSpec) matches on the mapped type, not the raw one.
     */
    override fun createWidget(field: Field): Widget? =
        WidgetTypeMap.mapType(field.type).let { newType ->
            createWidget(
                widgetSpecMapper.map(
                    Field(
                        id = field.id,
                        title = field.title,
                        suffix = field.suffix,
                        type = newType,
                        isRequired = field.isRequired,
                        validationRules = field.validationRules,
                        value = field.value,
                        sourceURL = field.sourceURL
                    )
                )
            )
        }

    /**
     * The branch order matters. A spec whose id is PRICE or DESCRIPTION gets those widgets
     * whatever its type. When the feature flag is off, "selecttree" falls into the inner when, has
     * no case there, and returns null.
     */
    override fun createWidget(widgetData: WidgetSpec): Widget? =
        when {
            widgetData.id == Fields.PRICE -> createPriceView(widgetData).apply {
                // Only the price widget gets a done-text listener in addition to the change and
                // track listeners.
                valueChangedListener = freeTextListener
                onTrackListener = trackListener
                onDoneTextListener = doneTextListener
            }

            widgetData.id == Fields.DESCRIPTION -> createMultiLineFreeTextWidget(widgetData).apply {
                valueChangedListener = freeTextListener
                onTrackListener = trackListener
            }

            widgetData.type == "selecttree" &&
                    AppProvider.featureFlag.isOn("CARS-20626") -> {
                createSelectTreeWidget(fm, widgetData).apply {
                    // The listener is assigned only when it is non-null; otherwise the widget's
                    // own default listener stays in place.
                    selectTreeListener?.let { onValueSelectedListener = it }
                }
            }

            else -> {
                val type = widgetData.type
                when (type) {
                    "freetext" -> {
                        createFreeTextWidget(widgetData).apply {
                            onTrackListener = trackListener
                            valueChangedListener = freeTextListener
                            widgetData.suffix?.let { suffix = it }
                        }
                    }
                    "date" -> {
                        createDateWidget(widgetData).apply {
                            onTrackListener = trackListener
                            onValueSelectedListener = dateListener
                            clickListener?.let { onClickListener = it }
                            clearListener?.let { onClearClickListener = it }
                            // The date rule is derived from the widget itself, so it must be set
                            // after the widget is built.
                            setWidgetRule(fetchDateWidgetRule(this))
                        }
                    }
                    "price_evaluation" -> {
                        createPriceEvaluation(widgetData).apply {
                            onTrackListener = trackListener
                            clickListener?.let { onClickListener = it }
                        }
                    }
                    "checkbox" -> {
                        createCheckbox(widgetData).apply {
                            onTrackListener = trackListener
                            onCheckedChangeListener = checkboxListener
                        }
                    }
                    "select",
                    "multi_select" ->
                        createSelectWidget(widgetData).apply {
                            onValueSelectedListener = selectListener
                            onTrackListener = trackListener
                            clickListener?.let { onClickListener = it }
                            clearListener?.let { onClearClickListener = it }
                            widgetData.suffix?.let { suffix = it }
                        }
                    "info_banner" -> createInfoBanner(widgetData)
                    else -> null
                }
            }
        }

    /**
     * An empty selection is validated as an empty string, so a validator can reject it. Otherwise
     * the entries are validated in order, and the first exception skips the rest. For example,
     * with entries A and B where B fails, A passes, then B's exception is logged remotely, its
     * message is shown, and the lambda returns false.
     */
    private fun buildSelectValidator(validator: ValueValidator?): ((Widget, List<WidgetEntry>) -> Boolean) = { widget, widgetEntries ->
        var isValid = true
        try {
            if (widgetEntries.isEmpty()) {
                validator?.validate("")
            } else {
                widgetEntries.forEach {
                    validator?.validate(it.value)
                }
            }
        } catch (validationException: ValidationException) {
            remoteLog(validationException)
            validationException.message?.let { widget.showError(it) }
            isValid = false
        }
        isValid
    }
    
    /**
     * Same error handling as the select validator, but a failure is only shown on the widget and
     * is not logged remotely.
     */
    private fun buildValidator(validator: ValueValidator?): ((Widget, WidgetEntry) -> Boolean) = { widget, widgetEntry ->
        var isValid = true
        try {
            validator?.validate(widgetEntry.value)
        } catch (validationException: ValidationException) {
            validationException.message?.let { widget.showError(it) }
            isValid = false
        }
        isValid
    }


}
