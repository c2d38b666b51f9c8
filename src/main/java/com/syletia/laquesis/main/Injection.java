/*
 * Lists the factory methods that build the library's components, from the bottom up. These are the
 * Retrofit client, database, event tracker and config; the local and remote data sources; the A/B
 * test and survey repositories; and the definition, flag, test and survey use cases. The interface
 * has no access modifier, so only classes in com.syletia.laquesis.main can see or implement it.
 * Each use case shown in this document takes an AbTestDataRepository in its constructor, so an
 * implementation must be able to supply that repository before building them.
 */
package com.syletia.laquesis.main;

import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.local.dataSource.SurveyLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.data.remote.dataSource.SurveyDataRemoteDataSource;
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

/** The object graph Laquesis is built from (see LaquesisInjection). */
interface Injection {
    /**
     * The local data sources take the event tracker as an argument instead of fetching it
     * themselves; provideNinja is the method here that returns an EventTracker.
     */
    AbTestDataLocalDataSource provideAbTestDataLocalDataSource(EventTracker eventTracker);
    AbTestDataRemoteDataSource provideAbTestDataRemoteDataSource();
    /**
     * SurveyIdUseCase and the three tests use cases read and write through this repository.
     */
    AbTestDataRepository provideAbTestDataRepository();
    DefinitionsDeepLinkUseCase provideDefinitionsDeepLinkUseCase();
    FetchActiveFlagListUseCase provideFetchActiveFlagListUseCase();
    FetchActiveTestListUseCase provideFetchActiveTestListUseCase();
    FetchBannedFlagListUseCase provideFetchBannedFlagListUseCase();
    FetchDefinitionsUseCase provideFetchDefinitionsUseCase();
    Retrofit provideHttpClient();
    InsertBannedFlagListUseCase provideInsertBannedFlagListUseCase();
    IsFlagEnabledUseCase provideIsFlagEnabledUseCase();
    IsVariationEnabledUseCase provideIsVariationEnabledUseCase();
    LaquesisDatabase provideLaquesisDatabase();
    /**
     * Named without Fetch, but returns a FetchNewDefinitionsUseCase.
     */
    FetchNewDefinitionsUseCase provideNewDefinitionsUseCase();
    EventTracker provideNinja();
    SurveyByIdUseCase provideSurveyByIdUseCase();
    SurveyByTriggerNameUseCase provideSurveyByTriggerNameUseCase();
    SurveyDataRemoteDataSource provideSurveyDataRemoteDataSource();
    SurveyDataRepository provideSurveyDataRepository();
    SurveyDataUseCase provideSurveyDataUseCase();
    SurveyIdUseCase provideSurveyIdUseCase();
    /**
     * Like provideAbTestDataLocalDataSource, depends on a tracker supplied by the caller.
     */
    SurveyLocalDataSource provideSurveyLocalDataSource(EventTracker eventTracker);
    UpdateActiveTestListUseCase provideUpdateActiveTestListUseCase();
    UpdateFlagUseCase provideUpdateFlagUseCase();
    LaquesisConfig provideConfig();
}
