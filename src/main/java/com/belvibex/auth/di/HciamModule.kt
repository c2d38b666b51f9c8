/*
 * Adds the sign-in view model to Dagger's view-model map and generates Android injectors for two
 * activities, so both get their fields from the graph.
 */
package com.belvibex.auth.di

import androidx.lifecycle.ViewModel

import com.auth.di.VerificationCodeModule
import com.auth.presentation.VerificationCodeActivity
import com.belvibex.auth.HciamActivity
import com.belvibex.auth.HciamViewModel
import com.belvibex.infrastructure.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class HciamModule {

    /**
     * Keys HciamViewModel by its class in the multibound map, so a map-backed factory can build it
     * on request.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HciamViewModel::class)
    abstract fun bindHciamViewModel(viewModel: HciamViewModel): ViewModel

    /**
     * Dagger generates a subcomponent that injects HciamActivity when it is created.
     */
    @ContributesAndroidInjector
    abstract fun contributeHciamActivity(): HciamActivity

    /**
     * The e-mail code screen the sign-up continues on (and the link in its mail opens).
     */
    @ContributesAndroidInjector(modules = [VerificationCodeModule::class])
    abstract fun contributeVerificationCodeActivity(): VerificationCodeActivity

    companion object {
        const val SINGLE_AUTH_API_FEATURE_FLAG = "CARS-53385"
    }
}
