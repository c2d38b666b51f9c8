/*
 * Converts a price-warning input into the tariff GraphQL query, and converts the query's data back
 * into a fee answer. The response side parses the price, collects every tier of every tariff
 * sorted by lower bound, and picks the first tier that contains the price. That tier reports a
 * discount with its upper bound, unless it is the last tier after sorting, in which case it
 * reports a surcharge with its lower bound.
 */
package com.belvibex.infrastructure.posting.pricewarning

import com.belvibex.domain.posting.PostingPriceWarningDataResponse
import com.belvibex.domain.posting.PostingPriceWarningInput
import com.belvibex.graphql.GetPostingPriceTariffQuery
import com.belvibex.graphql.type.AdvertDetailsInput
import com.belvibex.graphql.type.AdvertPriceInput
import com.belvibex.graphql.type.Currency
import com.belvibex.graphql.type.MoneyType
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject

/**
 * Builds the tariff query from the typed price and reads the fee of the price's tier: below the
 * dearest tier it is a discount up to the tier's upper bound, otherwise a surcharge from its lower
 * bound.
 */
class PostingPriceWarningMapper @Inject constructor() {

    /**
     * The ad id is sent only when present, and GROSS or NET is chosen by the grossNet flag.
     * safeValueOf maps an unknown currency string to the generated unknown case.
     */
    fun toQuery(input: PostingPriceWarningInput) = GetPostingPriceTariffQuery(
        AdvertDetailsInput(
            advertID = Optional.presentIfNotNull(input.adId),
            categoryID = Optional.Present(input.categoryId.toString()),
            price = Optional.Present(
                AdvertPriceInput(
                    value = input.price,
                    currency = Currency.safeValueOf(input.currency),
                    type = MoneyType.safeValueOf(if (input.grossNet) "GROSS" else "NET")
                )
            )
        )
    )

    fun toResponse(input: PostingPriceWarningInput, data: GetPostingPriceTariffQuery.Data?): PostingPriceWarningDataResponse {
        // A price that is not a number answers Error with an IllegalArgumentException.
        val price = input.price.toDoubleOrNull()
            ?: return PostingPriceWarningDataResponse.Error(IllegalArgumentException("price ${input.price}"))
        val tiers = data?.viewer?.tariff?.tariffsGet.orEmpty().filterNotNull().flatMap { it.tiers.filterNotNull() }
            .sortedBy { it.minAdvertPrice ?: 0.0 }
        // Bounds are inclusive, and a missing bound is open: a null lower bound counts as 0 and a
        // null upper bound as Double.MAX_VALUE. Where tiers touch, the lower tier wins. For
        // example, with tiers [0, 1000] and [1000, open], a price of 1000 gives a discount up to
        // "1000", while 5000 gives a surcharge from "1000".
        val tier = tiers.firstOrNull { price >= (it.minAdvertPrice ?: 0.0) && price <= (it.maxAdvertPrice ?: Double.MAX_VALUE) }
            ?: return PostingPriceWarningDataResponse.Error(NoSuchElementException("no tariff tier for $price"))
        // A missing fee becomes an empty string.
        val fee = tier.price?.value?.toString().orEmpty()
        // The last tier is recognised by identity, not by equality.
        return if (tier !== tiers.last()) {
            PostingPriceWarningDataResponse.SuccessDiscount(fee, tier.maxAdvertPrice.asText())
        } else {
            PostingPriceWarningDataResponse.SuccessSubCharge(fee, tier.minAdvertPrice.asText())
        }
    }

    /**
     * Whole numbers lose their ".0", so 1000.0 becomes "1000", while 999.5 stays "999.5" and null
     * gives "".
     */
    private fun Double?.asText() = this?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }.orEmpty()
}
