package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

/**
 * Tracking events for phone selection; ReplyPhoneCancel marks its touch point as the first step
 * unless given another value.
 */
sealed class PhoneSelectionTracking {
    data class ReplyPhoneCancel(
        val touchPointButton: String = TOUCH_POINT_BUTTON_1ST_STEP
    ) : PhoneSelectionTracking()

    companion object {
        const val TOUCH_POINT_BUTTON_1ST_STEP = "1st_step"
    }
}
