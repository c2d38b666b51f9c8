package com.belvibex.verticals.base.data.ad

import androidx.recyclerview.widget.DiffUtil

/**
 * Ads are the same item when their ids match, and unchanged when all their fields are equal.
 */
val AD_DIFF_CALLBACK: DiffUtil.ItemCallback<Ad> = object : DiffUtil.ItemCallback<Ad>() {
    override fun areItemsTheSame(oldItem: Ad, newItem: Ad): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Ad, newItem: Ad): Boolean = oldItem == newItem
}
