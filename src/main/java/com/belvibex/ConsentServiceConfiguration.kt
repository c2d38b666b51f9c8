/*
 * Settings for startSDK, including a callback told whether startup succeeded or failed.
 */
package com.belvibex

data class ConsentServiceConfiguration(
    val isDeveloperMode: Boolean,
    val countryCode: String,
    val startSDKCallback: StartSDKCallback
) {
    interface StartSDKCallback {
        fun onSuccess()
        fun onError()
    }
}
