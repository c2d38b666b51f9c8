/*
 * Binds a number-field row to a field definition and payload, and turns the field's focus, value
 * and done callbacks into number events for the reducer.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.ui.databinding.TradeInNumberFieldRowBinding
import com.belvibex.messaging.ui.tradein.TradeInFieldItem

internal class TradeInNumberVh(override val binding: TradeInNumberFieldRowBinding) :
    TradeInViewHolder(binding) {
    override fun bind(item: TradeInFieldItem.FieldDefinition) {
        binding.field.bind(item.fieldDefinition)
    }

    /**
     * Each listener reads the definition when it fires rather than when it is set, so it follows
     * the latest bind; before any bind it returns without sending anything.
     */
    override fun setupReducer(eventReducer: TradeInEventReducer) {
        binding.field.onFocusChanged = setOnFocusChanged@{ hasFocus ->
            val fieldDefinition = binding.field.fieldDefinition ?: return@setOnFocusChanged
            eventReducer
                .onNumberEvent(TradeInNumberFieldEvent.FocusChanged(fieldDefinition, hasFocus))
        }
        // The callback's argument is dropped; only the field definition reaches the reducer.
        binding.field.onValueChanged = setOnValueChanged@{ _ ->
            val fieldDefinition = binding.field.fieldDefinition ?: return@setOnValueChanged
            eventReducer.onNumberEvent(TradeInNumberFieldEvent.ValueChanged(fieldDefinition))
        }
        binding.field.onDone = setOnDone@{ _ ->
            val fieldDefinition = binding.field.fieldDefinition ?: return@setOnDone
            eventReducer.onNumberEvent(TradeInNumberFieldEvent.Done(fieldDefinition))
        }
    }

    override fun bind(payload: TradeInFieldPayload) {
        binding.field.setPayload(payload)
    }
}
