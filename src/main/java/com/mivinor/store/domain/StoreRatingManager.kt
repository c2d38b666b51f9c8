/*
 * Decides, from values kept in key-value storage, whether the rating survey should be shown now.
 * shouldDisplaySurvey reads an impression counter, a submitted flag and the date of the last
 * prompt. It counts calls only while the feature flag is on, no rating has been submitted and more
 * than five days have passed since that date, and it shows the survey once the count passes
 * MAX_SEARCH_RESULT_IMPRESSIONS. rateSubmitted sets the flag that stops the survey for good.
 */
package com.mivinor.store.domain

import com.common.AppProvider
import com.belvibex.domain.KeyValueStorage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.annotations.VisibleForTesting

/**
 * StoreRatingManager uses [sharedPreferencesOperations] to decide when the rating survey is shown.
 */

class StoreRatingManager @Inject constructor(
    private val sharedPreferencesOperations: KeyValueStorage,
) {

    private fun getDate(): String {
        val date = Calendar.getInstance().time
        // Dates are stored as dd-MM-yyyy text so that isNewerDate can parse them back with the
        // same pattern.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return df.format(date)
    }

    @VisibleForTesting
    fun isNewerDate(oldDate: String, currentDate: String): Boolean {
        // Any string that fails to parse makes the method return false through the catch.
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val strDate = sdf.parse(oldDate)
            val currentDateObject = sdf.parse(currentDate)

            currentDateObject?.let {
                strDate?.let {
                    if (currentDateObject.compareTo(strDate) > 0) {
                        //five days
                        if (currentDateObject.time - strDate.time > 432e6) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun isOn(): Boolean {
        return AppProvider.featureFlag.isOn("CARS-51420")
    }

    fun rateSubmitted() {
        sharedPreferencesOperations.put(SHARE_PREFS_PROMPT, true)
    }

    //when asked to display, always store a till date
    fun shouldDisplaySurvey(): Boolean {
        if (isOn()) {
            // A missing counter starts at 1, and the fixed fallback date lies far in the past, so
            // a first run passes the date check.
            val counter = sharedPreferencesOperations.get(SHARE_PREFS_RATING_TAG)?.toInt() ?: 1
            val checkIfTill = sharedPreferencesOperations.getBoolean(SHARE_PREFS_PROMPT)
            val tillDate = sharedPreferencesOperations.get(SHARE_PREFS_PROMPT_DATE) ?: "01-01-2000"

            val strDateConverted = getDate()

            // Trace: on each eligible call that reads a counter of 1 to 10, the count is bumped
            // and false is returned. The call that reads 11 shows the survey, resets the count to
            // 1 and stores today's date, so the next round waits more than five days.
            when {
                counter <= MAX_SEARCH_RESULT_IMPRESSIONS && !checkIfTill && isNewerDate(
                    tillDate,
                    strDateConverted
                ) -> {
                    sharedPreferencesOperations.put(SHARE_PREFS_RATING_TAG, (counter + 1).toString())
                }

                !checkIfTill && isNewerDate(tillDate, strDateConverted) -> {
                    //show dialog
                    sharedPreferencesOperations.put(SHARE_PREFS_RATING_TAG, "1")
                    sharedPreferencesOperations.put(SHARE_PREFS_PROMPT_DATE, strDateConverted)
                    return true
                }
            }
        }

        return false
    }

    companion object {
        const val MAX_SEARCH_RESULT_IMPRESSIONS = 10
        const val SHARE_PREFS_RATING_TAG = "RATING_SURVEY"
        const val SHARE_PREFS_PROMPT_DATE = "RATING_PROMPT_DATE"
        const val SHARE_PREFS_PROMPT = "RATING_PROMPT"
    }

}
