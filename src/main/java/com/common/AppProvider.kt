/*
 * Holds the application context and lazily builds shared singletons from it, each created on first
 * read and reused after that. earlyInitDependencies must be called first, because those builders
 * read the lateinit appContext, which throws if it has not been assigned.
 */
package com.common

import android.content.Context

import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.LaquesisProvider
import com.common.logging.FirebaseLogger
import com.common.security.PlatformSecurity

object AppProvider {

    internal lateinit var appContext: Context

    @JvmStatic
    val laquesisProvider: LaquesisProvider by lazy { LaquesisProvider(appContext) }
    @JvmStatic
    val featureFlag: FeatureFlag by lazy { FeatureFlag(laquesisProvider) }
    @JvmStatic
    val remoteLogger: FirebaseLogger by lazy { FirebaseLogger(appContext) }
    @JvmStatic
    val platformSecurity: PlatformSecurity by lazy { PlatformSecurity(appContext, remoteLogger) }

    // Returns null until earlyInitDependencies has been called
    fun getContext(): Context? = if (::appContext.isInitialized) appContext else null

    fun earlyInitDependencies(context: Context) {
        appContext = context
        featureFlag //to trigger the creation of the feature flags early
    }

}
