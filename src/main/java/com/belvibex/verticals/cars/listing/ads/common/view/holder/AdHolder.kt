package com.belvibex.verticals.cars.listing.ads.common.view.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.R

/**
 * A row of a simple ads list: title, details, place and the saved (observed) mark.
 */
class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.adTitle)
    val details: TextView = view.findViewById(R.id.adDetails)
    val city: TextView = view.findViewById(R.id.adCity)
    val observed: ImageView = view.findViewById(R.id.adObserved)

    interface OnItemClickListener {
        fun onItemClick(i: Int)
    }
}
