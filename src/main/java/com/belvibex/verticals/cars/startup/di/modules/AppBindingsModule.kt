/*
 * Binds the app's implementations to interfaces that other modules and features inject, and
 * provides a few objects that are built outside Dagger. A Binds method adds no instance of its
 * own: each request is delegated to the implementation's binding, so the implementation must
 * itself be injectable, and its own scope decides whether instances are shared. The provides
 * methods sit in the companion object so Dagger can call them without an instance of this abstract
 * module. Only the consent service and the post database are Singleton; the other providers run
 * again on every request.
 */
package com.belvibex.verticals.cars.startup.di.modules

import android.content.Context
import androidx.room.Room
import com.auth.AuthEventListenerImpl
import com.auth.usecase.HandleSessionEndUseCaseImpl
import com.auth.usecase.HandleSessionStartUseCaseImpl
import com.belvibex.ConsentService
import com.belvibex.auth.AuthEventListener
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.account.Session
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.belvibex.implementations.onetrust.OneTrustImpl
import com.belvibex.infrastructure.auth.AuthApi
import com.belvibex.infrastructure.auth.db.PersistentSessionRepository
import com.belvibex.infrastructure.notifications.FirebaseService
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDao
import com.belvibex.infrastructure.search.db.LastSearchDatabase
import com.belvibex.infrastructure.search.repositories.DefaultLastSearchFiltersRepository
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.infrastructure.seller.ratings.RemoteSellerRatingsRepository
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCase
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCaseImpl
import com.belvibex.savedsearch.domain.FindSavedSearchUseCase
import com.belvibex.savedsearch.domain.FindSavedSearchUseCaseImpl
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCase
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCaseImpl
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCase
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCaseImpl
import com.belvibex.savedsearch.domain.SavedSearchManager
import com.belvibex.savedsearch.domain.SavedSearchManagerImpl
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCaseImpl
import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import com.belvibex.tracking.implementation.EventTracker
import com.belviria.infrastructure.db.PostDatabase
import com.common.InfrastructureProvider
import com.dalvivia.navigation.LocationSearchNavigation
import com.dorvabex.AdsController
import com.dorvabex.AdsControllerImpl
import com.daltatix.experimentation.LocationFilterExperimentation
import com.dispatchers.IoDispatcher
import com.google.gson.Gson
import com.prirotro.vm.SavedSearchResultNavigation
import dagger.Binds
import dagger.Module
import dagger.Provides
import experiment.FiltersExperiment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ui.LocationNavigation
import javax.inject.Singleton

/**
 * Application-wide bindings that no feature module provides: the app's implementations of the
 * feature interfaces, and the clients InfrastructureProvider already builds, so that Dagger and
 * the provider hand out the same instances.
 */
@Module
abstract class AppBindingsModule {

    @Binds
    abstract fun bindLocationNavigation(navigation: LocationSearchNavigation): LocationNavigation

    @Binds
    abstract fun bindFiltersExperiment(experiment: LocationFilterExperimentation): FiltersExperiment

    @Binds
    abstract fun bindSavedSearchNavigation(navigation: SavedSearchResultNavigation): SavedSearchNavigation

    /**
     * The session start and end use cases and the auth event listener resolve to the
     * implementations from the com.auth package.
     */
    @Binds
    abstract fun bindHandleSessionStartUseCase(useCase: HandleSessionStartUseCaseImpl): HandleSessionStartUseCase

    @Binds
    abstract fun bindHandleSessionEndUseCase(useCase: HandleSessionEndUseCaseImpl): HandleSessionEndUseCase

    @Binds
    abstract fun bindAuthEventListener(listener: AuthEventListenerImpl): AuthEventListener

    /**
     * Every injection of Session.SessionStorage receives PersistentSessionRepository.
     */
    @Binds
    abstract fun bindSessionStorage(repository: PersistentSessionRepository): Session.SessionStorage

