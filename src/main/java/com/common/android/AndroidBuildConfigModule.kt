/*
 * Dagger module that supplies fixed build values through qualifier annotations, so injected code
 * receives a debug flag, a flavor name and a domain URL.
 */
package com.common.android

import dagger.Module
import dagger.Provides

@Module
object AndroidBuildConfigModule {
    @Provides
    @BuildDebug
    fun provideBuildDebug(): Boolean {
        // Always false, so every injection site using this qualifier receives false.
        return false
    }

    @Provides
    @BuildFlavor
    fun provideBuildFlavor(): String {
        return "otomoto"
    }

    @Provides
    @BuildDomainUrl
    fun providesBuildDomainUrl(): String {
        return "https://www.autoportal.example/"
    }
}
