/*
 * Provides the data sources behind the cars repositories: two Retrofit-based sources built on
 * CarsApi, a Room database and shared preferences. Each one takes a RepositoryCache. No provider
 * here is scoped, so every injection creates new objects, including a fresh RepositoryCache for
 * each source.
 */
package com.belvibex.verticals.cars.mvvm.di.modules

import android.content.Context
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

  @Provides
  fun provideCarsRetrofit(repositoryCache: RepositoryCache, carsApi: CarsApi): CarsRetrofit =
    CarsRetrofit(repositoryCache, carsApi)

  @Provides
  fun provideGoogleRetrofit(repositoryCache: RepositoryCache, carsApi: CarsApi): GoogleRetrofit =
    GoogleRetrofit(repositoryCache, carsApi)

  @Module
  companion object {

    @JvmStatic
    @Provides
    fun provideCarsRoomDatabase(context: Context, repositoryCache: RepositoryCache): CarsRoomDatabase {
      return CarsRoomDatabase(context, repositoryCache)
    }

    @JvmStatic
    @Provides
    fun provideCarsSharedPreferences(context: Context, repositoryCache: RepositoryCache): CarsSharedPreferences {
      return CarsSharedPreferences(context, repositoryCache)
    }

    @JvmStatic
    @Provides
    fun provideRepositoryCache(): RepositoryCache {
      // Because this provider is unscoped, CarsRetrofit, GoogleRetrofit, CarsRoomDatabase and
      // CarsSharedPreferences each receive their own cache instance when built through this
      // module.
      return RepositoryCache()
    }
  }
}
