/*
 * Shows one numeric trade-in field as a free-text widget built from a field definition. It passes
 * focus, value and done events out through callback properties and stores each typed number back
 * into its copy of the definition. bind rebuilds the widget, while setPayload only reapplies
 * suffix, enabled state and error to the existing widget, so it needs an earlier bind that had a
 * definition.
 */
package com.belvibex.messaging.ui.tradein.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.ui.databinding.TradeInTextFieldBinding
import com.belvibex.messaging.ui.tradein.rv.TradeInFieldPayload

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.freetext.FreeTextWidget
import belvibex.ds.widgets.freetext.FreeTextWidgetFactory

internal class TradeInNumberField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = TradeInTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in render, so reading it before a bind with a non-null definition throws.
     */
    private lateinit var freeTextWidget: FreeTextWidget

    var fieldDefinition: TradeInFieldDefinition? = null
        private set

    var onValueChanged: ((value: Int?) -> Unit)? = null
    var onDone: ((index: Int) -> Unit)? = null
    var onFocusChanged: ((Boolean) -> Unit)? = null

    /**
     * Null when there is no definition or the definition is not a number field.
     */
    private val type
        get() = (fieldDefinition?.type as? TradeInFieldDefinition.Type.Number)

    private fun onValueChanged(value: WidgetEntry) {
        // For example "42" gives 42, while "", "4.5" or a value beyond Int range gives null.
        val newValue = value.value.toIntOrNull()
        // Non-number definitions neither store the value nor notify the listener.
        val type = type ?: return
        fieldDefinition = fieldDefinition?.copy(type = type.copy(value = newValue))
        onValueChanged?.invoke(newValue)
    }

    fun bind(tradeInFieldDefinition: TradeInFieldDefinition) {
        fieldDefinition = tradeInFieldDefinition
        render()
    }

    fun setPayload(payload: TradeInFieldPayload) {
        applyDefinition(payload.fieldDefinition)
    }

    private fun render() {
        val definition = fieldDefinition ?: return
        // Clears the previous widget so that a rebind does not stack a second one.
        binding.container.removeAllViews()
        freeTextWidget = FreeTextWidgetFactory.build(
            context,
            id = definition.id,
            hint = definition.label,
            isRequired = definition.isMandatory,
            valueFormatter = null,
            validator = { _, _ -> true },
            valueChangeListener = { _, value, state ->
                // An untouched field is reported as an empty value
                if (state == Widget.State.PRISTINE) {
                    // The empty entry parses to null, which clears the stored value.
                    onValueChanged(WidgetEntry("", ""))
                } else {
                    onValueChanged(value)
                }
            },
            validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE
        ).apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            onFocusChangedListener = { _, isFocused, _ -> this@TradeInNumberField.onFocusChanged?.invoke(isFocused) }
            // Done reports the widget's text as a number, using 0 for empty or unparseable text,
            // whereas value changes report null in that case.
            onDoneTextListener = { _, _ ->
                this@TradeInNumberField.onDone?.invoke((text.toIntOrNull() ?: 0))
            }
        }

        applyDefinition(definition)
        binding.container.addView(freeTextWidget.getView())
    }

    private fun applyDefinition(
        fieldDefinition: TradeInFieldDefinition
    ) {
        val type = (fieldDefinition.type as? TradeInFieldDefinition.Type.Number) ?: return
        // A null unit keeps whatever suffix the widget already has.
        type.unit?.let { freeTextWidget.suffix = it }
        freeTextWidget.isEnabled = fieldDefinition.isEnabled
        // A null error leaves any error already shown in place.
        fieldDefinition.validationError?.let { freeTextWidget.showError(it.message) }
    }
}
