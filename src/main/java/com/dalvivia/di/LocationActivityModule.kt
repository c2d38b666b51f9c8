/*
 * Besides the bindings the class comment lists, suggestion loading is resolved to
 * UserLocationUseCase, and Dispatchers.Default is offered under the DefaultDispatcher qualifier.
 * The fragment injector is a child subcomponent, so LocationFragment is injected from these same
 * bindings, including the FragmentManager, which needs a LocationActivity in the graph.
 */
package com.dalvivia.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.infrastructure.locations.database.LastLocationDao
import com.belvibex.infrastructure.locations.database.LocationDatabase
import com.belvibex.infrastructure.locations.di.LocationInfraModule
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI
import com.common.coroutines.DefaultDispatcher
import com.dalvivia.ui.activity.LocationActivity
import com.dalvivia.ui.activity.LocationActivityViewModel
import com.dalvivia.ui.domain.AutoSuggestionStateUseCase
import com.dalvivia.ui.domain.UserLocationUseCase
import com.dalvivia.ui.fragment.LocationFragment
import com.dalvivia.ui.fragment.LocationFragmentViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/**
 * The graph of the location picker: its view models, the injector of its fragments, the fragment
 * manager its navigation uses, the last-used locations store and the locations APIs (built on the
 * app's Retrofit through LocationInfraModule's factories).
 */
@Module
abstract class LocationActivityModule {

    /**
     * Map entries keyed by class let an injected ViewModelProvider.Factory build these view
     * models.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationActivityViewModel::class)
    abstract fun bindLocationActivityViewModel(viewModel: LocationActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationFragmentViewModel::class)
    abstract fun bindLocationFragmentViewModel(viewModel: LocationFragmentViewModel): ViewModel

    /**
     * Anything asking for AutoSuggestionStateUseCase, such as LocationFragmentViewModel, gets
     * UserLocationUseCase.
     */
    @Binds
    abstract fun bindAutoSuggestionStateUseCase(useCase: UserLocationUseCase): AutoSuggestionStateUseCase

    @ContributesAndroidInjector
    abstract fun contributeLocationFragment(): LocationFragment

    companion object {
        /**
         * This is the activity's support manager, so fragments navigated through it belong to the
         * picker activity; LocationChooserActivityModule satisfies the LocationActivity parameter
         * with a LocationChooserActivity.
         */
        @Provides
        fun provideFragmentManager(activity: LocationActivity): FragmentManager = activity.supportFragmentManager

        /**
         * This binding is unscoped, so each injection calls LocationDatabase.getInstance again.
         */
        @Provides
        fun provideLastLocationDao(context: Context): LastLocationDao =
            LocationDatabase.getInstance(context).lastLocationDao()

        @Provides
        @DefaultDispatcher
        fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

        /**
         * The API factories of LocationInfraModule are called directly, which builds both APIs on
         * the app's Retrofit without including that module.
         */
        @Provides
        fun provideLocationApi(retrofit: Retrofit): LocationsAPI = LocationInfraModule.provideLocationApi(retrofit)

        @Provides
        fun provideLocationSuggestionApi(retrofit: Retrofit): LocationsSuggestionsAPI =
            LocationInfraModule.provideLocationSuggestionApi(retrofit)
    }
}
