/*
 * Base holder for listing rows: subclasses implement bind, and owners assign the favourite,
 * item-click and dealer-click callbacks, which do nothing until set.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    var favouriteListener: OnFavouriteListener<T>? = null

    var itemClickListener: (T, Int) -> Unit = { _, _ -> }

    var featuredDealerClickListener: (sellerId: String) -> Unit = { _ -> }

    abstract fun bind(data: T, pos: Int)

    interface OnFavouriteListener<T> {
        fun onFavouriteClick(item: T, observed: Boolean): Boolean
    }
}
