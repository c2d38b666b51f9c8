package com.telnezo.views.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.views.adapters.FavouritesAdapter
import pl.otomoto.R

/** A favourite ad in the gallery, net prices on view. */
class GalleryFavouriteViewHolderV2(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: FavouritesAdapter.OnItemClickListener
) : FavouriteViewHolder(inflater.inflate(R.layout.favourite_gallery_item, parent, false), clickListener, netPrices = true)
