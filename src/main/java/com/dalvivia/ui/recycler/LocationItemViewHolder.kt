/*
 * Binds a selectable location row: its name, optional detail line, a forward arrow and a
 * my-location icon. The bind method sets every one of these views on each call so that recycled
 * views carry no state from an earlier row.
 */
package com.dalvivia.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.ListitemParamBinding
import com.dalvivia.ui.fragment.LocationContract

open class LocationItemViewHolder(private val binding: ListitemParamBinding) : LocationViewHolder(binding.root) {
    private fun handleDetail(details: String) {
        if (details.isNotEmpty()) {
            binding.small.visible(true)
            binding.small.text = details
        } else {
            binding.small.visible(false)
        }
    }

    /**
     * Only REGION rows hide the arrow; every other data type, including AUTOSUGGESTION, shows it.
     */
    private fun handleIsNextIcon(dataType: LocationDataModelType) {
        when(dataType) {
            LocationDataModelType.REGION -> binding.next.visible(false)
            else -> binding.next.visible(true)
        }
    }

    override fun bind(
        model: LocationViewDataModel,
        clickAction: ((LocationContract.Action) -> Unit)
    ) {
        binding.param.text = model.name
        handleDetail(model.details)
        handleIsNextIcon(model.dataType)
        // The icon is always hidden here; the my-location subclass turns it back on after calling
        // this method.
        handleMyLocationIcon(false)
        // The listener is replaced on each bind, so a click reports the action of the row
        // currently bound.
        itemView.setOnClickListener { clickAction(model.action) }
    }

    fun handleMyLocationIcon(isMyLocation: Boolean) {
        binding.icon.visible(isMyLocation)
    }

    companion object {
        operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): LocationItemViewHolder =
            LocationItemViewHolder(ListitemParamBinding.inflate(inflater, parent, false))
    }
}
