/*
 * Provides the login client configuration by choosing between two fixed settings sets, production
 * and staging. The choice is made each time the configuration is provided, based on the staging
 * helper's flag.
 */
package com.belvibex.auth.di

import com.belvibex.infrastructure.StagingHelper
import com.norravia.authentication.OlxAuthConfig

import dagger.Module
import dagger.Provides

@Module
class OlxAuthModule {

    /**
     * Production settings turn custom tabs on and logs off, and use the release app scheme for the
     * callback and logout URIs.
     */
    private val prodConfig = OlxAuthConfig(
        client_id = "PROD_CLIENT_ID_PLACEHOLDER",
        scheme = "https",
        host = "login.marketplace.example",
        callback = "com.marketplace://login.marketplace.example/android/callback",
        logout = "com.marketplace://login.marketplace.example/android/logout",
        api_url = "https://cognito-idp.eu-west-1.amazonaws.com/PROD_USER_POOL_ID_PLACEHOLDER",
        enableLogs = false,
        useCustomTabs = true,
    )

    /**
     * Staging differs from production in client id, host, callback URI and user pool. Logs and
     * custom tabs are set the same way.
     */
    private val stagingConfig = OlxAuthConfig(
        client_id = "STAGING_CLIENT_ID_PLACEHOLDER",
        scheme = "https",
        host = "login.stg.marketplace.example",
        callback = "com.marketplace.debug://login.stg.marketplace.example/android/callback",
        logout = "com.marketplace.debug://login.marketplace.example/android/logout",
        api_url = "https://cognito-idp.eu-west-1.amazonaws.com/STAGING_USER_POOL_ID_PLACEHOLDER",
        enableLogs = false,
        useCustomTabs = true,
    )

    @Provides
    fun provideOlxAuthConfig(
        stagingHelper: StagingHelper,
    ): OlxAuthConfig {
        // The method is unscoped, so this check runs on every provision. A change in
        // stagingEnabled affects later injections only, not objects already built.
        return if (stagingHelper.stagingEnabled) {
            stagingConfig
        } else {
            prodConfig
        }
    }
}
