/*
 * Hosts a plate text input built by FreeTextWidgetFactory inside this layout's container. bind
 * stores a TradeInFieldDefinition, and render rebuilds the widget from it, wiring its formatter
 * and its change, clear, focus and done events to the public callbacks. Each edit is written into
 * the stored definition's Plate text before onValueChanged fires. setPayload only reapplies the
 * enabled state and validation error to the existing widget, so bind must run first.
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

internal class TradeInPlateField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this FrameLayout right away.
     */
    private val binding: TradeInTextFieldBinding =
        TradeInTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    var fieldDefinition: TradeInFieldDefinition? = null
        private set
    /**
     * Set only by render, so applyDefinition throws if it runs before the first bind.
     */
    private lateinit var freeTextWidget: FreeTextWidget

    /**
     * Null when no definition is bound or when its type is not Plate.
     */
    private val plateType get() = fieldDefinition?.type as? TradeInFieldDefinition.Type.Plate

    var onFocusChanged: ((Boolean) -> Unit)? = null
    var onValueChanged: ((String) -> Unit)? = null
    var onClear: (() -> Unit)? = null
    var onDone: ((String) -> Unit)? = null

    private fun applyDefinition(fieldDefinition: TradeInFieldDefinition) {
        // Non-Plate definitions leave the widget's enabled and error state untouched.
        if (fieldDefinition.type !is TradeInFieldDefinition.Type.Plate) return

        freeTextWidget.setEnabled(fieldDefinition.isEnabled)

        // apply validation error
        val validationError = fieldDefinition.validationError
        if (validationError != null) {
            freeTextWidget.showError(validationError.message)
        }
    }

    private fun onValueChanged(widgetEntry: WidgetEntry) {
        val value = widgetEntry.value
        // The safe call skips the copy when nothing is bound, but the callback still fires; with a
        // bound non-Plate type, plateType!! throws.
        this.fieldDefinition = fieldDefinition?.copy(
            type = plateType!!.copy(text = value)
        )
        onValueChanged?.invoke(value)
    }

    private fun render() {
        // There is nothing to build until bind supplies a definition.
        val fieldDefinition = fieldDefinition ?: return
        // Drops the previous widget so that repeated binds don't stack views.
        binding.container.removeAllViews()

        val freeTextWidget = FreeTextWidgetFactory.build(
            context,
            fieldDefinition.id,
            fieldDefinition.label,
            fieldDefinition.isMandatory,
            { value ->
                // format the plate when a formatter is available, otherwise keep the raw value
                plateType?.valueFormatter?.onFormatPlate(value) ?: value
            },
            { _, _ ->
                // always propagate value
                true
            },
            { _, widgetEntry, state ->
                if (state == Widget.State.PRISTINE) {
                    // Reset entry on clear
                    onValueChanged(WidgetEntry("", ""))
                } else {
                    // Any state other than PRISTINE passes the widget's own entry through
                    // unchanged.
                    onValueChanged(widgetEntry)
                }
            },
            FreeTextWidget.ValidationStrategy.ON_TYPE
        ).also { freeTextWidget ->
            freeTextWidget.onTrackListener = { _, _ ->
                onClear?.invoke()
            }
            freeTextWidget.onFocusChangedListener = { _, hasFocus, _ ->
                onFocusChanged?.invoke(hasFocus)
            }
            // Reports the widget's current text rather than a value from the event.
            freeTextWidget.onDoneTextListener = { _, _ ->
                onDone?.invoke(freeTextWidget.text)
            }
        }

        // Assigned before applyDefinition, which reads this lateinit field.
        this.freeTextWidget = freeTextWidget
        applyDefinition(fieldDefinition)
        binding.container.addView(this.freeTextWidget.getView())
    }

    fun bind(tradeInFieldDefinition: TradeInFieldDefinition) {
        this.fieldDefinition = tradeInFieldDefinition
        render()
    }

    /**
     * The payload's definition is applied to the display only; fieldDefinition keeps the value
     * from bind and later edits.
     */
    fun setPayload(payload: TradeInFieldPayload) {
        applyDefinition(payload.fieldDefinition)
    }
}
