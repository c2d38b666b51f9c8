/*
 * Binds one of the user's own ads to a list row built from a data-binding layout. bind() stores
 * the ad in the binding, attaches the photo, stats and button views to the nullable listener, and
 * then applies the title, price, promotion and validity helpers. The pending bindings are executed
 * at the end, so the layout reflects the ad when bind() returns. When the use case is missing,
 * mainAction is set to null, and clicks reach no one while the listener is null.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import com.miratra.toPx
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.utils.util.SpannableHelper
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdV2Binding
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.views.ads.usecase.GetAdPopupActionsUseCase
import com.views.ViewUtils

class MyAccountAdViewHolderV2(binding: ListitemMyAccountAdV2Binding) : BaseViewHolder<MyAccountAd>(binding.root) {

	private val highlightedTo: String = binding.root.context.getString(R.string.highlighted_to)
	private val binding = binding
	var listener: MyAdCellButtonsListener? = null

	var getAdPopupActionsUseCase: GetAdPopupActionsUseCase? = null

	private fun renderPrice(ad: MyAccountAd) {

		val params = binding.priceView.layoutParams as RelativeLayout.LayoutParams

		// The second price argument is always null here, so only ad.price is handed to the view.
		binding.priceView.setPrices(ad.price, null)

		// With no price range, the view aligns to the parent bottom with a margin of 8 through
		// toPx. With a range, the rule is cleared by passing 0 and the margin becomes -2.
		if (!ad.hasPriceRange()) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
			params.bottomMargin = 8.toPx
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
			params.bottomMargin = (-2).toPx
			// Good price has priority over above-average; every other ranged price gets the below
			// label.
			val label = when {
				ad.hasGoodPrice() -> R.string.price_recommendation_good
				ad.hasAboveAveragePrice() -> R.string.price_recommendation_above
				else -> R.string.price_recommendation_below
			}
			binding.priceRecommendationLabel.setText(label)
		}
	}

	private fun setHighlightedLabel(ad: MyAccountAd) {
		// Non-short-circuit `and`: the label appears only when the ad is promoted and promotedTo
		// is non-empty, and the title is limited to 2 lines instead of 3. A reused holder resets
		// both values.
		if (ad.isPromoted and (ad.promotedTo.isNotEmpty())) {
			ViewUtils.show(binding.highlightedTo)
			val prefix = SpannableHelper()
					.appendSpan(highlightedTo)
					.appendSpan(" ")
					.appendSpan(ad.promotedTo, ForegroundColorSpan(Color.BLACK))
					.build()
			binding.highlightedTo.text = prefix
			binding.title.maxLines = 2
		} else {
			ViewUtils.hide(binding.highlightedTo)
			binding.title.maxLines = 3
		}
	}

	private fun setTitle(ad: MyAccountAd) {
		// Markup is parsed and then turned into plain text, losing any spans; an empty title keeps
		// whatever text the view already shows.
		if (ad.title.isNotEmpty()) binding.title.text = CarsStringUtils.fromHtml(ad.title).toString()
	}

	private fun setValidFromTo(ad: MyAccountAd) {
		binding.validFromTo.text = AdDateFormatter.formatDate(binding.root.resources, ad.validFrom, ad.validTo)
	}

	override fun bind(ad: MyAccountAd, pos: Int) {
		binding.ad = ad

		binding.adButtonsView.mainAction = getAdPopupActionsUseCase?.invoke(ad.actionDetails)
		binding.adButtonsView.setStatsClickListener { v -> listener?.onCompareMarketPressed(ad) }
		binding.adImageView.setPhoto(ad)
		binding.adImageView.setClickListener(listener)
		binding.statsView.setStats(ad)
		binding.statsView.setStatsClickListener { v -> listener?.onStatsPressed(ad) }
		binding.adButtonsView.setButtons(ad, listener)
		// A null hasPriceRegression yields null through the safe call; otherwise it is true only
		// for an active ad with a price regression.
		binding.adButtonsView.showCompareMarket(ad.hasPriceRegression?.and(ad.isActive()))

		setTitle(ad)
		renderPrice(ad)
		setHighlightedLabel(ad)
		setValidFromTo(ad)

		binding.moderationView.setModerationReason(ad, listener)

		binding.executePendingBindings()
	}

	companion object {
		/**
		 * Returns the first entry whose enumType matches type, scanning in list order; the result
		 * is null when details is null or empty, or when nothing matches.
		 */
		fun getActionOfType(details: List<AdActions>?, type: Actions): AdActions? {
			if (details == null) return null
			for (action in details) {
				if (type == action.enumType) return action
			}
			return null
		}
	}
}
