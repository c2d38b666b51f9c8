package com.dalvivia.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvivia.ui.fragment.LocationContract

/**
 * One row of the location list; each row kind binds its model and wires taps to clickAction.
 */
abstract class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(model: LocationViewDataModel, clickAction: ((LocationContract.Action) -> Unit))
}
