/*
 * Hosts a pager of buyer advert pages with a tab strip above it, built once on the first render
 * call from the favourites and trade-in lists given then. Later render calls keep that adapter and
 * the tab titles, but recompute tab visibility and swap in a fresh tab-selected listener, so
 * callbacks always come from the latest call. Tab titles show list sizes, formatted through string
 * resources.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.miratra.visible
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BuyersAdvertTabsViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BuyerProfileAdvertTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewPagerAdapter: BuyerProfileAdvertFragmentAdapter? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private val binding: BuyersAdvertTabsViewBinding =
        BuyersAdvertTabsViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(
        fragment: Fragment,
        favourites: List<BuyersProfile.Advert>?,
        tradeInAds: List<BuyersProfile.Advert>?,
        onFavouritesTabClicked: () -> Unit,
        onTradeInTabClicked: () -> Unit
    ) {
        // Only the first call builds the adapter and attaches the mediator, so lists passed on
        // later calls reach neither the pages nor the titles.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = BuyerProfileAdvertFragmentAdapter(fragment, favourites, tradeInAds)
            binding.pager.adapter = viewPagerAdapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager
            ) { tab, position ->
                tab.text = getStringForTab(position, favourites, tradeInAds)
            }.attach()
        }

        viewPagerAdapter?.run {
            // Tabs are only shown when there is more than one page
            val showTabs = itemCount >= 2
            binding.tabLayout.visible(showTabs)
            if(showTabs){
                // Removing the previous listener first keeps at most one listener on the tab
                // layout, so a second render does not fire both the old and the new callbacks.
                tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
                tabSelectedListener = object: TabLayout.OnTabSelectedListener{

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab or any position beyond 1 invokes nothing.
                        when(tab?.position){
                            0 -> onFavouritesTabClicked()
                            1 -> onTradeInTabClicked()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                }.also { binding.tabLayout.addOnTabSelectedListener(it) }
            }
        }

    }

    private fun getStringForTab(
        position: Int,
        favourites: List<BuyersProfile.Advert>?,
        tradeInAds: List<BuyersProfile.Advert>?,
    ): String {
        return when (position) {
            // With favourites null, position 0 falls back to the trade-in title; for example, null
            // favourites and three trade-in ads give the trade-in title with "3" at both
            // positions.
            0 -> favourites?.let {
                context.getString(
                    R.string.buyers_profile_favourites_title,
                    it.size.toString()
                )
            } ?: context.getString(
                R.string.buyers_profile_trade_in_section_title,
                tradeInAds?.let { tradeInAds.size.toString() } ?: "0"
            )
            // A null trade-in list is shown as a count of "0".
            1 -> context.getString(
                R.string.buyers_profile_trade_in_section_title,
                tradeInAds?.let { tradeInAds.size.toString() } ?: "0"
            )
            else -> ""
        }
    }
}
