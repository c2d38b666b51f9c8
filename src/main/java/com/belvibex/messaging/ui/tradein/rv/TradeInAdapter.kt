/*
 * Feeds the trade-in rows to a RecyclerView, where each field's type picks the view type and the
 * row class. Each row gets the event reducer once, when it is created. DiffUtil matches rows by
 * field key. A row whose definition changed is rebound through the payload path with only the new
 * definition; a first bind, or a bind without a usable payload, is a full bind.
 */
package com.belvibex.messaging.ui.tradein.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.ui.databinding.TradeInNumberFieldRowBinding
import com.belvibex.messaging.ui.databinding.TradeInPlateFieldRowBinding
import com.belvibex.messaging.ui.databinding.TradeInSelectFieldRowBinding
import com.belvibex.messaging.ui.databinding.TradeInTextFieldRowBinding
import com.belvibex.messaging.ui.tradein.TradeInFieldItem

/**
 * One row per field, by the field's type. A changed field reaches its row as a payload.
 */
internal class TradeInAdapter(
    private val eventReducer: TradeInEventReducer,
    private val fragmentManager: FragmentManager,
) : ListAdapter<TradeInFieldItem, TradeInViewHolder>(DIFF) {

    /**
     * Every item must be a field definition; any other item kind makes this cast throw.
     */
    override fun getItemViewType(position: Int): Int =
        when ((getItem(position) as TradeInFieldItem.FieldDefinition).fieldDefinition.type) {
            is TradeInFieldDefinition.Type.Select -> SELECT
            is TradeInFieldDefinition.Type.Number -> NUMBER
            is TradeInFieldDefinition.Type.FreeText -> TEXT
            is TradeInFieldDefinition.Type.Plate -> PLATE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeInViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Text rows are the fallback for any view type not matched above.
        val holder = when (viewType) {
            SELECT -> TradeInSelectVh(TradeInSelectFieldRowBinding.inflate(inflater, parent, false), fragmentManager)
            NUMBER -> TradeInNumberVh(TradeInNumberFieldRowBinding.inflate(inflater, parent, false))
            PLATE -> TradeInPlateVh(TradeInPlateFieldRowBinding.inflate(inflater, parent, false))
            else -> TradeInTextVh(TradeInTextFieldRowBinding.inflate(inflater, parent, false))
        }
        // The reducer is set once per holder here, not on bind, so recycled holders keep it.
        holder.setupReducer(eventReducer)
        return holder
    }

    override fun onBindViewHolder(holder: TradeInViewHolder, position: Int) {
        holder.bind(getItem(position) as TradeInFieldItem.FieldDefinition)
    }

    override fun onBindViewHolder(holder: TradeInViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the newest payload matters, since each holds a whole definition. With no payload,
        // the row is fully rebound.
        val payload = payloads.lastOrNull() as? TradeInFieldPayload
        if (payload == null) onBindViewHolder(holder, position) else holder.bind(payload)
    }

    private companion object {
        const val SELECT = 0
        const val NUMBER = 1
        const val TEXT = 2
        const val PLATE = 3

        val DIFF = object : DiffUtil.ItemCallback<TradeInFieldItem>() {
            // The same field key means the same row, so a new definition updates that row instead
            // of removing and inserting it.
            override fun areItemsTheSame(oldItem: TradeInFieldItem, newItem: TradeInFieldItem) =
                oldItem === newItem || (oldItem is TradeInFieldItem.FieldDefinition && newItem is TradeInFieldItem.FieldDefinition &&
                    oldItem.fieldDefinition.field == newItem.fieldDefinition.field)

            override fun areContentsTheSame(oldItem: TradeInFieldItem, newItem: TradeInFieldItem) = oldItem == newItem

            // Called only for items that are the same but whose contents differ; the payload hands
            // the row its new definition.
            override fun getChangePayload(oldItem: TradeInFieldItem, newItem: TradeInFieldItem): Any? =
                (newItem as? TradeInFieldItem.FieldDefinition)?.let { TradeInFieldPayload(it.fieldDefinition) }
        }
    }
}
