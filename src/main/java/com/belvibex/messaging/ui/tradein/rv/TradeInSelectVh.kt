/*
 * Binds a select row to the trade-in list and forwards each selection change to the reducer as a
 * TradeInSelectFieldEvent.ValueChanged.
 */
package com.belvibex.messaging.ui.tradein.rv

import androidx.fragment.app.FragmentManager
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.ui.databinding.TradeInSelectFieldRowBinding
import com.belvibex.messaging.ui.tradein.TradeInFieldItem

class TradeInSelectVh(
    override val binding: TradeInSelectFieldRowBinding,
    private val fragmentManager: FragmentManager
) : TradeInViewHolder(binding) {

    override fun bind(item: TradeInFieldItem.FieldDefinition) {
        // The fragment manager is set on the view before bind, so it is already in place when the
        // definition is applied.
        binding.field.fragmentManager = fragmentManager
        binding.field.bind(item.fieldDefinition)
    }

    override fun bind(payload: TradeInFieldPayload) {
        binding.field.setPayload(payload)
    }

    override fun setupReducer(eventReducer: TradeInEventReducer) {
        // Unlike the plate row, the definition comes in with the callback instead of being read
        // from the view.
        binding.field.onValueChanged = { option: TradeInFieldDefinition.SelectOption?, fd ->
            eventReducer.onSelectEvent(
                TradeInSelectFieldEvent.ValueChanged(
                    fd,
                    option
                )
            )
        }
    }
}
