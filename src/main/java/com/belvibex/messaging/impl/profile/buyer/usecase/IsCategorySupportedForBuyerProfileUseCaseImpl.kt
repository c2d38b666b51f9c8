/*
 * Decides whether a category supports buyer profiles by comparing its own id and its parent's id
 * with one fixed id.
 */
package com.belvibex.messaging.impl.profile.buyer.usecase

import com.belvibex.messaging.category.Category
import com.belvibex.messaging.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCase
import javax.inject.Inject

/**
 * Buyer profiles are shown for passenger-car adverts only.
 */
class IsCategorySupportedForBuyerProfileUseCaseImpl @Inject constructor() : IsCategorySupportedForBuyerProfileUseCase {

    /**
     * Only one level is checked: a category whose grandparent has the fixed id does not match.
     */
    override fun invoke(category: Category?): Boolean =
        category?.id == CARS_CATEGORY || category?.parentId == CARS_CATEGORY

    private companion object {
        const val CARS_CATEGORY = "29"
    }
}
