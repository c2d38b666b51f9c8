/*
 * Adds three state view models to Dagger's map of ViewModel providers, each keyed by its own class
 * through ViewModelKey, so a map-backed factory can find them by class. Each binding carries
 * @AppScope, so the component with that scope keeps one instance of each and returns it on every
 * lookup.
 */
package com.belvibex.verticals.cars.mvvm.di.modules

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.ad.detail.viewmodel.stateviewmodels.StateAdDetailViewModel
import com.belvibex.verticals.cars.favourites.viewmodel.stateviewmodels.StateFavouritesViewModel
import com.belvibex.verticals.cars.mvvm.di.scopes.AppScope
import com.evtavia.legacy.viewmodel.stateviewmodels.StateChatViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class StateModule {

  @Binds
  @IntoMap
  @ViewModelKey(StateChatViewModel::class)
  @AppScope
  abstract fun bindStateChatViewModel(stateChatViewModel: StateChatViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(StateFavouritesViewModel::class)
  @AppScope
  abstract fun bindStateFavouritesViewModel(stateFavouritesViewModel: StateFavouritesViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(StateAdDetailViewModel::class)
  @AppScope
  abstract fun bindStateAdDetailViewModel(stateAdDetailViewModel: StateAdDetailViewModel): ViewModel
}
