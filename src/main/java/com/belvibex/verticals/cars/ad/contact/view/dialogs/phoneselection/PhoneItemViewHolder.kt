/*
 * Binds one PhoneItem to a list row. The phone button shows the number with a call icon tinted in
 * the brand colour, and a tap passes the item to the callback given at construction.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miratra.tint
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentPhoneSelectionDialogListDialogItemBinding

class PhoneItemViewHolder(private val binding: FragmentPhoneSelectionDialogListDialogItemBinding,
                          private val onPhoneItemClick: (PhoneItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(phoneItem: PhoneItem) {
        binding.phoneBtn.setTitle(phoneItem.phone)
        val color = ContextCompat.getColor(binding.root.context, R.color.brand_color)
        // If the drawable cannot be loaded, the button's icon is left unchanged.
        ContextCompat.getDrawable(binding.root.context, R.drawable.ds_call_icon)?.let {
            binding.phoneBtn.setIcon(it.tint(color), true)
        }
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        binding.phoneBtn.setOnClickListener {
            onPhoneItemClick(phoneItem)
        }
    }

}
