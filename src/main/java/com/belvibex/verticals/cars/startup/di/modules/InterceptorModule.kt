package com.belvibex.verticals.cars.startup.di.modules

import android.content.Context
import com.belvibex.infrastructure.ApolloClientUserAgentInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Interceptors of the GraphQL client built in NetworkingModule (LoggerInterceptor is injectable).
 */
@Module
object InterceptorModule {

    @Singleton
    @Provides
    fun provideApolloClientUserAgentInterceptor(context: Context): ApolloClientUserAgentInterceptor =
        ApolloClientUserAgentInterceptor(context)
}
