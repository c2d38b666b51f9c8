/*
 * Binds a trade-in text row by handing the item's definition and any payload to the row's field
 * view. It relays that field's focus, value and done callbacks to the event reducer as text-field
 * events, but only once setupReducer has run.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.ui.databinding.TradeInTextFieldRowBinding
import com.belvibex.messaging.ui.tradein.TradeInFieldItem

class TradeInTextVh(override val binding: TradeInTextFieldRowBinding) : TradeInViewHolder(binding) {
    override fun bind(item: TradeInFieldItem.FieldDefinition) {
        binding.field.bind(item.fieldDefinition)
    }

    override fun setupReducer(eventReducer: TradeInEventReducer) {
        // Each callback reads the field's definition at the moment it fires, and drops the event
        // while that definition is null.
        binding.field.onFocusChanged = { focused ->
            binding.field.fieldDefinition?.apply {
                eventReducer.onTextEvent(TradeInTextFieldEvent.FocusChanged(this, focused))
            }
        }

        binding.field.onValueChanged = { value ->
            binding.field.fieldDefinition?.apply {
                eventReducer.onTextEvent(TradeInTextFieldEvent.ValueChanged(this, value))
            }
        }

        binding.field.onDone = { value ->
            binding.field.fieldDefinition?.apply {
                eventReducer.onTextEvent(TradeInTextFieldEvent.Done(this, value))
            }
        }
    }

    override fun bind(payload: TradeInFieldPayload) {
        binding.field.setPayload(payload)
    }
}
