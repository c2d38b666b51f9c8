/*
 * Builds the library's object graph by hand: each provide method constructs its object from other
 * providers, starting from the Context and LaquesisConfig given to the constructor. Only the two
 * repositories are cached in fields, so every use case returned shares one AbTestDataRepository
 * and one SurveyDataRepository, while use cases, data sources and event trackers are created anew
 * on every call. Building the A/B test repository first initializes PreferencesManager and builds
 * the survey repository it depends on.
 */
package com.syletia.laquesis.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSourceImpl;
import com.syletia.laquesis.data.local.dataSource.SurveyLocalDataSource;
import com.syletia.laquesis.data.local.dataSource.SurveyLocalDataSourceImpl;
import com.syletia.laquesis.data.network.HttpClient;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSourceImpl;
import com.syletia.laquesis.data.remote.dataSource.SurveyDataRemoteDataSource;
import com.syletia.laquesis.data.remote.dataSource.SurveyDataRemoteDataSourceImpl;
import com.syletia.laquesis.data.remote.mappers.SurveyDataMapper;
import com.syletia.laquesis.data.repository.AbTestDataRepositoryImpl;
import com.syletia.laquesis.data.repository.SurveyDataRepositoryImpl;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;
import com.syletia.laquesis.domain.useCases.definitions.FetchDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.definitions.FetchNewDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchActiveFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.InsertBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.flags.UpdateFlagUseCase;
import com.syletia.laquesis.domain.useCases.surveys.DefinitionsDeepLinkUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByIdUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByTriggerNameUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyDataUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyIdUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchActiveTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.UpdateActiveTestListUseCase;

import retrofit2.Retrofit;

class LaquesisInjection implements Injection {

    /**
     * Passed to PreferencesManager, the HTTP client factory and the database factory.
     */
    private Context context;
    private LaquesisConfig config;

    /**
     * Null until provideAbTestDataRepository first runs; every later call returns this same
     * instance.
     */
    private AbTestDataRepository abTestDataRepository;
    /**
     * Filled either by a direct call or as a side effect of building the A/B test repository,
     * which needs it.
     */
    private SurveyDataRepository surveyDataRepository;

