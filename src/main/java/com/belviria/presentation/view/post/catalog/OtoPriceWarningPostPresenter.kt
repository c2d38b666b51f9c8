package com.belviria.presentation.view.post.catalog

import com.belvibex.domain.posting.PostingPriceWarningInput
import com.belviria.domain.BooleanValue
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.presentation.viewmodel.CategoriesViewModel
import com.belviria.presentation.viewmodel.PostingPriceWarningViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import belvibex.ds.widgets.Widget

/**
 * Shows under the price the fee discount or surcharge the typed price gets: a change of the price,
 * its currency or gross/net asks for the fee; a price in error or no price hides the message.
 */
class OtoPriceWarningPostPresenter(
    private val postingVm: PostingViewModel,
    private val postingPriceWarningViewModel: PostingPriceWarningViewModel,
    postingUserInfoVm: PostingUserInfoViewModel,
    categoriesVm: CategoriesViewModel
) {

    fun handlePriceWarningMessage(id: String, state: Widget.State, values: Map<String, Value<*>>) {
        if (id !in PRICE_FIELDS) return
        val price = (values[Fields.PRICE] as? SingleValue)?.value?.key
        if (state == Widget.State.ERROR || price.isNullOrBlank()) {
            postingPriceWarningViewModel.hidePriceWarningMessage()
            return
        }
        postingPriceWarningViewModel.fetchFees(
            PostingPriceWarningInput(
                categoryId = postingVm.categoryId,
                price = price,
                currency = (values[Fields.CURRENCY] as? SingleValue)?.value?.key ?: DEFAULT_CURRENCY,
                adId = postingVm.adId,
                grossNet = (values[Fields.GROSS_NET] as? BooleanValue)?.value ?: false
            )
        )
    }

    private companion object {
        val PRICE_FIELDS = setOf(Fields.PRICE, Fields.CURRENCY, Fields.GROSS_NET)
        const val DEFAULT_CURRENCY = "PLN"
    }
}
