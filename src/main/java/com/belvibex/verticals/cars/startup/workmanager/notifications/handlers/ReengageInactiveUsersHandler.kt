/*
 * Builds the tap action for a re-engagement push. It reads a type ordinal from the push bundle and
 * starts a back stack at one of two home activities, chosen by an experiment flag. It may add a
 * search results or ad detail screen on top, then sets the resulting PendingIntent on the
 * notification. getTrackProperties reads the same ordinal to report which touch point the push
 * targeted, together with the action type. Both methods treat a missing or non-Int ordinal as 0.
 */
package com.belvibex.verticals.cars.startup.workmanager.notifications.handlers

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.belvibex.infrastructure.notifications.NotificationType
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.startup.workmanager.ReengageUserWorkerHelper
import com.daltatix.BottomNavMainActivity
import com.daltatix.experimentation.NavigationExperiment
import com.daltatix.legacy.HomepageActivity
import com.solrarel.plush.model.PushExtras
import com.belrivio.NotificationPendingFlags
import com.belrivio.handlers.TrackableNotificationHandler
import com.belviria.domain.TrackingService
import com.prirotro.SearchResultsActivity

class ReengageInactiveUsersHandler(
    tracker: TrackingService,
    private val context: Context,
    private val navigationExperiment: NavigationExperiment
) : TrackableNotificationHandler(tracker) {

    override fun createNotification(
        notification: Notification,
        pushExtras: PushExtras
    ): Notification {

        // A missing or non-Int bundle value falls back to ordinal 0, and fromOrdinal in
        // ReengageUserWorkerHelper decides which type that becomes.
        val typeHelper = ReengageUserWorkerHelper.NotificationTypeHelper.fromOrdinal(
            pushExtras.pushBundle[NOTIFICATION_TYPE_HELPER_KEY] as? Int ?: 0
        )
        // The home activity always sits at the bottom of the stack, so pressing Back from any
        // screen added later lands on the home screen of the current experiment branch.
        val stackBuilder: TaskStackBuilder = if (navigationExperiment.isOn()) {
            TaskStackBuilder.create(context)
                .addParentStack(BottomNavMainActivity::class.java)
                .addNextIntent(Intent(context, BottomNavMainActivity::class.java))
        } else {
            TaskStackBuilder.create(context)
                .addParentStack(HomepageActivity::class.java)
                .addNextIntent(Intent(context, HomepageActivity::class.java))
        }

        // The when has no else branch, so it must cover every type; adding a type means updating
        // this branch and the one in getTrackProperties.
        val intent: Intent? = when (typeHelper) {
            ReengageUserWorkerHelper.NotificationTypeHelper.LAST_SEARCH_VISIT -> {
                getSearchResultsActivityIntent()
            }

            ReengageUserWorkerHelper.NotificationTypeHelper.LAST_AD_VISIT -> {
                getSingleAdActivityIntent(pushExtras)
            }

            // No extra screen is added, so tapping opens only the home activity.
            ReengageUserWorkerHelper.NotificationTypeHelper.FIRST_VISIT -> {
                null
            }
        }

        // This also pushes any parent activities the manifest declares for the target before the
        // target itself.
        intent?.let {
            stackBuilder.addNextIntentWithParentStack(it)
        }

        // The passed-in notification is changed in place and the same object is returned.
        notification.contentIntent = stackBuilder
            .getPendingIntent(0, NotificationPendingFlags.updateFlags)

        return notification
    }

    override fun getTrackProperties(pushExtras: PushExtras): Map<String, String> {
        val typeHelper = ReengageUserWorkerHelper.NotificationTypeHelper.fromOrdinal(
            pushExtras.pushBundle[NOTIFICATION_TYPE_HELPER_KEY] as? Int ?: 0
        )
        val touchPoint = when (typeHelper) {
            ReengageUserWorkerHelper.NotificationTypeHelper.LAST_SEARCH_VISIT -> LAST_SEARCH_VALUE
            ReengageUserWorkerHelper.NotificationTypeHelper.LAST_AD_VISIT -> LAST_AD_VALUE
            ReengageUserWorkerHelper.NotificationTypeHelper.FIRST_VISIT -> GENERAL_VALUE
        }
        // The action entry is fixed for this handler, and only the touch point changes with the
        // type.
        return mapOf(
            TOUCH_POINT_KEY to touchPoint,
            ACTION_KEY to NotificationType.REENGAGE_INACTIVE_USERS.type
        )
    }

    private fun getSearchResultsActivityIntent(): Intent =
        Intent(context, SearchResultsActivity::class.java).apply {
            // Only this boolean flag is attached, with no search parameters.
            putExtra("fromNotification", true)
        }

    /**
     * The id and URL are read as Strings; when either is absent or of another type, a null extra
     * is put under its key.
     */
    private fun getSingleAdActivityIntent(pushExtras: PushExtras): Intent {
        val savedSearchNotificationLastAdId =
            pushExtras.pushBundle[SAVED_SEARCH_LAST_ID_EXTRA] as? String
        val savedSearchNotificationLastAdUrl =
            pushExtras.pushBundle[SAVED_SEARCH_LAST_URL_EXTRA] as? String
        return Intent(context, SingleAdActivity::class.java).apply {
            putExtra("adId", savedSearchNotificationLastAdId)
            putExtra("myOwn", false)
            putExtra("adUri", savedSearchNotificationLastAdUrl)
        }
    }

    companion object {

        /**
         * These public keys are read from pushBundle, so whoever builds the push must use the same
         * strings.
         */
        const val NOTIFICATION_TYPE_HELPER_KEY = "NOTIFICATION_TYPE_HELPER_KEY"
        const val SAVED_SEARCH_PARAMS_EXTRA = "SAVED_SEARCH_PARAMS_EXTRA"
        const val SAVED_SEARCH_LAST_ID_EXTRA = "SAVED_SEARCH_LAST_ID_EXTRA"
        const val SAVED_SEARCH_LAST_URL_EXTRA = "SAVED_SEARCH_LAST_URL_EXTRA"

        /**
         * These private values are sent only as tracking properties.
         */
        private const val TOUCH_POINT_KEY = "touch_point_button"
        private const val LAST_AD_VALUE = "last_ad"
        private const val LAST_SEARCH_VALUE = "last_search"
        private const val GENERAL_VALUE = "general"

        const val ACTION_KEY = "pm_actionkey"
    }
}
