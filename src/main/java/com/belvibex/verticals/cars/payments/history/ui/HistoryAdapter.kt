/*
 * Binds HistoryDetailsUIModel rows to item_payments_movement, the layout the pending payments list
 * also uses. Rows are matched by transaction id and redrawn when any field differs. So an expanded
 * or selected copy of a row submitted by the view model updates that row in place.
 */
package com.belvibex.verticals.cars.payments.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.history.models.HistoryDetailsUIModel
import java.util.Locale

/**
 * Rows of past payments; a tap on a row reports it to [collapsed], and the view model answers with
 * the row expanded or collapsed.
 */
internal class HistoryAdapter(
    private val collapsed: (HistoryDetailsUIModel) -> Unit
) : ListAdapter<HistoryDetailsUIModel, HistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payments_movement, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.payments_movement_title)
        private val amount: TextView = view.findViewById(R.id.payments_movement_amount)
        private val subtitle: TextView = view.findViewById(R.id.payments_movement_subtitle)
        private val details: TextView = view.findViewById(R.id.payments_movement_details)

        fun bind(item: HistoryDetailsUIModel) {
            title.text = item.source
            // An amount of 99.9 in "EUR" reads "99.90 EUR"; Locale.US keeps the dot whatever the
            // device locale.
            amount.text = String.format(Locale.US, "%.2f %s", item.amount, item.currency)
            subtitle.text = item.date
            // The details line repeats the transaction id and date through a string resource, so
            // the resource's placeholders must take them in that order.
            details.text = itemView.context.getString(R.string.payments_history_details, item.transactionId, item.date)
            // The details are filled even while hidden, so expanding needs only a visibility
            // change.
            details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            // Mirrors isSelected onto the row view's selected state, which state-aware backgrounds
            // can react to.
            itemView.isSelected = item.isSelected
            // The whole row is the tap target, and the whole model is passed so the view model can
            // tell which row changed.
            itemView.setOnClickListener { collapsed(item) }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HistoryDetailsUIModel>() {
            // The transaction id is the row's identity. Two entries sharing one id would be
            // treated as the same row.
            override fun areItemsTheSame(oldItem: HistoryDetailsUIModel, newItem: HistoryDetailsUIModel) =
                oldItem.transactionId == newItem.transactionId

            override fun areContentsTheSame(oldItem: HistoryDetailsUIModel, newItem: HistoryDetailsUIModel) =
                oldItem == newItem
        }
    }
}
