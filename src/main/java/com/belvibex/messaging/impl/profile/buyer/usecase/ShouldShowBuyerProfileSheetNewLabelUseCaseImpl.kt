package com.belvibex.messaging.impl.profile.buyer.usecase

import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCase
import javax.inject.Inject

/**
 * The buyer profile is a new feature, so its sheet always carries the "new" label.
 */
class ShouldShowBuyerProfileSheetNewLabelUseCaseImpl @Inject constructor() : ShouldShowBuyerProfileSheetNewLabelUseCase {

    override fun invoke(): Boolean = true
}
