/*
 * Turns a list of ads into pager fragments and keeps a map from position to each page that exists,
 * so the host can reach any page directly. instantiateItem records every page the base adapter
 * returns, whether new or restored, and destroyItem drops it again. setListingType and setOptions
 * are read only when getItem creates a page, so they must be called before the pager first asks
 * for pages.
 */
package com.belvibex.verticals.cars.ad.detail.view.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.view.fragments.AdDetailFragment

/**
 * The older ad pager's pages: one per loaded ad and, while the total has more ads than are loaded,
 * one more page that waits for them. Keeps the pages that exist so the pager can reach them.
 */
class AdDetailPagerAdapter(
    fragmentManager: FragmentManager,
    private var ads: List<Ad>,
    private val totalAds: Int,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * Keyed by pager position. Only instantiateItem and destroyItem change it, so it holds just
     * the pages that currently exist.
     */
    private val fragments = SparseArray<AdDetailFragment>()
    private var listingType: String? = null
    private var favoritesMode = false
    private var openedFromCategories = false

    fun setListingType(listingType: String?) {
        this.listingType = listingType
    }

    fun setOptions(favoritesMode: Boolean, openedFromCategories: Boolean) {
        this.favoritesMode = favoritesMode
        this.openedFromCategories = openedFromCategories
    }

    /**
     * Example: 20 ads loaded of 45 in total gives 21 pages, the last one at position 20. With 45
     * of 45 it gives 45 pages.
     */
    override fun getCount(): Int = if (totalAds > ads.size) ads.size + 1 else ads.size

    /**
     * On the extra page, position equals ads.size, so getOrNull gives null and the page is created
     * without an ad.
     */
    override fun getItem(position: Int): AdDetailFragment =
        AdDetailFragment.newInstance(ads.getOrNull(position), position, listingType, favoritesMode, openedFromCategories)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as AdDetailFragment).also { fragments.put(position, it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    fun getFragment(position: Int): AdDetailFragment? = fragments.get(position)

    fun getFragments(): List<AdDetailFragment> = (0 until fragments.size()).map { fragments.valueAt(it) }

    /**
     * getItemPosition is not overridden, so pages already created keep their fragments and their
     * old arguments. Only the page count and pages created later follow the new list.
     */
    fun setAds(ads: List<Ad>) {
        this.ads = ads
        notifyDataSetChanged()
    }
}
