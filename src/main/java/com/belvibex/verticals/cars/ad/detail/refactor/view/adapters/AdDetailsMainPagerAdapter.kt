package com.belvibex.verticals.cars.ad.detail.refactor.view.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment

/**
 * One ad page per loaded ad and, while the total has more ads than are loaded, one more page that
 * waits for them. Keeps the pages that exist so the pager's host can reach them by position.
 */
class AdDetailsMainPagerAdapter<T : BaseAdFragment>(
    fragmentManager: FragmentManager,
    private var adverts: List<Ad>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val fragments = SparseArray<T>()

    /** The search's total, which the host keeps up to date. */
    var totalNoOfAds = 0

    override fun getCount(): Int = if (adverts.isNotEmpty() && totalNoOfAds > adverts.size) adverts.size + 1 else adverts.size

    @Suppress("UNCHECKED_CAST")
    override fun getItem(position: Int): T = BaseAdFragment.newInstance(adverts.getOrNull(position), position) as T

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as T).also { fragments.put(position, it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    fun getFragmentFromPosition(position: Int): T? = fragments.get(position)

    fun setAdverts(adverts: List<Ad>) {
        this.adverts = adverts
        notifyDataSetChanged()
    }
}
