/*
 * Tells whether a category, possibly null, allows showing the buyer profile.
 */
package com.belvibex.messaging.profile.buyer.usecase

import com.belvibex.messaging.category.Category

interface IsCategorySupportedForBuyerProfileUseCase {
    operator fun invoke(category: Category?): Boolean
}
