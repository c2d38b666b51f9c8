/*
 * Wraps a free-text widget for one trade-in field in a FrameLayout and copies the typed text into
 * a stored copy of the field definition. bind stores the definition and render rebuilds the
 * widget. setPayload only refreshes enabled state and the validation error on the widget already
 * built. Text changes update the definition's FreeText type and go out through onValueChanged,
 * while focus and done events go to their own callbacks.
 */
package com.belvibex.messaging.ui.tradein.views

import android.content.Context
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

class TradeInTextField
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TradeInTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    // Assigned only in render, so calling setPayload before bind throws
    // UninitializedPropertyAccessException.
    private lateinit var freeTextWidget: FreeTextWidget

    // Callers can read the current text here, because each change replaces the definition with a
    // copy that carries the new text.
    var fieldDefinition: TradeInFieldDefinition? = null
        private set

    var onFocusChanged: ((isFocused: Boolean) -> Unit)? = null
    var onDone: ((value: String) -> Unit)? = null
    var onValueChanged: ((value: String) -> Unit)? = null

    fun bind(tradeInFieldDefinition: TradeInFieldDefinition) {
        fieldDefinition = tradeInFieldDefinition
        render()
    }

    fun setPayload(payload: TradeInFieldPayload) = applyDefinition(payload.fieldDefinition)

    // Unlike bind, this neither stores the given definition nor changes the text. Definitions that
    // are not FreeText are skipped.
    private fun applyDefinition(fieldDefinition: TradeInFieldDefinition) {
        if (fieldDefinition.type !is TradeInFieldDefinition.Type.FreeText) return

        freeTextWidget.isEnabled = fieldDefinition.isEnabled
        fieldDefinition.validationError?.let {
            freeTextWidget.showError(it.message)
        }
    }

    // Evaluated on each access, so it follows the latest stored definition; it is null when the
    // type is not FreeText.
    private val type get() = fieldDefinition?.type as? TradeInFieldDefinition.Type.FreeText

    // Returns early when the stored type is not FreeText, so onValueChanged is not invoked in that
    // case.
    private fun onValueChanged(widgetEntry: WidgetEntry) {
        val type = type ?: return

        val value = widgetEntry.value
        fieldDefinition = fieldDefinition?.copy(type = type.copy(text = value))

        onValueChanged?.invoke(value)
    }

    private fun render() {
        val definition = (fieldDefinition ?: return)

        binding.container.removeAllViews()

        // Each render replaces the old widget. Validation runs on typing, but the validator
        // accepts everything. In the PRISTINE state the listener reports an empty entry, so the
        // stored text becomes "" instead of the widget's value.
        freeTextWidget = FreeTextWidgetFactory.build(
            context,
            id = definition.id,
            hint = definition.label,
            isRequired = definition.isMandatory,
            valueFormatter = null,
            validator = { _, _ -> true },
            valueChangeListener = { _, value, state ->
                if (state == Widget.State.PRISTINE)
                    onValueChanged(WidgetEntry("", ""))
                else
                    onValueChanged(value)
            },
            validationStrategy = FreeTextWidget.ValidationStrategy.ON_TYPE
        ).apply {
            // Forwards only the focus flag and ignores the other listener arguments.
            onFocusChangedListener = { _, isFocused, _ ->
                onFocusChanged?.invoke(isFocused)
            }

            // Passes the widget's current text, not the listener's own arguments.
            onDoneTextListener = { _, _ ->
                onDone?.invoke(text)
            }
        }

        applyDefinition(definition)
        binding.container.addView(freeTextWidget.getView())
    }
}
