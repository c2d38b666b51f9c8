/*
 * Keeps an in-memory list of tracked events in a state flow, stamping each new event with the
 * current wall-clock time and passing it to a notification use case. Observers get the list newest
 * first, and an on/off tracking flag is kept in key-value storage.
 */
package com.norteza.tracking

import android.content.Context
import com.common.InfrastructureProvider
import com.belvibex.domain.KeyValueStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Singleton
class TrackingCollector @Inject constructor(
    private val applicationContext: Context,
    private val trackingListNotificationUseCase: TrackingListNotificationUseCase
) {
    private val trackerInfoList: MutableStateFlow<List<DevTrackerInfo>> =
        MutableStateFlow(emptyList())

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }

    private val keyValueStorage: KeyValueStorage by lazy {
        InfrastructureProvider.keyValueStorage
    }

    fun add(eventName: String, params: Map<String, String>) {
        val time: Long = System.currentTimeMillis()
        // SimpleDateFormat keeps mutable state and this instance is shared, so formatting locks on
        // it; the pattern gives values like 14:05:09.
        val formattedTime = synchronized(dateFormat) { dateFormat.format(Date(time)) }!!
        val event: DevTrackerInfo =
            DevTrackerInfo(eventName, params, formattedTime, time)
        // update retries the lambda if another thread changes the value first, so concurrent adds
        // all end up in the list.
        trackerInfoList.update { currentList ->
            currentList.plus(event)
        }
        trackingListNotificationUseCase.invoke(applicationContext, event)
    }

    fun cleanList() {
        trackerInfoList.update {
            emptyList()
        }
    }

    fun getList(): Flow<List<DevTrackerInfo>> {
        // Reversing puts the latest event first while the stored list keeps insertion order.
        return trackerInfoList.map { list -> list.reversed() }
    }


    fun isEnabled(): Boolean {
        return keyValueStorage.getBoolean(PREF_TRACKING)
    }

    fun setChanges(checked: Boolean) {
        keyValueStorage.put(
            PREF_TRACKING,
            checked
        )
    }

    companion object {
        private const val PREF_TRACKING = "PREF_TRACKING"
    }
}
