/*
 * Builds a FeatureFlag on top of a LaquesisProvider created from the application Context. Neither
 * binding is scoped, so each injection of FeatureFlag creates a new LaquesisProvider and a new
 * FeatureFlag around it.
 */
package com.belvibex.verticals.cars.startup.di.modules

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.LaquesisProvider
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 1)
internal class LaquesisModule {

    @Module
    internal companion object {
        @Provides
        fun laquesisProvider(context: Context): LaquesisProvider {
            return LaquesisProvider(context)
        }

        @Provides
        fun provideFeatureFlags(laquesisProvider: LaquesisProvider): FeatureFlag {
            return FeatureFlag(laquesisProvider)
        }
    }
}
