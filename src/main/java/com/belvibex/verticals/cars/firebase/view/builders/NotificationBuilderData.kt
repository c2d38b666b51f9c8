/*
 * Holds the inputs for a notification builder. Every field is optional and defaults to null.
 */
package com.belvibex.verticals.cars.firebase.view.builders

import com.belvibex.verticals.base.data.Notification

data class NotificationBuilderData(
    val messageBody: String? = null,
    val data: Notification.NotificationData? = null,
    val ranking: Notification.CallTrackingData? = null
)
