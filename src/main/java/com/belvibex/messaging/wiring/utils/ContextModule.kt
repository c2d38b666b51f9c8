/*
 * Dagger module that exposes the injected Context's Resources; it is unscoped, so each injection
 * reads them again.
 */
package com.belvibex.messaging.wiring.utils

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides

@Module
class ContextModule {
    @Provides
    fun provideResources(context: Context): Resources = context.resources
}
