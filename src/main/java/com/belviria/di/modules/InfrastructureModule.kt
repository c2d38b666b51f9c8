/*
 * Wires the posting screens' infrastructure. The @Binds members map domain interfaces to their
 * implementations. The companion's @Provides functions hand out the DAOs taken from PostDatabase,
 * an IsDealer built on IsUserDealerUseCase, feature flags built from LaquesisProvider, and the two
 * media services. Being @JvmStatic in a companion, the providers are static methods, so Dagger
 * calls them without an instance of this abstract module. Most providers infer their return type,
 * so changing a factory method's return type changes what the graph offers.
 */
package com.belviria.di.modules

import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import com.auth.usecase.IsUserDealerUseCase
import com.belvibex.domain.posting.CatalogDecoderService
import com.belvibex.domain.posting.PostingTaxonomyFormDataService
import com.belvibex.domain.posting.TaxonomyPostingService
import com.belvibex.infrastructure.posting.CatalogDecoderServiceImp
import com.belvibex.infrastructure.posting.PostingTaxonomyFormDataServiceImp
import com.belvibex.infrastructure.posting.TaxonomyPostingServiceImp
import com.belviria.domain.CategoriesRepository
import com.belviria.domain.SectionsRepository
import com.belviria.domain.flags.FlagFactory
import com.belviria.domain.flags.IsNewCompressionGraphQLFeatureFlag
import com.belviria.infrastructure.net.PostingMediaService
import com.belvibex.infrastructure.image.ImageCompressionStrategy
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.messaging.impl.utils.media.MessagingMediaServiceTokenProvider
import android.content.Context
import com.belviria.domain.utils.IsDealer
import com.belviria.infrastructure.db.PostDatabase
import com.belviria.infrastructure.db.repository.SectionsRepositoryImpl
import com.belviria.infrastructure.net.atlas.repositories.CategoriesRepositoryImpl
import com.belviria.infrastructure.net.atlas.repositories.SelectTreeWidgetRepositoryImpl
import com.common.featureflag.providers.LaquesisProvider
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The posting screens' infrastructure: the posting database's DAOs, the repositories and services
 * behind the domain interfaces, and the feature flags, all read from the app's Laquesis flags.
 */
@Module
abstract class InfrastructureModule {

    /**
     * Asking for the interface yields the implementation, which Dagger must itself be able to
     * construct.
     */
    @Binds
    abstract fun bindSectionsRepository(repository: SectionsRepositoryImpl): SectionsRepository

    @Binds
    abstract fun bindCategoriesRepository(repository: CategoriesRepositoryImpl): CategoriesRepository

    @Binds
    abstract fun bindSelectTreeWidgetRepository(repository: SelectTreeWidgetRepositoryImpl): SelectTreeWidgetRepository

    @Binds
    abstract fun bindCatalogDecoderService(service: CatalogDecoderServiceImp): CatalogDecoderService

    @Binds
    abstract fun bindTaxonomyPostingService(service: TaxonomyPostingServiceImp): TaxonomyPostingService

    @Binds
    abstract fun bindPostingTaxonomyFormDataService(service: PostingTaxonomyFormDataServiceImp): PostingTaxonomyFormDataService

    companion object {
        /**
         * These providers are unscoped, so each injection point calls them and asks the database
         * for its DAO again.
         */
        @JvmStatic @Provides fun provideValuesDao(database: PostDatabase) = database.valuesDao()
        @JvmStatic @Provides fun providePartsFormDao(database: PostDatabase) = database.partsFormDao()
        @JvmStatic @Provides fun provideFormDao(database: PostDatabase) = database.formDao()

        @JvmStatic @Provides
        fun provideIsDealer(isUserDealer: IsUserDealerUseCase) = IsDealer { isUserDealer() }

        /**
         * Each flag's type is inferred from its factory method; the types must all differ, or
         * Dagger reports duplicate bindings.
         */
        @JvmStatic @Provides fun provideIsGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsCarsGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsCarsGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsTrucksGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsTrucksGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsPartsGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsPartsGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsCommercialGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsCommercialGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsTrailersGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsTrailersGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsConstructionGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsConstructionGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsAgroGraphqlLoader(flags: LaquesisProvider) = FlagFactory.createIsTruckGraphqlLoaderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsVinDecoder(flags: LaquesisProvider) = FlagFactory.createIsVinDecoderFeatureFlag(flags)
        @JvmStatic @Provides fun provideIsCatalogActive(flags: LaquesisProvider) = FlagFactory.createIsCatalogActiveFeatureFlag(flags)
        /**
         * Built directly with its constructor, unlike the FlagFactory flags above.
         */
        @JvmStatic @Provides fun provideIsNewCompression(flags: LaquesisProvider) = IsNewCompressionGraphQLFeatureFlag(flags)

        /** The photos' upload service takes the upload token of the app's GraphQL token query (the one messaging asks). */
        @JvmStatic @Provides
        fun provideMediaService(context: Context, downloads: MediaService.DownloadService, mapper: ApolloUploadResponseMapper,
                                token: MessagingMediaServiceTokenProvider) = MediaService(context, downloads, mapper, token)

        /**
         * Takes the same inputs as provideMediaService plus an ImageCompressionStrategy made from
         * the context, a new one on each call.
         */
        @JvmStatic @Provides
        fun providePostingMediaService(context: Context, downloads: MediaService.DownloadService, mapper: ApolloUploadResponseMapper,
                                       token: MessagingMediaServiceTokenProvider) = PostingMediaService(context, downloads, mapper, token, ImageCompressionStrategy(context))

        /**
         * Another FlagFactory flag read from LaquesisProvider; like the others, its inferred type
         * must be unique in the graph.
         */
        @JvmStatic @Provides
        fun provideIsTaxonomyConditionEngineCapacity(flags: LaquesisProvider) = FlagFactory.createIsTaxonomyConditionEngineCapacityFeatureFlag(flags)
    }
}
