package com.belrivio.handlers

import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belviria.domain.TrackingService
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.handler.NotificationHandler

/**
 * A push handler that tracks "push_show" with its own properties. Handlers that decide for
 * themselves whether to show a push track it themselves, only when it is shown.
 */
abstract class TrackableNotificationHandler(private val tracker: TrackingService) : NotificationHandler {

    abstract fun getTrackProperties(pushExtras: PushExtras): Map<String, String>

    override fun shouldShowNotification(pushExtras: PushExtras): Boolean {
        tracker.track(TrackerInfo("push_show", extra = getTrackProperties(pushExtras)))
        return true
    }
}
