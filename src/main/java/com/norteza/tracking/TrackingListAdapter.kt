/*
 * Shows tracking event items in a RecyclerView, one row per event with its name, date, parameters
 * and a checkbox. Ticking or unticking a box reports the row's item and its new checked state
 * through onSelected. The adapter keeps no selection of its own, so a row's tick follows
 * isSelected only when a list holding that value is submitted.
 */
package com.norteza.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.databinding.ItemTrackingCollectorBinding

class TrackingListAdapter(
    private val onSelected: (TrackingEventItem, Boolean) -> Unit
) : ListAdapter<TrackingEventItem, TrackingListAdapter.ViewHolder>(diffUtil) {
    inner class ViewHolder(
        val binding: ItemTrackingCollectorBinding,
        private val onSelected: (TrackingEventItem, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and looks up the item when the box changes. A
            // holder whose row is at NO_POSITION reports nothing.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onSelected(this@TrackingListAdapter.getItem(it), isChecked) }
            }
        }

        fun bind(item: TrackingEventItem?) {
            if (item == null) return
            binding.eventName.text = item.devTrackerInfo.buildEventName()
            binding.paramsTv.text = item.devTrackerInfo.buildParametersString()
            // Assigning isChecked invokes the listener above when the value changes, passing along
            // the item's own isSelected.
            binding.checkbox.isChecked = item.isSelected
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemTrackingCollectorBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
        onSelected
    )

    companion object {
        /** Rows are the same event when their DevTrackerInfo is equal; a changed tick redraws the row. */
        private val diffUtil = object : DiffUtil.ItemCallback<TrackingEventItem>() {
            override fun areItemsTheSame(oldItem: TrackingEventItem, newItem: TrackingEventItem): Boolean =
                oldItem.devTrackerInfo == newItem.devTrackerInfo

            override fun areContentsTheSame(oldItem: TrackingEventItem, newItem: TrackingEventItem): Boolean =
                oldItem == newItem
        }
    }
}
