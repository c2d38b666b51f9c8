/*
 * Shows one text cell per seller service option, in the list's order.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.SellerServicesOptions
import com.belvibex.verticals.cars.R

/**
 * The seller's service options under a list row, one label per cell.
 */
class ListServicesOptionsAdapter(
    private val options: List<SellerServicesOptions>
) : RecyclerView.Adapter<ListServicesOptionsAdapter.ViewHolder>() {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * The cell layout's root must be a TextView, because the inflated view is cast to one and
     * serves as the holder's label.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_service_option, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null label shows as an empty cell, so the cell count still matches the list.
         */
        holder.label.text = options[position].label.orEmpty()
    }

    override fun getItemCount(): Int = options.size
}
