/*
 * Hosts a select widget for one trade-in field inside a FrameLayout and keeps a copy of the field
 * definition in step with the chosen option. fragmentManager must be set before bind, because
 * render quietly builds nothing without it. bind stores the definition and render rebuilds the
 * widget, while setPayload reapplies enabled state, options, selection and error to the widget
 * already built. Selections from the widget go through onValueSelected, which updates the stored
 * definition on every change but reports only user-made ones through onValueChanged.
 */
package com.belvibex.messaging.ui.tradein.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.ui.databinding.TradeInSelectFieldBinding
import com.belvibex.messaging.ui.tradein.rv.TradeInFieldPayload
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.select.SelectWidget
import belvibex.ds.widgets.select.SelectWidgetFactory

class TradeInSelectField
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToParent set to true, so the layout is added to this view at
    // construction; its container holds whichever widget render last built.
    private val binding = TradeInSelectFieldBinding.inflate(LayoutInflater.from(context), this, true)

    // Assigned only in render, so calling setPayload before a successful render throws
    // UninitializedPropertyAccessException when applyDefinition reads it.
    private lateinit var selectWidget: SelectWidget

    // Replaced on bind, on setPayload with a Select type, and on every selection, so later copies
    // keep the chosen option.
    private var fieldDefinition: TradeInFieldDefinition? = null

    // Gets the new option, or null when the selection is empty, plus the updated definition; fired
    // only for user actions.
    var onValueChanged: ((TradeInFieldDefinition.SelectOption?, field: TradeInFieldDefinition) -> Unit)? = null

    var fragmentManager: FragmentManager? = null

    fun setPayload(payload: TradeInFieldPayload) = applyDefinition(payload.fieldDefinition)

    fun bind(value: TradeInFieldDefinition) {
        fieldDefinition = value
        render()
    }

    // A definition whose type is not Select is ignored entirely, leaving both the stored
    // definition and the widget untouched. An error is shown only when validationError is present.
    private fun applyDefinition(fieldDefinition: TradeInFieldDefinition) {
        val selectField = fieldDefinition.type as? TradeInFieldDefinition.Type.Select ?: return

        this.fieldDefinition = fieldDefinition
        selectWidget.isEnabled = fieldDefinition.isEnabled

        setOptions(selectWidget, selectField.options)
        setSelectedOption(selectWidget, selectField.selectedOption)

        fieldDefinition.validationError?.let {
            selectWidget.showError(it.message)
        }
    }

    // Only the first entry counts: entries [A, B] select A, and an empty list yields null. The
    // option is written into a copy of the Select type either way, so programmatic changes also
    // update the stored definition.
    private fun onValueSelected(widgetEntries: List<WidgetEntry>, isUserAction: Boolean) {
        val currentSelectField =
            (fieldDefinition?.type as? TradeInFieldDefinition.Type.Select) ?: return

        val entry = widgetEntries.firstOrNull()

        val selectedOption = entry?.let {
            TradeInFieldDefinition.SelectOption(
                id = entry.value,
                label = entry.label
            )
        }

        val newField = currentSelectField.copy(selectedOption = selectedOption)
        fieldDefinition = fieldDefinition?.copy(
            type = newField
        )

        if (isUserAction) fieldDefinition?.let {
            onValueChanged?.invoke(selectedOption, it)
        }
    }

    // Needs both a definition and a fragmentManager, and returns without doing anything if either
    // is null. Each call drops the previous widget's view and builds a new widget whose validator
    // accepts every value. The definition is applied before the view is added.
    private fun render() {
        val definition = (fieldDefinition ?: return)
        val fragmentManager = (fragmentManager ?: return)

        binding.container.removeAllViews()

        selectWidget = SelectWidgetFactory.build(
            context,
            definition.id,
            definition.isMandatory,
            definition.label,
            definition.label,
            fragmentManager,
            validator = { _, _ -> true },
            valueSelectedListener = { _, entries, _, isUserAction ->
                onValueSelected(
                    entries,
                    isUserAction
                )
            }
        )

        applyDefinition(definition)
        binding.container.addView(selectWidget.getView())
    }

    private fun setOptions(widget: SelectWidget, options: List<TradeInFieldDefinition.SelectOption>) {
        val entries = options.map { option ->
            WidgetEntry(value = option.id, label = option.label)
        }

        widget.setValues(entries)
    }

    // A null option clears the widget instead of selecting an empty entry.
    private fun setSelectedOption(widget: SelectWidget, selectedOption: TradeInFieldDefinition.SelectOption?) {
        val selectedEntry = selectedOption?.let {
            WidgetEntry(value = it.id, label = it.label)
        }
        if (selectedEntry == null) widget.clear() else widget.setSelectedValue(selectedEntry)
    }
}
