package com.belvibex.verticals.cars.deeplinks.di.modules

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.deeplinks.viewmodel.viewmodels.DeepLinkingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The deep-link view model of the screens that follow the link the app was opened with (the home
 * screens, which the splash hands the link to).
 */
@Module
abstract class DeepLinkingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(DeepLinkingViewModel::class)
    abstract fun bindDeepLinkingViewModel(viewModel: DeepLinkingViewModel): ViewModel
}
