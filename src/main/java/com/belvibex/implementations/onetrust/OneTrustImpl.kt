/*
 * Connects the OneTrust headless SDK to the app's ConsentService. startSDK picks the production or
 * test domain ID from the configuration and starts the SDK. It reports success or failure to the
 * configuration's callback and to the tracker, then registers an event listener. Whenever the user
 * accepts, rejects or confirms choices, that listener stores a flag in the default
 * SharedPreferences. shouldShowBanner reads that flag, so the banner is offered until the user
 * first makes a choice. The SDK and the preferences are created lazily on first use.
 */
package com.belvibex.implementations.onetrust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.belvibex.ConsentService
import com.belvibex.ConsentServiceConfiguration
import com.belvibex.ConsentServiceTracking
import com.belvibex.consentservice.R
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

class OneTrustImpl(context: Context, tracker: ConsentServiceTracking) : ConsentService(context, tracker) {
    /**
     * By default Kotlin's lazy is synchronized, so the SDK is built once on first access even when
     * threads race.
     */
    private val sdk by lazy { OTPublishersHeadlessSDK(context) }
    private val sharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    companion object {
        /**
         * Changing this key makes every existing user look as if they had never chosen, because
         * the missing key reads as false.
         */
        private const val ONETRUST_USER_INPUT_KEY = "onetrust_user_input"
    }

    /**
     * Turns the SDK's start result into exactly one call, onError or onSuccess, on the supplied
     * StartSDKCallback.
     */
    private fun getOTCallback(startSDKCallback: ConsentServiceConfiguration.StartSDKCallback) : OTCallback {
        return object : OTCallback {
            override fun onFailure(response: OTResponse) {
                // The code and data go through string templates, so a null response data is
                // tracked as the text "null".
                tracker.trackEvent(
                    "onetrust_sdk_failed",
                    mapOf(
                        "onetrust_sdk_failed_code" to "${response.getResponseCode()}",
                        "onetrust_sdk_failed_type" to response.getResponseType(),
                        "onetrust_sdk_failed_message" to response.getResponseMessage(),
                        "onetrust_sdk_failed_data" to "${response.getResponseData()}"
                    )
                )
                // The failure is tracked before the callback runs, so the event is recorded even
                // if the callback throws.
                startSDKCallback.onError()
            }

            override fun onSuccess(response: OTResponse) {
                tracker.trackEvent("onetrust_sdk_started")
                startSDKCallback.onSuccess()
            }
        }
    }

    private fun getOTEventListener() : OTEventListener {
        return object : OTEventListener {
            /**
             * A null action is replaced by an empty string so that every tracked value is
             * non-null.
             */
            override fun allSDKViewsDismissed(s: String?) {
                tracker.trackEvent(
                    "onetrust_all_sdk_views_dismissed",
                    mapOf(
                        "onetrust_all_sdk_views_dismissed_action" to (s ?: "")
                    )
                )
            }

            /**
             * The flag is only ever set to true in this class. edit applies the change
             * asynchronously because commit defaults to false.
             */
            private fun saveUserInput() {
                sharedPreferences.edit {
                    putBoolean(ONETRUST_USER_INPUT_KEY, true)
                }
            }

            override fun onBannerClickedAcceptAll() {
                saveUserInput()
                tracker.trackEvent("onetrust_banner_all_consent")
            }

            override fun onBannerClickedRejectAll() {
                saveUserInput()
                tracker.trackEvent("onetrust_banner_rejects_all_consent")
            }

            override fun onPreferenceCenterAcceptAll() {
                saveUserInput()
                tracker.trackEvent("onetrust_preference_all_consent")
            }

            /**
             * Confirming choices counts as user input for shouldShowBanner but tracks no event.
             */
            override fun onPreferenceCenterConfirmChoices() {
                saveUserInput()
            }

            override fun onPreferenceCenterRejectAll() {
                saveUserInput()
                tracker.trackEvent("onetrust_preference_rejects_all_consent")
            }

            /**
             * The show, hide and per-item change callbacks from here on do not set the flag, so
             * closing the banner without a choice leaves shouldShowBanner returning true.
             */
            override fun onHideBanner() {
                // ignore
            }

            override fun onHidePreferenceCenter() {
                // ignore
            }

            override fun onHideVendorList() {
                // ignore
            }

            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {
               // ignore
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterest: Int) {
               // ignore
            }

            override fun onShowBanner(reason: OTUIDisplayReason?) {
               // ignore
            }

            override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
               // ignore
            }

            override fun onShowVendorList() {
                // ignore
            }

            override fun onVendorConfirmChoices() {
                // ignore
            }

            override fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int) {
               // ignore
            }

            override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterest: Int) {
               // ignore
            }
        }
    }

    /**
     * Returns true on a fresh install, because the flag defaults to false until a listener
     * callback stores true.
     */
    override fun shouldShowBanner() = !sharedPreferences.getBoolean(ONETRUST_USER_INPUT_KEY, false)

    /**
     * runCatching catches any Throwable from the SDK, and "onetrust_banner_shown" is tracked only
     * if showBannerUI returned normally.
     */
    override fun showBannerUI(activity: AppCompatActivity) {
        runCatching {
            sdk.showBannerUI(activity)
            tracker.trackEvent("onetrust_banner_shown")
        }.onFailure {
            tracker.trackEvent(
                "onetrust_sdk_banner_error",
                mapOf(
                    "onetrust_sdk_banner_error_details" to (it.localizedMessage ?: "")
                )
            )
        }
    }

    /**
     * There is no runCatching here, so any exception from the SDK propagates to the caller and the
     * event is not tracked.
     */
    override fun showPreferenceCenterUI(activity: AppCompatActivity) {
        sdk.showPreferenceCenterUI(activity)
        tracker.trackEvent("onetrust_preference_shown")
    }

    override fun startSDK(config: ConsentServiceConfiguration) {

        // The lazy local is first read when startSDK's arguments are evaluated inside runCatching,
        // so a failed resource lookup or log switch is caught below.
        val domainId by lazy {
            if (config.isDeveloperMode) {
                // SDK logging is switched on only as a side effect of picking the test domain in
                // developer mode.
                OTPublishersHeadlessSDK.enableOTSDKLog(1)
                context.resources.getString(R.string.onetrust_domain_id_test)
            } else {
                context.resources.getString(R.string.onetrust_domain_id_production)
            }
        }

        runCatching {
            sdk.startSDK(
                context.resources.getString(R.string.onetrust_domain_url),
                domainId,
                config.countryCode,
                OTSdkParams.SdkParamsBuilder.newInstance().build(),
                getOTCallback(startSDKCallback = config.startSDKCallback)
            )
        }.onFailure {
            // Only exceptions thrown by the startSDK call itself land here; asynchronous start
            // failures arrive through the OTCallback instead.
            tracker.trackEvent("onetrust_sdk_error", mapOf("onetrust_sdk_error_details" to (it.localizedMessage ?: "")))
        }

        // The listener is added even when startSDK threw, so banner choices can still set the
        // stored flag.
        sdk.addEventListener(getOTEventListener())

    }

}
