package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.view.View
import android.view.ViewGroup

/**
 * Builds the holder for a list view type. A null holder means the type is unknown to the factory.
 */
abstract class ViewHolderFactory<T, VH : BaseViewHolder<T>> {
    abstract fun createViewHolder(viewType: Int, parent: ViewGroup): VH?
}

/**
 * A holder that only shows the given view, used for footers that bind no item.
 */
fun <T> createViewHolderForView(view: View): BaseViewHolder<T> = object : BaseViewHolder<T>(view) {
    override fun bind(data: T, pos: Int) = Unit
}
