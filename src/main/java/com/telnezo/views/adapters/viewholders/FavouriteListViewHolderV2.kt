package com.telnezo.views.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.views.adapters.FavouritesAdapter
import pl.otomoto.R

/** A favourite ad in the list, net prices on view. */
class FavouriteListViewHolderV2(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: FavouritesAdapter.OnItemClickListener
) : FavouriteViewHolder(inflater.inflate(R.layout.favourite_list_item, parent, false), clickListener, netPrices = true)
