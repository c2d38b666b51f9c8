/*
 * Tells Dagger which concrete class to inject for each of three auth interfaces. Each binding is
 * marked as a singleton, so every injection point for an interface shares one instance of its
 * implementation.
 */
package com.belvibex.auth.di

import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerImpl
import com.belvibex.auth.logout.LogoutService
import com.belvibex.auth.logout.LogoutServiceImpl
import com.belvibex.auth.viewer.ViewerService
import com.belvibex.auth.viewer.ViewerServiceImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface AuthManagerInterfacesModule {

    @Singleton
    @Binds
    fun authManager(impl: AuthManagerImpl): AuthManager

    @Singleton
    @Binds
    fun logoutService(impl: LogoutServiceImpl): LogoutService

    @Singleton
    @Binds
    fun viewerService(impl: ViewerServiceImpl): ViewerService
}