    @Binds
    abstract fun bindLastSearchFiltersRepository(repository: DefaultLastSearchFiltersRepository): LastSearchFiltersRepository

    /**
     * Each saved-search interface, from the manager to the counter use cases, resolves to its own
     * Impl class, so changing one binding leaves the others untouched.
     */
    @Binds
    abstract fun bindSavedSearchManager(manager: SavedSearchManagerImpl): SavedSearchManager

    @Binds
    abstract fun bindGetAllSavedSearchesUseCase(useCase: GetAllSavedSearchesUseCaseImpl): GetAllSavedSearchesUseCase

    @Binds
    abstract fun bindUpdateSavedSearchCounterUseCase(useCase: UpdateSavedSearchCounterUseCaseImpl): UpdateSavedSearchCounterUseCase

    @Binds
    abstract fun bindRemoveSavedSearchCounterUseCase(useCase: RemoveSavedSearchCounterUseCaseImpl): RemoveSavedSearchCounterUseCase

    @Binds
    abstract fun bindFindSavedSearchUseCase(useCase: FindSavedSearchUseCaseImpl): FindSavedSearchUseCase

    @Binds
    abstract fun bindCreateSavedSearchUseCase(useCase: CreateSavedSearchUseCaseImpl): CreateSavedSearchUseCase

    @Binds
    abstract fun bindAdsController(controller: AdsControllerImpl): AdsController

    @Binds
    abstract fun bindSellerRatingsRepository(repository: RemoteSellerRatingsRepository): SellerRatingsRepository

    /**
     * JvmStatic makes each provider a static method of the module class, which Dagger calls
     * without creating the module.
     */
    @Module
    companion object {

        /**
         * Qualified with IoDispatcher, so it reaches only injection points that carry that
         * qualifier; an unqualified CoroutineDispatcher request is not satisfied here.
         */
        @JvmStatic
        @Provides
        @IoDispatcher
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

        /**
         * Singleton keeps one OneTrustImpl per component, and that instance is handed the event
         * tracker wrapped in ConsentServiceTrackingImpl.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun provideConsentService(context: Context, eventTracker: EventTracker): ConsentService =
            OneTrustImpl(context, ConsentServiceTrackingImpl(eventTracker))

        /**
         * Singleton so every injection shares one Room instance for the database file named by
         * PostDatabase.name; Room builds the instance here but opens the file only on first
         * access.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun providePostDatabase(context: Context): PostDatabase =
            Room.databaseBuilder(context, PostDatabase::class.java, PostDatabase.name).build()

        /**
         * Unscoped: each request calls LastSearchDatabase.getInstance again and asks it for the
         * DAO, so whether instances are shared depends on getInstance rather than on Dagger.
         */
        @JvmStatic
        @Provides
        fun provideLastSearchAppliedFilterDao(context: Context): LastSearchAppliedFilterDao =
            LastSearchDatabase.getInstance(context).lastSearchAppliedFilterDao()

        /**
         * Unscoped, so every request reads InfrastructureProvider.tokenStorage afresh; if the
         * provider replaces that instance, later injections receive the new one.
         */
        @JvmStatic
        @Provides
        fun provideTokenStorage(): TokenStorage = InfrastructureProvider.tokenStorage

        /**
         * Follows the same pattern as the token storage and reads from InfrastructureProvider on
         * each request.
         */
        @JvmStatic
        @Provides
        fun provideFirebaseService(): FirebaseService = InfrastructureProvider.firebaseService

        /**
         * Reads the provider's Gson on each request, so code that injects Gson gets the provider's
         * configuration, not a default Gson.
         */
        @JvmStatic
        @Provides
        fun provideGson(): Gson = InfrastructureProvider.gson

        /**
         * The session endpoints are on the site's domain, as InfrastructureProvider's client is.
         */
        @JvmStatic
        @Provides
        fun provideAuthApi(): AuthApi = InfrastructureProvider.retrofit.create(AuthApi::class.java)
    }
}
