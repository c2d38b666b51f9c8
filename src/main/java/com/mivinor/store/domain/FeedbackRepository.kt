/*
 * Sends a Feedback to the backend as a flat map of strings and logs the result. submitFeedback
 * maps each field to a snake_case key, turns the rating into text, and runs the returned Retrofit
 * Call synchronously, so it blocks its thread. StoreRatingsVM calls it on its IO dispatcher.
 */
package com.mivinor.store.domain

import android.util.Log
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import javax.inject.Inject
import retrofit2.Call

class FeedbackRepository @Inject constructor(
    private val service: CarsRx2Services
) {
    /**
     * The caller never sees an Exception from this method: a null call is skipped, and both a
     * failed response and any caught Exception are only logged.
     */
    suspend fun submitFeedback(feedback: Feedback) {
        try {
            service.provideFeedbackRating(
                mapOf(
                    "app_info" to feedback.appInfo,
                    "description" to feedback.description,
                    "device_info" to feedback.deviceInfo,
                    "email" to feedback.email,
                    "rating" to feedback.rating.toString(),
                )
            )?.let { call: Call<*> ->
                val response = call.execute()
                // isSuccessful is true only for 2xx statuses, and any other status is logged as a
                // failure with no retry.
                when (response.isSuccessful) {
                    true -> Log.d("Rating", "Success")
                    else -> Log.d("Rating", "Fail")
                }
            }
        } catch (e: Exception) {
            Log.d("Rating", "Fail" + e.message)
        }
    }
}
