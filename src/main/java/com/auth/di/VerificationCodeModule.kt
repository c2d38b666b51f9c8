package com.auth.di

import androidx.lifecycle.ViewModel
import com.auth.AuthViewModel
import com.auth.LegacyUserManagerAdapter
import com.auth.presentation.VerificationCodeFragment
import com.belvibex.domain.auth.SignInService
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.startup.di.modules.activities.WebviewInfraModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The e-mail code screen's graph: its fragment, the AuthViewModel it confirms and resends the code
 * with, and the sign-in services behind it (token storage from the session cookies).
 */
@Module(includes = [AuthInfraModule::class, WebviewInfraModule::class])
abstract class VerificationCodeModule {

    @ContributesAndroidInjector
    abstract fun contributeVerificationCodeFragment(): VerificationCodeFragment

    @Binds
    @IntoMap
    @ViewModelKey(AuthViewModel::class)
    abstract fun bindAuthViewModel(viewModel: AuthViewModel): ViewModel

    @Binds
    abstract fun userManagerAdapter(adapter: LegacyUserManagerAdapter): SignInService.UserManagerAdapter
}
