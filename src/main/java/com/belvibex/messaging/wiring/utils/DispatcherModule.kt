/*
 * Dagger module that supplies Dispatchers.IO under the IoDispatcher qualifier, so only injection
 * sites carrying that qualifier receive it.
 */
package com.belvibex.messaging.wiring.utils

import com.belvibex.messaging.impl.utils.di.IoDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class DispatcherModule {
    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
