package com.telnezo.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.domain.favourites.FavouriteAd
import com.squareup.picasso.Picasso
import com.telnezo.views.adapters.FavouritesAdapter
import pl.otomoto.R

/**
 * One favourite ad in the list: its photo, title, price (the net price in the net-price variants,
 * where the ad has one) and city; a tap on the row opens the ad, a tap on the heart removes it.
 */
abstract class FavouriteViewHolder(
    itemView: View,
    private val clickListener: FavouritesAdapter.OnItemClickListener,
    private val netPrices: Boolean = false
) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.favouriteTitle)
    private val price: TextView = itemView.findViewById(R.id.favouritePrice)
    private val city: TextView = itemView.findViewById(R.id.favouriteCity)
    private val photo: ImageView = itemView.findViewById(R.id.favouritePhoto)
    private val favouriteIcon: View = itemView.findViewById(R.id.favouriteIcon)

    open fun bind(ad: FavouriteAd) {
        title.text = ad.title
        price.text = if (netPrices && ad.netPrice != null) ad.netPrice else ad.price
        city.text = ad.city
        Picasso.get().cancelRequest(photo)
        photo.setImageDrawable(null)
        ad.photo?.let { Picasso.get().load(it).into(photo) }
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
