/*
 * Shows each badge string as one text row in a RecyclerView.
 */
package com.belvibex.verticals.cars.ad.detail.seller

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R

/**
 * The seller's trust badges (e.g. "Verified dealer"), one line each.
 */
class SellerTrustBadgesAdapter(
    private val context: Context,
    private val badges: List<String>
) : RecyclerView.Adapter<SellerTrustBadgesAdapter.Holder>() {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * Inflates with the context passed to the adapter rather than the parent's, so the rows take
     * that context's theme. The layout's root must be a TextView for the cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context).inflate(R.layout.item_seller_trust_badge, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.label.text = badges[position]
    }

    override fun getItemCount() = badges.size
}
