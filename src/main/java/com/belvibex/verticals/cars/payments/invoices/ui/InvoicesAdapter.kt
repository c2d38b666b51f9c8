/*
 * Binds InvoiceUIModel rows to item_invoice views. Rows are matched by invoice number and redrawn
 * when any field differs. So the view model expands or collapses a row by submitting a copy with
 * isExpanded changed, and isUpdated changes also count as content changes.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

/**
 * Invoice rows; a tap on a row's header reports it to [collapsed], and the download button of an
 * expanded row passes the PDF address and the invoice number to [download].
 */
class InvoicesAdapter(
    private val collapsed: (InvoiceUIModel) -> Unit,
    private val download: (String, String) -> Unit
) : ListAdapter<InvoiceUIModel, InvoicesAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val header: View = view.findViewById(R.id.invoice_item_header)
        private val number: TextView = view.findViewById(R.id.invoice_item_number)
        private val amount: TextView = view.findViewById(R.id.invoice_item_amount)
        private val details: View = view.findViewById(R.id.invoice_item_details)
        private val dates: TextView = view.findViewById(R.id.invoice_item_dates)
        private val downloadButton: View = view.findViewById(R.id.invoice_item_download)

        fun bind(item: InvoiceUIModel) {
            val context = itemView.context
            number.text = item.financialNumber
            // A paid invoice reads "123.40 EUR · " followed by the paid label; an unpaid one shows
            // the amount alone.
            amount.text = if (item.isPaid) "${item.amount} · ${context.getString(R.string.payments_invoice_paid)}" else item.amount
            // Issue and due dates fill one string resource in that order; an unreadable date shows
            // as "".
            dates.text = context.getString(R.string.payments_invoice_dates, item.issueDate, item.dueDate)
            details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            // Only the header toggles expansion; taps elsewhere on the row do nothing.
            header.setOnClickListener { collapsed(item) }
            // The invoice number names the saved file; the slashes of numbers like FV/1/2026 are
            // not allowed in file names.
            downloadButton.setOnClickListener { download(item.downloadUrl, item.financialNumber.replace('/', '-')) }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvoiceUIModel>() {
            // The invoice number is the row's identity. Two invoices sharing a number would be
            // diffed as one row.
            override fun areItemsTheSame(oldItem: InvoiceUIModel, newItem: InvoiceUIModel) =
                oldItem.financialNumber == newItem.financialNumber

            // Compares every field, isUpdated included.
            override fun areContentsTheSame(oldItem: InvoiceUIModel, newItem: InvoiceUIModel) =
                oldItem == newItem
        }
    }
}
