/*
 * Implements GetBenefitCenterLinksUseCase by returning two fixed URLs, built anew on each invoke,
 * from a constructor with no dependencies.
 */
package com.belvibex.verticals.cars.myaccount.listing.usecase

import javax.inject.Inject

class GetOtomotoBenefitCenterLinksUseCase @Inject constructor() : GetBenefitCenterLinksUseCase {

    override operator fun invoke() =
        BenefitCenterLinks(
            overview = "https://www.marketplace.example/mojekonto/benefits/overview",
            addNew = "https://www.marketplace.example/mojekonto/benefits/new"
        )
}
