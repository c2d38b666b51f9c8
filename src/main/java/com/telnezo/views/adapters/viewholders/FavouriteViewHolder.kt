package com.telnezo.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.domain.favourites.FavouriteAd
import com.telnezo.views.adapters.FavouritesAdapter
import pl.otomoto.R

/**
 * One favourite ad in the list: a tap on the row opens the ad, a tap on the heart removes it.
 */
abstract class FavouriteViewHolder(
    itemView: View,
    private val clickListener: FavouritesAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.favouriteTitle)
    private val favouriteIcon: View = itemView.findViewById(R.id.favouriteIcon)

    open fun bind(ad: FavouriteAd) {
        title.text = ad.id
        itemView.setOnClickListener(FavouriteItemClickListener(this, ad, 0))
        favouriteIcon.setOnClickListener(FavouriteItemClickListener(this, ad, 1))
    }

    companion object {
        @JvmStatic
        fun handleAdClick(holder: FavouriteViewHolder, ad: FavouriteAd, view: View) {
            holder.clickListener.onItemClicked(ad)
        }

        @JvmStatic
        fun handleAdActionClick(holder: FavouriteViewHolder, ad: FavouriteAd, view: View) {
            holder.clickListener.onClickOnFavouriteIcon(ad)
        }
    }
}
