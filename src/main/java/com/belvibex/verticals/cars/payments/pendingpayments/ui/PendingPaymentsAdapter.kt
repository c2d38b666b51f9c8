/*
 * Binds PendingPaymentUIModel rows to item_payments_movement, the layout the history list also
 * uses. Rows are matched by sessionId and redrawn when any field differs, so an expanded copy from
 * the view model updates its row in place.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.pendingpayments.models.PendingPaymentUIModel

/**
 * Unpaid orders; a tap on a row reports it to [collapsed], and the view model answers with the row
 * expanded or collapsed, showing its ATM reference.
 */
class PendingPaymentsAdapter(
    private val collapsed: (PendingPaymentUIModel) -> Unit
) : ListAdapter<PendingPaymentUIModel, PendingPaymentsAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payments_movement, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.payments_movement_title)
        private val amount: TextView = view.findViewById(R.id.payments_movement_amount)
        private val subtitle: TextView = view.findViewById(R.id.payments_movement_subtitle)
        private val details: TextView = view.findViewById(R.id.payments_movement_details)

        fun bind(item: PendingPaymentUIModel) {
            // Product titles ["Bump", "Highlight"] read "Bump, Highlight"; an order with no
            // products gets an empty title.
            title.text = item.products.joinToString(", ")
            amount.text = item.amount
            subtitle.text = item.date
            // Ad id, ATM entity and reference fill the resource in that order, so its placeholders
            // must match.
            details.text = itemView.context.getString(
                R.string.payments_pending_details, item.adId, item.atmEntity, item.atmReference
            )
            // The details are filled even while hidden, so expanding needs only a visibility
            // change.
            details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            // The whole row is the tap target, and the whole model goes to the view model.
            itemView.setOnClickListener { collapsed(item) }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PendingPaymentUIModel>() {
            // The session id is the row's identity; two entries sharing one would be diffed as one
            // row.
            override fun areItemsTheSame(oldItem: PendingPaymentUIModel, newItem: PendingPaymentUIModel) =
                oldItem.sessionId == newItem.sessionId

            override fun areContentsTheSame(oldItem: PendingPaymentUIModel, newItem: PendingPaymentUIModel) =
                oldItem == newItem
        }
    }
}
