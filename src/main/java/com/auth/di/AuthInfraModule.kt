/*
 * Binds each auth interface to its implementation, so a graph that includes this module can inject
 * AmplifyProxy, the sign-in, sign-up and sign-out services and the credential checks by their
 * interfaces.
 */
package com.auth.di

import com.auth.validation.AuthCredentialsValidation
import com.auth.validation.AuthCredentialsValidationImpl
import com.belvibex.domain.auth.SignInService
import com.belvibex.domain.auth.SignOutService
import com.belvibex.domain.auth.SignUpService
import com.belvibex.infrastructure.auth.AmplifyProxy
import com.belvibex.infrastructure.auth.AmplifyProxyImpl
import com.belvibex.infrastructure.auth.SignInServiceImpl
import com.belvibex.infrastructure.auth.SignOutServiceImpl
import com.belvibex.infrastructure.auth.SignUpServiceImpl
import dagger.Binds
import dagger.Module

/** The sign-in services and form checks behind the auth screens. */
@Module
interface AuthInfraModule {

    @Binds
    fun amplifyProxy(impl: AmplifyProxyImpl): AmplifyProxy

    @Binds
    fun signInService(impl: SignInServiceImpl): SignInService

    @Binds
    fun signUpService(impl: SignUpServiceImpl): SignUpService

    @Binds
    fun signOutService(impl: SignOutServiceImpl): SignOutService

    @Binds
    fun authCredentialsValidation(impl: AuthCredentialsValidationImpl): AuthCredentialsValidation
}
