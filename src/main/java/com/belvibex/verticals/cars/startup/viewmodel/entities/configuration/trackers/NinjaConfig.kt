/*
 * Implements ClientConfig from an Android context and a country code. The context is always handed
 * out as the application context. The device token and advertising ID are looked up anew on each
 * call, while the environment, default params and app version are fixed values. The advertising ID
 * stays null until GoogleAdvertisingId.fetchAndStore has stored one.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers

import android.content.Context
import android.os.Build
import com.belvibex.verticals.base.logic.UserManager
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env

class NinjaConfig(private var appContext: Context, private val countryCode: String) : ClientConfig {

    override fun getContext(): Context = appContext.applicationContext

    override fun getDeviceToken(): String = UserManager.getDeviceToken(context)

    override fun getEnvironment(): Env = Env.LIVE

    override fun getGoogleAdvertisingId(): String? = GoogleAdvertisingId.getAdvertisingId(context)

    override fun getDefaultParams(): HashMap<String, String> {
        // A new map is built on each call; platform_version becomes "Android " plus the release
        // string, for example "Android 13".
        return hashMapOf(
                Pair("platform", "android"),
                Pair("platform_version", "Android ${Build.VERSION.RELEASE}")
        )
    }

    override fun getCountryCode(): String = countryCode

    override fun getAppVersionValue(): String = "3.180.0"
}
