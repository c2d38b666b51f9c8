package com.belvibex.verticals.cars.startup.di.modules

import androidx.collection.ArrayMap
import com.belvibex.verticals.cars.mvvm.di.scopes.AppScope
import com.belvibex.verticals.cars.mvvm.model.repository.CarsRepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager

import dagger.Module
import dagger.Provides

@Module
class StartupModule {

    @Provides
    @AppScope
    fun provideExtras(): Map<String, Any> = ArrayMap<String, Any>()

    @Module
    companion object {

        // Exposes StartupRepositoryManager under the CarsRepositoryManager type, so anything
        // asking for the general manager receives the startup one.
        @Provides
        @JvmStatic
        @AppScope
        fun provideRepositoryManager(repositoryManager: StartupRepositoryManager): CarsRepositoryManager {
            return repositoryManager
        }
    }
}
