/*
 * Shows a paged list in a RecyclerView, with one optional footer row appended after the data while
 * the network state is anything but LOADED. Each position gets a view type: loading or error
 * footer, a slot variant for advertisement or featured dealer entries, or the current list type.
 * View holders come from the factory, and footer views from the optional providers when they are
 * set. Binding routes holder clicks to the adapter's listener properties. Callers drive the footer
 * through setNetworkState, which issues the matching RecyclerView notifications.
 */
package com.belvibex.verticals.cars.listing.paging

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.common.AppProvider
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactory
import com.belvibex.verticals.cars.listing.ads.common.view.holders.createViewHolderForView
import com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer.FeaturedDealerViewHolder

class PagingAdapter<T : Any>(
    private val factory: ViewHolderFactory<T, out BaseViewHolder<T>>,
    diffUtil: DiffUtil.ItemCallback<T>
) :
    PagedListAdapter<T, BaseViewHolder<T>>(diffUtil) {
    /**
     * Called after each data item is bound; footer rows and null placeholders never reach it.
     */
    var onItemBind: (item: T) -> Unit = {}
    /**
     * Null until the first setNetworkState call; null and LOADED both mean no footer row.
     */
    private var networkState: NetworkState? = null
    var clickListener: ((T, Int) -> Unit)? = null
    var featuredDealerClickListener: ((String) -> Unit)? = null
    var onSeeOtherDealsClickListener: ((Ad, Int) -> Unit)? = null
    var errorFooterViewProvider: ((parent: ViewGroup) -> View)? = null
    var loadingFooterViewProvider: ((parent: ViewGroup) -> View)? = null

    /**
     * List type for plain items; 3 and 5 have advertisement-slot variants 4 and 6, and any other
     * value maps advertisement slots to 2.
     */
    var viewType = 3

    companion object {
        /**
         * Only LOADING gives the loader footer; FAILED, SERVER_FAIL and EMPTY_RESPONSE all give
         * the error footer.
         */
        const val LOADER_FOOTER = 1000
        const val ERROR_LOADER_FOOTER = 1001
    }

    override fun getItemViewType(position: Int): Int {
        if (hasExtraRow() && position == itemCount - 1) {
            return when (networkState) {
                NetworkState.LOADING -> LOADER_FOOTER
                else -> ERROR_LOADER_FOOTER
            }
        }
        // The flag is read on every call, so it only gates Ad items; featured dealer slots take
        // the slot path even with the flag off.
        val cstFeatureFlagOn = AppProvider.featureFlag.isOn("CARS-37543")
        val adDetailsAd = getItem(position) as? Ad
        val isFeaturedDealerSlot = adDetailsAd?.isFeaturedDealerSlot ?: false
        // Example: flag off and an Ad with isFeaturedDealerSlot set goes to
        // getViewTypeForAdClassType and gets 7.
        return if ((adDetailsAd != null && cstFeatureFlagOn) || isFeaturedDealerSlot) {
            getViewTypeForAdClassType(position)
        } else {
            viewType
        }
    }

    // Advertisement slots get the slot variant of the current list view type; featured dealer slots get their own.
    private fun getViewTypeForAdClassType(position: Int): Int =
        if (getItem(position) is Ad) {
            when {
                (getItem(position) as Ad).isAdvertismentSlot -> {
                    // Example: with viewType 5, an advertisement slot gets 6.
                    when (viewType) {
                        3 -> 4
                        5 -> 6
                        else -> 2
                    }
                }
                (getItem(position) as Ad).isFeaturedDealerSlot -> {
                    7
                }
                else -> viewType
            }
        } else {
            viewType
        }

    /**
     * Counts entries that are not plain ads: non-Ad items and null placeholders (the cast gives
     * null, and null != false) plus advertisement and featured dealer slots. Returns 0 when there
     * is no list.
     */
    fun allNonAdsQuantity(): Int {
        var size = 0
        currentList?.forEach { ad ->
            if ((ad as? Ad)?.let {
                    it.isAdvertismentSlot || it.isFeaturedDealerSlot
                } != false) size ++
        }
        return size
    }

    /**
     * The footer shows only after a state has been set, and only for a state other than LOADED.
     */
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.LOADED

    /**
     * The count includes the footer, while super.getItemCount() counts data items only, which
     * makes it the footer's index.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    fun hasData() = super.getItemCount() > 0

    fun setNetworkState(newNetworkState: NetworkState) {
        // The old state and footer flag are read before the field is overwritten, because
        // hasExtraRow reads that field.
        val previousState = this.networkState
        val previousExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val newExtraRow = hasExtraRow()
        // A footer that appears or disappears is notified at the position after the last item. A different state
        // while the footer stays shown refreshes the last position.
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // Example: with 20 data items the footer sits at position 20.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (newExtraRow && previousState !== newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // The footer has no backing item, so nothing is bound to it.
        if (hasExtraRow() && position == itemCount - 1) return
        // getItem returns null for a placeholder, which leaves the holder unbound;
        // PagedListAdapter.getItem also reports the accessed position, which can start the next
        // page load.
        getItem(position)?.let {
            holder.bind(it, position)
            if (holder is FeaturedDealerViewHolder) {
                setupFeaturedDealerViewHolder(holder)
                // The lambda reads the adapter's listener when it is invoked, so a listener
                // assigned later applies without rebinding.
                holder.featuredDealerClickListener = {
                    featuredDealerClickListener?.invoke(it)
                }
            } else {
                holder.itemClickListener = { item, position ->
                    clickListener?.invoke(item, position)
                }
            }
            onItemBind(it)
        }
    }

    private fun setupFeaturedDealerViewHolder(holder: FeaturedDealerViewHolder) {
        // In a staggered grid the featured dealer row spans every column; other layout managers
        // are left as they are.
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
        holder.onSeeOtherDealsClickListener = { ad, position ->
            onSeeOtherDealsClickListener?.invoke(ad, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // A footer type with no provider set falls back to the factory, which must know the type.
        return when (viewType) {
            ERROR_LOADER_FOOTER -> errorFooterViewProvider?.let { createViewHolderForView(it.invoke(parent)) }
            LOADER_FOOTER -> loadingFooterViewProvider?.let {
                createViewHolderForView(
                    it.invoke(parent)
                )
            }
            else -> factory.createViewHolder(viewType, parent)
        } ?: factory.createViewHolder(viewType, parent)!!
    }
}
