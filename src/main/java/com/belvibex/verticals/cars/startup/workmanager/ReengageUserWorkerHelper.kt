/*
 * Builds the text and extras of a re-engagement notification, shows it through the push library
 * and records in preferences that it was sent. Text and extras follow the same priority: a
 * non-empty last search first, then saved ad keys, then a first-visit fallback. The extras carry a
 * NOTIFICATION_TYPE_HELPER_KEY ordinal that fromOrdinal maps back to the enum.
 */
package com.belvibex.verticals.cars.startup.workmanager

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase
import com.belvibex.infrastructure.notifications.NotificationType
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.google.gson.Gson
import com.solrarel.plush.Plush
import com.solrarel.plush.push.builder.DefaultPushBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jetbrains.annotations.VisibleForTesting

@Instrumented
class ReengageUserWorkerHelper @Inject constructor(
    private val context: Context,
    private val reengageUserPreferences: ReengageUserPreferences,
    private val getLastSearchFiltersUseCase: GetLastSearchFiltersUseCase
) {

    companion object {
        private const val DAYS_PASS_TO_SEND_NOTIFICATION = 3
        private const val PUSH_ID = "123456"
    }

    val userNotificationSent: Boolean
        get() = reengageUserPreferences.isNotificationSent

    suspend fun createNotification() {
        // getStrings runs twice, so the last-search use case is invoked once per field, and the
        // title and message come from separate evaluations.
        val title = getStrings().title
        val message = getStrings().message

        val extras = DefaultPushBuilder(
            PUSH_ID,
            title,
            message,
            style = "basic_push",
            channelId = NotificationType.REENGAGE_INACTIVE_USERS.type
        ).build().apply {
            // Merges the target extras into the built push bundle; getBundle queries the last
            // search again, so the text and the extras are chosen by separate reads.
            pushBundle.putAll(getBundle())
        }

        Plush.showNotification(extras)
        // Saved only after the notification is shown; userNotificationSent reads this flag.
        reengageUserPreferences.saveUserNotificationSent()
    }

    @VisibleForTesting
    suspend fun getStrings(): NotificationStrings {
        val lastSearchParams = getLastSearchFiltersUseCase.invoke()
        // Example: no last search but saved ad keys gives the to-ad title and description.
        return when {
            lastSearchParams.isNotEmpty() -> NotificationStrings(
                title = context.getString(R.string.push_mobile_inactive_user_tolisting_title),
                message = context.getString(R.string.push_mobile_inactive_user_tolisting_description)
            )

            reengageUserPreferences.adKeys != null -> NotificationStrings(
                title = context.getString(R.string.push_mobile_inactive_user_toad_title),
                message = context.getString(R.string.push_mobile_inactive_user_toad_description)
            )

            else -> NotificationStrings(
                title = context.getString(R.string.push_mobile_inactive_user_tohome_title),
                message = context.getString(R.string.push_mobile_inactive_user_tohome_description)
            )
        }
    }

    data class NotificationStrings(val title: String, val message: String)

    private suspend fun getBundle(): Bundle {
        val isLastSearchEmpty = getLastSearchFiltersUseCase.invoke().isEmpty()

        return when {
            // Same branch order as getStrings, so the target matches the text when the underlying
            // data does not change between reads.
            isLastSearchEmpty.not() -> getLastSearchBundleBundle()

            reengageUserPreferences.adKeys != null -> getLastAdIdBundle()

            else -> bundleOf(
                "NOTIFICATION_TYPE_HELPER_KEY" to NotificationTypeHelper.FIRST_VISIT.ordinal
            )
        }
    }

    private fun getLastAdIdBundle(): Bundle {
        val adKeys = reengageUserPreferences.adKeys
        // Falls back to an empty bundle if the keys are null at this read, and that bundle then
        // has no type key.
        return adKeys?.let {
            bundleOf(
                "SAVED_SEARCH_LAST_ID_EXTRA" to it.id,
                "SAVED_SEARCH_LAST_URL_EXTRA" to it.url,
                "NOTIFICATION_TYPE_HELPER_KEY" to NotificationTypeHelper.LAST_AD_VISIT.ordinal
            )
        } ?: bundleOf()
    }

    private suspend fun getLastSearchBundleBundle(): Bundle {
        val lastSearchParams = getLastSearchFiltersUseCase.invoke()

        // Serializes the search filters to a JSON string through the instrumented Gson wrapper.
        val searchParamsGson = GsonInstrumentation.toJson(Gson(), lastSearchParams)

        return bundleOf(
            "SAVED_SEARCH_PARAMS_EXTRA" to searchParamsGson,
            "NOTIFICATION_TYPE_HELPER_KEY" to NotificationTypeHelper.LAST_SEARCH_VISIT.ordinal
        )
    }

    fun isMoreThan3Days(currentTimestamp: Long = System.currentTimeMillis()): Boolean {
        val lastTimeUserOpenedApp = reengageUserPreferences.lastTimeUserOpenedApp
        // Negative if the stored timestamp is in the future, which yields false.
        val diff = currentTimestamp - lastTimeUserOpenedApp
        // toDays truncates, so 71 hours gives 2 days and false, while exactly 72 hours gives 3 and
        // true.
        val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)
        return diffInDays >= DAYS_PASS_TO_SEND_NOTIFICATION
    }

    enum class NotificationTypeHelper {
        FIRST_VISIT, LAST_SEARCH_VISIT, LAST_AD_VISIT;

        companion object {
            /**
             * Throws NoSuchElementException when no entry has that ordinal.
             */
            fun fromOrdinal(ordinal: Int): NotificationTypeHelper = entries.first { it.ordinal == ordinal }
        }
    }
}
