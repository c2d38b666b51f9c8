/*
 * Builds the user agent string sent with requests as the app version followed by the Android
 * release, appending a staging suffix after a space when staging is active. getUserAgentMap wraps
 * that string under the key "Agent" for use as a header map.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities

import android.content.Context
import android.os.Build
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper

object UserAgent {

    /**
     * Computed once, when the object is first initialized.
     */
    private val buildVersion = " (Android ${Build.VERSION.RELEASE})"

    private fun getAppVersion(context: Context) = "Android App Ver ${CarsUtils.obtainAppVersion(context)}"

    private fun getStagingUserAgent(context: Context, stagingConfig: StagingConfig): String {
        // A forced staging environment uses the configured suffix; otherwise staging was enabled
        // through preferences, so the suffix stored there is used.
        val requiredUserAgent = when (stagingConfig.forceStagingEnvironment) {
            true -> stagingConfig.userAgentStaging
            else -> SharedPreferencesStagingHelper.getStagingUserAgent(context)
        }
        return "${getProductionUserAgent(context)} $requiredUserAgent"
    }

    fun getProductionUserAgent(context: Context): String {
        return "${getAppVersion(context)}$buildVersion"
    }

    fun getUserAgent(context: Context, stagingConfig: StagingConfig): String {
        return when (stagingConfig.isStagingEnvironmentActive(context)) {
            true -> getStagingUserAgent(context, stagingConfig)
            else -> getProductionUserAgent(context)
        }
    }

    fun getUserAgentMap(context: Context, stagingConfig: StagingConfig): HashMap<String, String> = hashMapOf("Agent" to getUserAgent(context, stagingConfig))
}
