/*
 * Connects a plate-input row view to the trade-in list. bind pushes the field definition into the
 * view, and bind(payload) applies partial updates. setupReducer turns the view's focus, value,
 * done and clear callbacks into TradeInPlateFieldEvent calls on the reducer.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.ui.databinding.TradeInPlateFieldRowBinding
import com.belvibex.messaging.ui.tradein.TradeInFieldItem

class TradeInPlateVh(override val binding: TradeInPlateFieldRowBinding) :
    TradeInViewHolder(binding) {

    override fun bind(item: TradeInFieldItem.FieldDefinition) {
        binding.field.bind(item.fieldDefinition)
    }

    override fun bind(payload: TradeInFieldPayload) {
        binding.field.setPayload(payload)
    }

    override fun setupReducer(eventReducer: TradeInEventReducer) {
        // Each callback reads the view's definition when it fires rather than capturing one here,
        // so a recycled holder reports the definition bound most recently; while none is bound,
        // the event is dropped.
        binding.field.onFocusChanged = { hasFocus ->
            binding.field.fieldDefinition
                ?.let { fieldDefinition ->
                    eventReducer.onPlateEvent(
                        TradeInPlateFieldEvent.FocusChanged(
                            fieldDefinition,
                            hasFocus
                        )
                    )
                }
        }

        binding.field.onValueChanged = { text ->
            binding.field.fieldDefinition
                ?.let { fieldDefinition ->
                    eventReducer.onPlateEvent(
                        TradeInPlateFieldEvent.ValueChanged(
                            fieldDefinition,
                            text
                        )
                    )
                }
        }
        binding.field.onDone = { text ->
            binding.field.fieldDefinition
                ?.let { fieldDefinition ->
                    eventReducer.onPlateEvent(TradeInPlateFieldEvent.Done(fieldDefinition, text))
                }
        }
        // Clear sends only the definition, with no text.
        binding.field.onClear = {
            binding.field.fieldDefinition
                ?.let { fieldDefinition ->
                    eventReducer.onPlateEvent(TradeInPlateFieldEvent.Clear(fieldDefinition))
                }
        }
    }
}
