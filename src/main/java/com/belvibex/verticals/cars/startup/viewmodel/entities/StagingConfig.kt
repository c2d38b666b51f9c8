/*
 * Bundles the staging host, user agent, auth and catalog settings. Staging counts as active when
 * the constructor flag forces it or when SharedPreferencesStagingHelper reports it enabled, so a
 * true flag wins over the stored preference.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities

import android.content.Context
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper

class StagingConfig(val forceStagingEnvironment: Boolean,
                    val domainStaging: String,
                    val userAgentStaging: String,
                    val authUsername: String?,
                    val authPassword: String?,
                    val ignoreSslHandshake: Boolean,
                    val catalogDomain: String) {

    fun isStagingEnvironmentActive(context: Context): Boolean = forceStagingEnvironment ||
        SharedPreferencesStagingHelper.isStagingEnabled(context)

}
