package com.belvibex.verticals.cars.listing.ads.common.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.messaging.ui.utils.EndlessRecyclerViewScrollListener

/**
 * The listing's name for the endless-scroll listener: calls onLoadMore when a linear list is
 * scrolled near its end.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) :
    EndlessRecyclerViewScrollListener(layoutManager)
