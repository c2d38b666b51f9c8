/*
 * Tells, with no input, whether the buyer profile sheet shows its new label.
 */
package com.belvibex.messaging.profile.buyer.usecase

interface ShouldShowBuyerProfileSheetNewLabelUseCase {
    operator fun invoke(): Boolean
}
