package com.telnezo.views.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.views.adapters.FavouritesAdapter
import pl.otomoto.R

/** A favourite ad in the mosaic, net prices on view. */
class MosaicFavouriteViewHolderV2(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: FavouritesAdapter.OnItemClickListener
) : FavouriteViewHolder(inflater.inflate(R.layout.favourite_mosaic_item, parent, false), clickListener, netPrices = true)
