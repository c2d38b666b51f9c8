/*
 * Sealed base for trade-in form rows: each row keeps its binding, whose root is the row view, and
 * handles full binds, payload binds and reducer wiring.
 */
package com.belvibex.messaging.ui.tradein.rv

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.belvibex.messaging.ui.tradein.TradeInFieldItem

sealed class TradeInViewHolder(
    open val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: TradeInFieldItem.FieldDefinition)
    internal abstract fun setupReducer(eventReducer: TradeInEventReducer)
    abstract fun bind(payload: TradeInFieldPayload)
}
