/*
 * Binds a section header row, which only displays a label and registers no click handling.
 */
package com.dalvivia.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belvibex.verticals.cars.databinding.ListitemLocationHeaderBinding
import com.dalvivia.ui.fragment.LocationContract

class LocationHeaderViewHolder(private val binding: ListitemLocationHeaderBinding) : LocationViewHolder(binding.root) {

    override fun bind(
        model: LocationViewDataModel,
        clickAction: ((LocationContract.Action) -> Unit)
    ) {
        // An empty name leaves the label's current text untouched, which on a recycled view is the
        // previous header's text.
        if (model.name.isNotEmpty()) {
            binding.label.text = model.name
        }
    }

    companion object {
        operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): LocationHeaderViewHolder =
            LocationHeaderViewHolder(ListitemLocationHeaderBinding.inflate(inflater, parent, false))
    }
}
