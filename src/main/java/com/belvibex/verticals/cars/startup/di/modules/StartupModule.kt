/*
 * Supplies application-scoped startup bindings: an extras map, the repository manager chain and a
 * named feature-flag Boolean. StartupRepositoryManager is exposed as CarsRepositoryManager once
 * per AppScope, and RepositoryManager requests are routed through that binding.
 */
package com.belvibex.verticals.cars.startup.di.modules

import androidx.collection.ArrayMap
import com.belvibex.auth.di.HciamModule
import com.belvibex.verticals.cars.mvvm.di.scopes.AppScope
import com.belvibex.verticals.cars.mvvm.model.repository.CarsRepositoryManager
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager

import com.common.featureflag.FeatureFlag
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class StartupModule {

    /**
     * This is an instance method outside the companion, so Dagger needs a StartupModule instance
     * to call it. AppScope makes every injectee share one empty ArrayMap, typed only as a
     * read-only Map.
     */
    @Provides
    @AppScope
    fun provideExtras(): Map<String, Any> = ArrayMap<String, Any>()

    @Module
    companion object {

        // AppScope caches the returned object, so every CarsRepositoryManager consumer gets the
        // same manager for the life of the app component.
        @Provides
        @JvmStatic
        @AppScope
        fun provideRepositoryManager(repositoryManager: StartupRepositoryManager): CarsRepositoryManager {
            return repositoryManager
        }

        /**
         * The models that take the plain RepositoryManager get the same startup manager.
         */
        @Provides
        @JvmStatic
        fun provideBaseRepositoryManager(repositoryManager: CarsRepositoryManager): RepositoryManager {
            // Unscoped, but it only forwards the scoped binding above, so no second manager is
            // ever created.
            return repositoryManager
        }

        /**
         * Whether sign-in goes through the single auth API (AuthManager), read as the
         * application's initializers read it.
         */
        @Provides
        @JvmStatic
        @Named(HciamModule.SINGLE_AUTH_API_FEATURE_FLAG)
        fun provideSingleAuthApiFeatureFlag(featureFlag: FeatureFlag): Boolean =
            featureFlag.isOnOrDebug(HciamModule.SINGLE_AUTH_API_FEATURE_FLAG)
    }
}
