/*
 * Shows wallet movements through a ListAdapter. Each submitted list is diffed against the one
 * shown, matching rows by transaction id and then by equals. Binding fills the title, amount,
 * short date and a details line, and the details show only when the item is marked expanded. A tap
 * changes nothing here; rows change only when a new list is submitted.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel

/**
 * Wallet movements; a tap on a row reports it to [collapsed], and the view model answers with the
 * row expanded or collapsed.
 */
class WalletAdapter(
    private val collapsed: (WalletMovementUIModel) -> Unit
) : ListAdapter<WalletMovementUIModel, WalletAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Inflated without attaching, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payments_movement, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Looked up once per holder and reused each time the holder is bound to another item.
        private val title: TextView = view.findViewById(R.id.payments_movement_title)
        private val amount: TextView = view.findViewById(R.id.payments_movement_amount)
        private val subtitle: TextView = view.findViewById(R.id.payments_movement_subtitle)
        private val details: TextView = view.findViewById(R.id.payments_movement_details)

        fun bind(item: WalletMovementUIModel) {
            title.text = item.title
            amount.text = item.creditsAmount
            // The mapper sets isPositiveCredit only for amounts above zero, so an amount of 0.00
            // gets NEGATIVE_COLOR.
            amount.setTextColor(if (item.isPositiveCredit) POSITIVE_COLOR else NEGATIVE_COLOR)
            subtitle.text = item.truncatedDate
            // The format string receives the transaction id, ad id and full date in that order.
            details.text = itemView.context.getString(
                R.string.payments_wallet_movement_details, item.transactionId, item.adId, item.date
            )
            // Set both ways on every bind, since a recycled holder may still show the previous
            // item's details.
            details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            // A new listener on each bind captures the item bound now, not one from an earlier
            // bind.
            itemView.setOnClickListener { collapsed(item) }
        }
    }

    private companion object {
        /**
         * Hex literals above Int's maximum are Long in Kotlin, so toInt turns each into the signed
         * Int that setTextColor takes.
         */
        const val POSITIVE_COLOR = 0xFF2E7D32.toInt()
        const val NEGATIVE_COLOR = 0xFFC62828.toInt()

        /**
         * Rows count as the same movement when their transaction ids match, and the mapper fills
         * that id from sessionId. Contents compare with equals, so a changed item is rebound in
         * place instead of removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WalletMovementUIModel>() {
            override fun areItemsTheSame(oldItem: WalletMovementUIModel, newItem: WalletMovementUIModel) =
                oldItem.transactionId == newItem.transactionId

            override fun areContentsTheSame(oldItem: WalletMovementUIModel, newItem: WalletMovementUIModel) =
                oldItem == newItem
        }
    }
}
