/*
 * Shows favourite ads in a RecyclerView in one of three layouts chosen by theViewType. Each layout
 * has two holder variants, picked by a feature flag read once at construction. submitItemsAndClean
 * swaps the items without notifying, while clearAndNotify and removeItemAndRefresh change the list
 * and notify the adapter themselves. Every holder gets the same OnItemClickListener, so clicks
 * from any layout reach one receiver.
 */
package com.telnezo.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.AppProvider
import com.telnezo.views.adapters.viewholders.FavouriteListViewHolder
import com.telnezo.views.adapters.viewholders.FavouriteListViewHolderV2
import com.telnezo.views.adapters.viewholders.FavouriteViewHolder
import com.telnezo.views.adapters.viewholders.GalleryFavouriteViewHolder
import com.telnezo.views.adapters.viewholders.GalleryFavouriteViewHolderV2
import com.telnezo.views.adapters.viewholders.MosaicFavouriteViewHolder
import com.telnezo.views.adapters.viewholders.MosaicFavouriteViewHolderV2
import com.belvibex.domain.favourites.FavouriteAd

class FavouritesAdapter(
    context: Context,
    private val clickListener: OnItemClickListener,
) : RecyclerView.Adapter<FavouriteViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context.applicationContext)

    /**
     * Read once, so a flag change only takes effect for a newly created adapter.
     */
    private val netPricesFlag = AppProvider.featureFlag.isOn("CARS-52114")

    /**
     * Replaces the whole list but sends no notification, so the caller must notify the adapter for
     * the view to update.
     */
    fun submitItemsAndClean(items: List<FavouriteAd>) {
        itemsAds.clear()
        itemsAds.addAll(items)
    }

    private val itemsAds: MutableList<FavouriteAd> = mutableListOf()
    // 1 = mosaic, 5 = gallery, anything else = list
    var theViewType: Int = 3
    var isLoadingAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        // The layout comes from theViewType, not the viewType argument, so all holders share one
        // layout. Changing theViewType only affects holders created afterwards.
        return when (theViewType) {
            1 -> buildMosaicViewHolder(parent)
            5 -> buildGalleryViewHolder(parent)
            else -> buildNormalViewHolder(parent)
        }
    }

    override fun getItemCount(): Int = itemsAds.size

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val movie = itemsAds[position]
        holder.bind(movie)
    }

    private fun buildGalleryViewHolder(parent: ViewGroup): FavouriteViewHolder {
        return if (netPricesFlag) {
            GalleryFavouriteViewHolderV2(
                inflater,
                parent,
                clickListener
            )
        } else {
            GalleryFavouriteViewHolder(
                inflater,
                parent,
                clickListener
            )
        }
    }

    private fun buildMosaicViewHolder(parent: ViewGroup): FavouriteViewHolder {
        return if (netPricesFlag) {
            MosaicFavouriteViewHolderV2(
                inflater,
                parent,
                clickListener
            )
        } else {
            MosaicFavouriteViewHolder(
                inflater,
                parent,
                clickListener
            )
        }
    }

    private fun buildNormalViewHolder(parent: ViewGroup): FavouriteViewHolder {
        return if (netPricesFlag) {
            FavouriteListViewHolderV2(
                inflater,
                parent,
                clickListener
            )
        } else {
            FavouriteListViewHolder(
                inflater,
                parent,
                clickListener
            )
        }
    }

    /**
     * A full refresh is used because the whole list is emptied at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAndNotify() {
        itemsAds.clear()
        notifyDataSetChanged()
    }

    fun removeItemAndRefresh(index: Int) {
        // Out-of-range indices are ignored, e.g. index 3 on a two-item list changes nothing. A
        // valid index triggers a single-item removal animation.
        if (index in itemsAds.indices) {
            itemsAds.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Receives taps on an ad and on its favourite icon, each with the tapped FavouriteAd.
     */
    interface OnItemClickListener {
        fun onItemClicked(model: FavouriteAd)
        fun onClickOnFavouriteIcon(model: FavouriteAd)
    }
}
