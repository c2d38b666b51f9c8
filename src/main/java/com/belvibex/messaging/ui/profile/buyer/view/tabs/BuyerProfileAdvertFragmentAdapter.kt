package com.belvibex.messaging.ui.profile.buyer.view.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvibex.messaging.profile.buyer.BuyersProfile

/**
 * The pages of the tabs: favourites first, then trade-in ads, each only when its list is there.
 */
class BuyerProfileAdvertFragmentAdapter(
    fragment: Fragment,
    favourites: List<BuyersProfile.Advert>?,
    tradeInAds: List<BuyersProfile.Advert>?,
) : FragmentStateAdapter(fragment) {

    private val pages = listOfNotNull(
        favourites?.let { BuyerProfileAdvertTabFragmentArgs(it, BuyerProfileAdvertTabType.FAVOURITES) },
        tradeInAds?.let { BuyerProfileAdvertTabFragmentArgs(it, BuyerProfileAdvertTabType.TRADE_IN) },
    )

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = BuyerProfileAdvertTabFragment.create(pages[position])
}
