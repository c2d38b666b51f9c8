/*
 * Binds CurrentPeriodItemUIModel rows to item_current_period views. Whether a row is expanded
 * lives in the model, not in the holder. A recycled view therefore always shows what the submitted
 * list says. DiffUtil matches rows by id and redraws a row when any of its fields differs. If the
 * view model submits a new list in which one row's isExpanded is flipped, only that row rebinds.
 */
package com.belvibex.verticals.cars.payments.currentperiod.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.currentperiod.models.CurrentPeriodItemUIModel
import com.belvibex.verticals.cars.payments.currentperiod.models.PriceUIModel
import java.util.Locale

/**
 * Rows of this period's spending; a tap on a row's header reports the row id to [collapsed], and
 * the view model answers with the row expanded or collapsed.
 */
class CurrentPeriodAdapter(
    private val collapsed: (Int) -> Unit
) : ListAdapter<CurrentPeriodItemUIModel, CurrentPeriodAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_current_period, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Inner so each holder can reach the adapter's collapsed callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val header: View = view.findViewById(R.id.current_period_item_header)
        private val title: TextView = view.findViewById(R.id.current_period_item_title)
        private val grossPrice: TextView = view.findViewById(R.id.current_period_item_gross_price)
        private val details: View = view.findViewById(R.id.current_period_item_details)
        private val quantity: TextView = view.findViewById(R.id.current_period_item_quantity)
        private val unitPrice: TextView = view.findViewById(R.id.current_period_item_unit_price)

        fun bind(item: CurrentPeriodItemUIModel) {
            val context = itemView.context
            title.text = item.periodTitle
            grossPrice.text = item.grossPrice.toText()
            // The quantity and unit price are filled into string resources, so their wording and
            // order come from the resource, not from code.
            quantity.text = context.getString(R.string.payments_current_period_quantity, item.unitQuantity)
            unitPrice.text = context.getString(R.string.payments_current_period_unit_price, item.unitPrice.toText())
            // GONE instead of INVISIBLE, so a collapsed row takes no space for its details.
            details.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            // The listener is set on every bind because holders are reused for other items. It
            // captures the id of the item bound now, not the first one.
            header.setOnClickListener { collapsed(item.id) }
        }
    }

    private companion object {
        /**
         * Two decimals, then the currency. Locale.US keeps a dot as the separator, so an amount of
         * 12.5 in "EUR" reads "12.50 EUR".
         */
        fun PriceUIModel.toText() = String.format(Locale.US, "%.2f %s", amount, currency)

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CurrentPeriodItemUIModel>() {
            // The same id means the same row, even when its contents changed. That lets DiffUtil
            // redraw it in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: CurrentPeriodItemUIModel, newItem: CurrentPeriodItemUIModel) =
                oldItem.id == newItem.id

            // Data class equality compares every field, so a change in isExpanded alone counts as
            // a content change.
            override fun areContentsTheSame(oldItem: CurrentPeriodItemUIModel, newItem: CurrentPeriodItemUIModel) =
                oldItem == newItem
        }
    }
}
