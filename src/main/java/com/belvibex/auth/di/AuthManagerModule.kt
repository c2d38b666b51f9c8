/*
 * Supplies the coroutine scope qualified for auth work, runs it on the I/O dispatcher, and pulls
 * in the interface bindings.
 */
package com.belvibex.auth.di

import com.dispatchers.IoDispatcher

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module(includes = [AuthManagerInterfacesModule::class])
class AuthManagerModule {

    @AuthCoroutineScope
    @Provides
    fun provideCoroutineScope(@IoDispatcher ioDispatcher: CoroutineDispatcher): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling its siblings. Without a
        // scope annotation, Dagger builds a new scope for each injection.
        return CoroutineScope(SupervisorJob() + ioDispatcher)
    }
}
