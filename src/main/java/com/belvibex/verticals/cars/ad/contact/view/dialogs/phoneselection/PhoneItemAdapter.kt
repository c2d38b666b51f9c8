/*
 * Shows phone items in a list whose updates are diffed by PhoneItemDiffCallback. Each holder is
 * created with the click callback, so a tap hands that row's PhoneItem back to the caller.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belvibex.verticals.cars.databinding.FragmentPhoneSelectionDialogListDialogItemBinding

class PhoneItemAdapter(private val onPhoneItemClick: (PhoneItem) -> Unit) :
    ListAdapter<PhoneItem, PhoneItemViewHolder>(PhoneItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneItemViewHolder =
        PhoneItemViewHolder(
            FragmentPhoneSelectionDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onPhoneItemClick
        )

    override fun onBindViewHolder(holder: PhoneItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object PhoneItemDiffCallback : DiffUtil.ItemCallback<PhoneItem>() {
        /**
         * Rows are matched by phone number, so two items with the same number count as one row. A
         * change in any other field only rebinds that row, because contents are compared with ==.
         */
        override fun areItemsTheSame(oldItem: PhoneItem, newItem: PhoneItem): Boolean = oldItem.phone == newItem.phone

        override fun areContentsTheSame(oldItem: PhoneItem, newItem: PhoneItem): Boolean = oldItem == newItem
    }
}
