package com.belvibex.verticals.cars.myaccount.listing.usecase

/**
 * Gives the benefit center's link targets for the current site.
 */
interface GetBenefitCenterLinksUseCase {

    operator fun invoke(): BenefitCenterLinks
}
