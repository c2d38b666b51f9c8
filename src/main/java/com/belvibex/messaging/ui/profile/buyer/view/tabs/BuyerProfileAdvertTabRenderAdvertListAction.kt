/*
 * Handles a tap on an advert in a tab by sending a ViewAdClicked intent to the fragment's view
 * model. The intent carries the advert id and a touch-point button chosen from the tab type.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileAdClickTouchPointButton
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileIntent

internal class BuyerProfileAdvertTabRenderAdvertListAction(
    private val args: BuyerProfileAdvertTabFragmentArgs,
    private val fragment: BuyerProfileAdvertTabFragment
) : (BuyersProfile.Advert) -> Unit {
    override fun invoke(advert: BuyersProfile.Advert) {
        // FAVOURITES maps to the favourite-ads button and TRADE_IN maps to the trade-in-ads
        // button.
        val button = when (args.type) {
            BuyerProfileAdvertTabType.FAVOURITES -> BuyersProfileAdClickTouchPointButton.BUYER_PROFILE_FAVOURITE_ADS
            BuyerProfileAdvertTabType.TRADE_IN -> BuyersProfileAdClickTouchPointButton.BUYER_PROFILE_TRADE_IN_ADS
        }
        // If the fragment has no context, for example when it is detached, no intent is sent.
        fragment.context?.apply {
            fragment.viewModel.onUserIntent(
                BuyersProfileIntent.ViewAdClicked(
                    this,
                    advert.id,
                    button
                )
            )
        }
    }
}
