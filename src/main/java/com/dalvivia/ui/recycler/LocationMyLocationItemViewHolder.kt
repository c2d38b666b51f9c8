/*
 * Reuses the item row layout and binding logic, then additionally shows the my-location icon.
 */
package com.dalvivia.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belvibex.verticals.cars.databinding.ListitemParamBinding
import com.dalvivia.ui.fragment.LocationContract

class LocationMyLocationItemViewHolder(binding: ListitemParamBinding) : LocationItemViewHolder(binding) {
    override fun bind(
        model: LocationViewDataModel,
        clickAction: ((LocationContract.Action) -> Unit)
    ) {
        // Must run before the icon call, because the parent bind hides the icon.
        super.bind(model, clickAction)
        handleMyLocationIcon(true)
    }

    companion object {
        operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): LocationItemViewHolder =
            LocationMyLocationItemViewHolder(ListitemParamBinding.inflate(inflater, parent, false))
    }
}
