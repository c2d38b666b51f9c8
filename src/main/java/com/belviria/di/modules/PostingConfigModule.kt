package com.belviria.di.modules

import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig
import dagger.Module
import dagger.Provides

/**
 * Posting configuration for the screens that open the posting form (home, main, bottom navigation):
 * the country's posting settings and the posting categories, which the web posting's address needs.
 */
@Module(includes = [InfrastructureModule::class])
abstract class PostingConfigModule {

    companion object {
        @JvmStatic
        @Provides
        fun providePostAdConfig(appConfig: AppConfig): PostAdConfig = appConfig.country.postAdConfig
    }
}
