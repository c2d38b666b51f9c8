/*
 * Serves buyer ads from the remote API, mapping each response through mapToEntity inside
 * wrapHttpErrorAsInfraErrorWithCause.
 */
package com.belvibex.infrastructure.repositories.buyersad

import com.belvibex.domain.infrastructure.buyersad.BuyersAdRepository
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause

class RemoteBuyersAd(private val api: BuyersAdApi):
    BuyersAdRepository {
    /**
     * Keeps the first four mapped ads, or all of them when fewer come back.
     */
    override suspend fun findFeaturedAds(categoryId: String) = wrapHttpErrorAsInfraErrorWithCause {
        api.getPromotedAds(categoryId, 10, "random").ads.map { mapToEntity(it) }.take(4)
    }

    override suspend fun findOfferOfTheDay(categoryId: String) = wrapHttpErrorAsInfraErrorWithCause {
        mapToEntity(api.getOfferOfTheDay(categoryId))
    }

    /**
     * Drops the first four, so ten results yield six; this is its own request, not the one
     * findFeaturedAds made.
     */
    override suspend fun findPromotedAds(categoryId: String) = wrapHttpErrorAsInfraErrorWithCause {
        api.getPromotedAds(categoryId, 10, "random").ads.map { mapToEntity(it) }.drop(4)
    }
}
