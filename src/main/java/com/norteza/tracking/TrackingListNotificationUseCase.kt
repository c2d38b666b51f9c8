package com.norteza.tracking

import android.content.Context
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows each collected event as the tracking collector's notification (Android R and above, like
 * [TrackingCollectorNotificationHelper]). The channel is set up with the first event.
 */
@Singleton
class TrackingListNotificationUseCase @Inject constructor() {

    private var helper: TrackingCollectorNotificationHelper? = null

    operator fun invoke(context: Context, event: DevTrackerInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val notificationHelper = helper ?: TrackingCollectorNotificationHelper(context).also {
            it.setUpNotificationChannels()
            helper = it
        }
        notificationHelper.showNotification(event)
    }
}
