/*
 * Shows each phone number as one inflated text row and connects its tap to the callback.
 */
package com.belvibex.verticals.cars.ad.detail.seller

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R

/**
 * The seller's phone numbers, one row each; a tap passes the row's number on.
 */
class SellerContactsAdapter(
    private val phones: List<String>,
    private val onPhoneClick: (String) -> Unit
) : RecyclerView.Adapter<SellerContactsAdapter.Holder>() {

    class Holder(val number: TextView) : RecyclerView.ViewHolder(number)

    /**
     * The row layout's root must be a TextView, because the inflated view is cast to one here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_seller_contact, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phone = phones[position]
        holder.number.text = phone
        /**
         * The listener is set again on every bind, so a recycled row reports the number it shows
         * now, not the one it showed first.
         */
        holder.number.setOnClickListener { onPhoneClick(phone) }
    }

    override fun getItemCount() = phones.size
}
