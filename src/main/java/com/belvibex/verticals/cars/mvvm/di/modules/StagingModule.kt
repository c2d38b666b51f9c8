/*
 * Binds SharedPreferencesStagingHelper as the StagingHelper implementation, so every StagingHelper
 * request receives the singleton that AppModule provides.
 */
package com.belvibex.verticals.cars.mvvm.di.modules

import com.belvibex.infrastructure.StagingHelper
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper
import dagger.Binds
import dagger.Module

@Module
interface StagingModule {

    @Binds
    fun bindStagingHelper(sharedPreferencesStagingHelper: SharedPreferencesStagingHelper): StagingHelper

}
