package com.belvibex.verticals.cars.startup.di.modules.activities

import com.belvibex.domain.auth.TokenStorage
import com.common.InfrastructureProvider
import dagger.Module
import dagger.Provides

/**
 * What the signed-in web view needs beyond the application graph: the token storage that keeps
 * the session tokens in cookies.
 */
@Module
object WebviewInfraModule {

    @Provides
    fun provideTokenStorage(): TokenStorage = InfrastructureProvider.tokenStorage
}
