/*
 * Fills one row of the user's own ads through a data-binding layout. bind() sets the binding
 * variable, hooks the photo, stats and button views to the nullable listener, then runs the title,
 * price, promotion and date helpers. executePendingBindings() runs last so the layout expressions
 * apply within this call. If the listener or the use case is unset, clicks do nothing and
 * mainAction becomes null.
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
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdBinding
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.views.ads.usecase.GetAdPopupActionsUseCase
import com.views.ViewUtils

class MyAccountAdViewHolder(binding: ListitemMyAccountAdBinding) : BaseViewHolder<MyAccountAd>(binding.root) {

	private val highlightedTo: String = binding.root.context.getString(R.string.highlighted_to)
	private val binding = binding
	var listener: MyAdCellButtonsListener? = null

	var getAdPopupActionsUseCase: GetAdPopupActionsUseCase? = null

	private fun renderPrice(ad: MyAccountAd) {

		val params = binding.priceView.layoutParams as RelativeLayout.LayoutParams

		binding.priceView.setPrice(ad.price)

		// With no range, the price is pinned to the parent bottom with an 8 margin converted by
		// toPx. With a range, passing 0 removes that rule and a -2 margin is used.
		if (!ad.hasPriceRange()) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
			params.bottomMargin = 8.toPx
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
			params.bottomMargin = (-2).toPx
			// The good case is checked first, then above-average; any other ranged price falls
			// through to the below label.
			val label = when {
				ad.hasGoodPrice() -> R.string.price_recommendation_good
				ad.hasAboveAveragePrice() -> R.string.price_recommendation_above
				else -> R.string.price_recommendation_below
			}
			binding.priceRecommendationLabel.setText(label)
		}
	}

	private fun setHighlightedLabel(ad: MyAccountAd) {
		// `and` evaluates both sides. The label shows only for a promoted ad with a non-empty end
		// date, and the title then drops from 3 lines to 2. Both branches set maxLines because
		// holders are reused across ads.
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
		// The HTML is parsed, then flattened with toString(), which drops its styling spans; an
		// empty title leaves the view's current text as it is.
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
		// A null hasPriceRegression makes the safe call pass null; otherwise the value is true
		// only when the price regressed and the ad is active.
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
		 * Linear scan that returns the first action whose enumType equals type; it returns null
		 * for a null list, an empty list or no match.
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