    public LaquesisInjection(@NonNull Context context, @NonNull LaquesisConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public AbTestDataLocalDataSource provideAbTestDataLocalDataSource(EventTracker eventTracker) {
        // Each call builds a new local data source around the tracker passed in, so the caller
        // decides which tracker the source shares.
        return new AbTestDataLocalDataSourceImpl(provideLaquesisDatabase(), eventTracker, provideConfig());
    }

    @Override
    public AbTestDataRemoteDataSource provideAbTestDataRemoteDataSource() {
        // Gets a Retrofit client from provideHttpClient on each call.
        return new AbTestDataRemoteDataSourceImpl(provideConfig(), provideHttpClient());
    }

    @Override
    public AbTestDataRepository provideAbTestDataRepository() {
        if (abTestDataRepository == null) {
            // Initializes preferences with the stored Context before any data source or repository
            // below is built.
            PreferencesManager.init(context);
            // One tracker instance is shared by the local data source and the repository, rather
            // than each asking provideNinja for its own.
            EventTracker eventTracker = provideNinja();
            // This also calls provideSurveyDataRepository, so the survey repository is cached by
            // the time this one is.
            abTestDataRepository = new AbTestDataRepositoryImpl(provideAbTestDataLocalDataSource(eventTracker), provideAbTestDataRemoteDataSource(), provideSurveyDataRepository(), provideConfig(), eventTracker);
        }
        return abTestDataRepository;
    }

    @Override
    public DefinitionsDeepLinkUseCase provideDefinitionsDeepLinkUseCase() {
        // Arguments are evaluated left to right, so the survey repository is built before
        // provideAbTestDataRepository could initialize preferences; initializing here covers that
        // path.
        PreferencesManager.init(context);
        return new DefinitionsDeepLinkUseCase(provideSurveyDataRepository(), provideAbTestDataRepository());
    }

    @Override
    public FetchActiveFlagListUseCase provideFetchActiveFlagListUseCase() {
        return new FetchActiveFlagListUseCase(provideAbTestDataRepository());
    }

    @Override
    public FetchActiveTestListUseCase provideFetchActiveTestListUseCase() {
        return new FetchActiveTestListUseCase(provideAbTestDataRepository());
    }

    @Override
    public FetchBannedFlagListUseCase provideFetchBannedFlagListUseCase() {
        return new FetchBannedFlagListUseCase(provideAbTestDataRepository());
    }

    @Override
    public FetchDefinitionsUseCase provideFetchDefinitionsUseCase() {
        return new FetchDefinitionsUseCase(provideAbTestDataRepository());
    }

    @Override
    public Retrofit provideHttpClient() {
        // Asks HttpClient for a client on every call, with the stored Context and config.
        return HttpClient.getClient(context, provideConfig());
    }

    @Override
    public InsertBannedFlagListUseCase provideInsertBannedFlagListUseCase() {
        return new InsertBannedFlagListUseCase(provideAbTestDataRepository());
    }

    @Override
    public IsFlagEnabledUseCase provideIsFlagEnabledUseCase() {
        return new IsFlagEnabledUseCase(provideAbTestDataRepository());
    }

    @Override
    public IsVariationEnabledUseCase provideIsVariationEnabledUseCase() {
        return new IsVariationEnabledUseCase(provideAbTestDataRepository());
    }

    @Override
    public LaquesisDatabase provideLaquesisDatabase() {
        // Every local data source goes through this factory with the same Context and config.
        return LaquesisDatabase.getInstance(context, provideConfig());
    }

    @Override
    public FetchNewDefinitionsUseCase provideNewDefinitionsUseCase() {
        return new FetchNewDefinitionsUseCase(provideAbTestDataRepository());
    }

    @Override
    public EventTracker provideNinja() {
        // A new tracker on every call, so the two repositories end up with separate trackers.
        return new NinjaEventTracker();
    }

    @Override
    public SurveyByIdUseCase provideSurveyByIdUseCase() {
        return new SurveyByIdUseCase(provideSurveyDataRepository());
    }

    @Override
    public SurveyByTriggerNameUseCase provideSurveyByTriggerNameUseCase() {
        // Needs both repositories; both come from the cached fields.
        return new SurveyByTriggerNameUseCase(provideSurveyDataRepository(), provideAbTestDataRepository());
    }

    @Override
    public SurveyDataRemoteDataSource provideSurveyDataRemoteDataSource() {
        return new SurveyDataRemoteDataSourceImpl(provideConfig(), provideHttpClient(), SurveyDataMapper.getInstance());
    }

    @Override
    public SurveyDataRepository provideSurveyDataRepository() {
        if (surveyDataRepository == null) {
            EventTracker eventTracker = provideNinja();
            // The survey local data source and repository share this tracker, the same arrangement
            // as the A/B test repository.
            surveyDataRepository = new SurveyDataRepositoryImpl(provideSurveyLocalDataSource(eventTracker), provideSurveyDataRemoteDataSource(), eventTracker);
        }
        return surveyDataRepository;
    }

    @Override
    public SurveyDataUseCase provideSurveyDataUseCase() {
        return new SurveyDataUseCase(provideSurveyDataRepository());
    }

    @Override
    public SurveyIdUseCase provideSurveyIdUseCase() {
        // Built on the A/B test repository, not the survey repository.
        return new SurveyIdUseCase(provideAbTestDataRepository());
    }

    @Override
    public SurveyLocalDataSource provideSurveyLocalDataSource(EventTracker eventTracker) {
        return new SurveyLocalDataSourceImpl(provideLaquesisDatabase(), eventTracker, provideConfig());
    }

    @Override
    public UpdateActiveTestListUseCase provideUpdateActiveTestListUseCase() {
        return new UpdateActiveTestListUseCase(provideAbTestDataRepository());
    }

    @Override
    public UpdateFlagUseCase provideUpdateFlagUseCase() {
        return new UpdateFlagUseCase(provideAbTestDataRepository());
    }

    @Override
    public LaquesisConfig provideConfig() {
        // The config given to the constructor, unchanged; every config-dependent object uses this
        // one.
        return config;
    }
}
