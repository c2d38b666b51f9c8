/*
 * Dagger module that wires the posting flow to its Oto implementations. It binds domain interfaces
 * to concrete classes, supplies fixed field sets and field-to-key maps, and builds the values,
 * decoder, taxonomy and price-warning services. Several providers feed each other: the fetch
 * strategy and the concatenated source go into provideValuesService, and its ValuesRepository goes
 * into the decoder repository. No provider carries a scope annotation, so Dagger runs a provider
 * again for each request, and separate consumers get separate instances.
 */
package com.belviria.di.modules

import android.content.Context
import com.Translator
import com.apollographql.apollo3.ApolloClient
import com.common.CarPartInfrastructureProvider
import com.belvibex.domain.posting.CatalogDecoderService
import com.belvibex.domain.posting.PostingGroupDefinitionService
import com.belvibex.domain.posting.PostingPriceWarningService
import com.belvibex.infrastructure.posting.PostingGroupDefinitionParser
import com.belvibex.infrastructure.posting.PostingGroupDefinitionServiceImp
import com.belvibex.infrastructure.posting.pricewarning.PostingPriceWarningMapper
import com.belvibex.infrastructure.posting.pricewarning.PostingPriceWarningServiceImp
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.google.gson.Gson
import com.selvino.infrastructure.TaxonomyPartsRepository
import com.selvino.infrastructure.db.CarPartsDatabaseRoom
import com.selvino.infrastructure.db.dao.TaxonomyPartsDao
import com.selvino.infrastructure.local.SharePreferenceRepository
import com.selvino.infrastructure.remote.CacheCarPartsTaxonomyRepository
import com.selvino.infrastructure.services.PartsCategoryValuesService
import com.belviria.domain.CatalogDecoderRepositoryPath
import com.belviria.domain.CategoryStrategyFactory
import com.belviria.domain.DecoderRepository
import com.belviria.domain.Fields
import com.belviria.domain.FormDataRepository
import com.belviria.domain.PostingCategoryStrategyFactory
import com.belviria.domain.SectionsRepository
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.EngineCapacityFactory
import com.belviria.domain.factories.EngineCapacityFactoryImpl
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags
import com.belviria.domain.flags.IsCatalogActiveFeatureFlag
import com.belviria.domain.flags.OtoPostingGraphQLFeatureFlags
import com.belviria.domain.repository.ConcatenateValuesSource
import com.belviria.domain.repository.FetchingStrategyFactory
import com.belviria.domain.repository.ValueFetchingStrategy
import com.belviria.domain.repository.ValuesRepositoryImpl
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.strategies.OtoCategoryStrategyFactory
import com.belviria.domain.strategies.OtoPostingCategoryStrategyFactoryImp
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory
import com.belviria.domain.strategies.PostingRemoveFields
import com.belviria.domain.strategies.cars.OtoPostingRemoveFields
import com.belviria.domain.utils.IsDealer
import com.belviria.infrastructure.db.dao.PartsFormDao
import com.belviria.infrastructure.db.repository.LocalValuesRepository
import com.belviria.infrastructure.net.atlas.mapper.OtoVersionMapper
import com.belviria.infrastructure.net.atlas.mappers.VersionMapper
import com.belviria.infrastructure.net.atlas.repositories.CharacteristicsHydrator
import com.belviria.infrastructure.net.atlas.repositories.FormDataMapper
import com.belviria.infrastructure.net.atlas.repositories.FormDataRepositoryImpl
import com.belviria.infrastructure.net.catalog.CatalogApi
import com.belviria.infrastructure.net.catalog.CatalogDecoderRepository
import com.belviria.infrastructure.net.catalog.CatalogEntry
import com.belviria.infrastructure.net.catalog.CatalogValuesRepository
import com.belviria.infrastructure.remote.RemotePartsTaxonomySource
import com.belviria.infrastructure.services.OtoPartsCategoryValuesService
import com.belviria.presentation.viewmodel.PostingPriceWarningViewDecorator
import com.belviria.presentation.viewmodel.decorator.PostingUniqueCharacteristicsDecorator
import dagger.Binds
import dagger.Module
import dagger.Provides
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import javax.inject.Named

/**
 * Bindings from CatalogViewModel join this graph, so a type must not be provided both there and
 * here, or Dagger reports a duplicate binding.
 */
@Module(includes = [CatalogViewModel::class])
abstract class PostCountryModule {

    /**
     * Any request for PostingRemoveFields receives OtoPostingRemoveFields, so that class must
     * itself be constructible by Dagger.
     */
    @Binds
    abstract fun postingRemovingFields(bind: OtoPostingRemoveFields): PostingRemoveFields

    companion object {
        /**
         * The cast only upcasts. It makes the inferred return type, and therefore the binding key,
         * AbsPostingGraphQLFeatureFlags, while the object is the injected Oto flags instance.
         */
        @Provides
        fun provideAbsPostingGraphQLFeatureFlags(otoPostingGraphQLFeatureFlags: OtoPostingGraphQLFeatureFlags) = otoPostingGraphQLFeatureFlags as AbsPostingGraphQLFeatureFlags

        /**
         * This map differs from the catalogMapping map below. Here YEAR maps to "begin" and
         * GEARBOX is absent; there GEARBOX maps to "transmission_type" and YEAR is absent.
         */
        @JvmStatic
        @Provides
        fun providePostingUniqueCharacteristicsDecorator() = PostingUniqueCharacteristicsDecorator(
            mapOf(
                Fields.YEAR to "begin",
                Fields.ENGINE_POWER to "hp",
                Fields.ENGINE_CAPACITY to "ccm",
                Fields.DOOR_COUNT to "number_of_doors",
                Fields.VERSION to "variant"
            )
        )

        /**
         * The declared return type binds the Oto service under the PartsCategoryValuesService
         * interface. The arguments are positional, so their order must match the constructor of
         * OtoPartsCategoryValuesService.
         */
        @JvmStatic
        @Provides
        fun providePartsCategoryValuesService(
            contactSectionFactory: ContactSectionFactory,
            sectionsRepo: SectionsRepository,
            taxonomyPartsRepository: TaxonomyPartsRepository,
            selectTreeWidgetRepository: SelectTreeWidgetRepository,
            isDealer: IsDealer,
            otoPriceSectionStrategyFactory: OtoPriceSectionStrategyFactory
        ): PartsCategoryValuesService =
            OtoPartsCategoryValuesService(
                contactSectionFactory,
                sectionsRepo,
                taxonomyPartsRepository,
                selectTreeWidgetRepository,
                isDealer,
            otoPriceSectionStrategyFactory
                )

        /**
         * Unscoped, so each consumer, including providePartsCategoryValuesService, gets its own
         * factory around the shared IsDealer dependency.
         */
        @JvmStatic
        @Provides
        fun provideOtoPriceSectionStrategyFactory(
            isDealer: IsDealer) = OtoPriceSectionStrategyFactory(isDealer)

        /**
         * The DAO comes from the same CarPartsDatabaseRoom.getInstance(context) call that
         * provideTaxonomyPartsDao uses. Remote taxonomy data and shared preferences are wrapped
         * here as the repository's other sources.
         */
        @Provides
        @JvmStatic
        fun provideCacheCarPartsTaxonomyRepository(
            context: Context,
            partsFormDao: PartsFormDao
        ): TaxonomyPartsRepository {
            return CacheCarPartsTaxonomyRepository(
                dao = CarPartsDatabaseRoom.getInstance(context).taxonomyPartsDao(),
                partsFormDao,
                RemotePartsTaxonomySource(CarPartInfrastructureProvider.taxonomyPartsRemoteApi),
                SharePreferenceRepository(context)
            )
        }

        /**
         * Exposes the taxonomy DAO to other consumers, read from the database instance obtained
         * through the context.
         */
        @Provides
        @JvmStatic
        fun provideTaxonomyPartsDao(context: Context): TaxonomyPartsDao {
            return CarPartsDatabaseRoom.getInstance(context).taxonomyPartsDao()
        }

        /**
         * The binding key is plain unqualified String, so every unqualified String injection in
         * this graph receives "vin". This matches the VIN path used by the decoder below.
         */
        @Provides
        @JvmStatic
        fun provideTrackDecoderType() = "vin"

        /**
         * These are the nine fields the catalog is expected to drive. Consumers must request
         * Set<Fields> with the same "catalogField" qualifier, or they get the unqualified set from
         * provideNoParamFields instead.
         */
        @Provides
        @Named("catalogField")
        fun provideCatalogFields() = setOf(
            Fields.YEAR,
            Fields.MAKE,
            Fields.MODEL,
            Fields.FUEL,
            Fields.ENGINE_CAPACITY,
            Fields.ENGINE_POWER,
            Fields.DOOR_COUNT,
            Fields.GEARBOX,
            Fields.VERSION
        )

        /**
         * Returns a new EngineCapacityFactoryImpl for each request, bound under the
         * EngineCapacityFactory interface.
         */
        @Provides
        @JvmStatic
        fun provideEngineCapacityFactory(): EngineCapacityFactory = EngineCapacityFactoryImpl()

        /**
         * Maps a subset of the catalog fields to their keys, for example GEARBOX to
         * "transmission_type". YEAR, MAKE, MODEL and FUEL belong to the catalogField set but have
         * no entry here.
         */
        @Provides
        @Named("catalogMapping")
        fun provideCatalogMapping() = mapOf(
            Fields.ENGINE_POWER to "hp",
            Fields.ENGINE_CAPACITY to "ccm",
            Fields.DOOR_COUNT to "number_of_doors",
            Fields.GEARBOX to "transmission_type",
            Fields.VERSION to "variant"
        )

        /**
         * This is the unqualified Set<Fields> binding, made up of these 17 contact, location, map
         * and ad fields. Only the "catalogField" qualifier keeps it apart from the catalog set.
         */
        @Provides
        @JvmStatic
        fun provideNoParamFields() = setOf(
            Fields.LOCATION,
            Fields.NAME,
            Fields.EMAIL,
            Fields.PHONE_NR,
            Fields.RIAK_KEY,
            Fields.MAP_ZOOM,
            Fields.MAP_LAT,
            Fields.MAP_LON,
            Fields.TITLE,
            Fields.CATEGORY,
            Fields.NEW_USED,
            Fields.DESCRIPTION,
            Fields.CITY,
            Fields.DISTRICT,
            Fields.OFFER_SEEK,
            Fields.AD_ID,
            Fields.STAND_ID
        )

        /**
         * The "cannot_see_my_version" qualifier selects this single fixed entry, whose second
         * argument is the key "cant_see_my_version".
         */
        @Provides
        @JvmStatic
        @Named("cannot_see_my_version")
        fun provideCannotSeeMyVersionEntry(): CatalogEntry {
            return CatalogEntry("Nie mogę znaleźć mojej wersji", "cant_see_my_version")
        }

        /**
         * The catalog and local repositories reach ValuesRepositoryImpl twice: once directly and
         * once inside the concatenated source. The constructor order (concatenated source before
         * strategy) differs from this method's parameter order.
         */
        @Provides
        @JvmStatic
        fun provideValuesService(
            catalogValuesRepository: CatalogValuesRepository,
            localValuesRepository: LocalValuesRepository,
            fetchingStrategy: ValueFetchingStrategy,
            concatenateValuesSource: ConcatenateValuesSource
        ): ValuesRepository {
            return ValuesRepositoryImpl(
                catalogValuesRepository,
                localValuesRepository,
                concatenateValuesSource,
                fetchingStrategy
            )
        }

        /**
         * Catalog values are the primary source and local values the secondary one. Swapping the
         * named arguments would reverse which source ConcatenateValuesSource treats as first.
         */
        @Provides
        fun provideConcatenateValuesSource(
            catalogValuesRepository: CatalogValuesRepository,
            localValuesRepository: LocalValuesRepository
        ): ConcatenateValuesSource {
            return ConcatenateValuesSource(
                primary = catalogValuesRepository,
                secondary = localValuesRepository
            )
        }

        /**
         * Combines the Rx2 cars services with a mapper and a characteristics hydrator into the
         * repository that loads form data.
         */
        @Provides
        @JvmStatic
        fun provideFormDataRepo(
            carsRx2Services: CarsRx2Services,
            formDataMapper: FormDataMapper,
            hydrator: CharacteristicsHydrator
        ): FormDataRepository {
            return FormDataRepositoryImpl(carsRx2Services, formDataMapper, hydrator)
        }

        /**
         * Any request for VersionMapper receives a new OtoVersionMapper.
         */
        @Provides
        @JvmStatic
        fun provideVersionMapper(): VersionMapper {
            return OtoVersionMapper()
        }

        /**
         * isOn() is read once, when the provider runs. A strategy that already exists keeps the
         * flag value it was built with, even if the flag changes later.
         */
        @Provides
        @JvmStatic
        fun provideFetchStrategy(
            isCatalogActiveFeatureFlag: IsCatalogActiveFeatureFlag
        ): ValueFetchingStrategy =
            FetchingStrategyFactory(isCatalogActiveFeatureFlag.isOn())

        /**
         * Decodes through CatalogDecoderRepositoryPath.VIN, using the ValuesRepository built by
         * provideValuesService and the injected CatalogDecoderService.
         */
        @Provides
        @JvmStatic
        fun provideLicensePlateRepository(
            catalogApi: CatalogApi,
            valuesRepository: ValuesRepository,
            catalogDecoderService: CatalogDecoderService
        ): DecoderRepository {
            return CatalogDecoderRepository(
                catalogApi,
                valuesRepository,
                CatalogDecoderRepositoryPath.VIN,
                catalogDecoderService
            )
        }

        /**
         * The OtoCategoryStrategyFactory used here is also exposed directly as
         * CategoryStrategyFactory by the last provider.
         */
        @JvmStatic
        @Provides
        fun providePostingCategoryStrategyFactory(
            sectionsRepository: SectionsRepository,
            otoPartsCategoryStrategy: OtoCategoryStrategyFactory
        ): PostingCategoryStrategyFactory = OtoPostingCategoryStrategyFactoryImp(
            sectionsRepository, otoPartsCategoryStrategy
        )

        /**
         * The injected ApolloClient serves as the GraphQL client, and the mapper converts its
         * responses for the price-warning service.
         */
        @JvmStatic
        @Provides
        fun providePostingPriceWarningService(
            apolloClient: ApolloClient,
            mapper: PostingPriceWarningMapper
        ): PostingPriceWarningService = PostingPriceWarningServiceImp(
            graphQLClient = apolloClient,
            mapper = mapper
        )

        /**
         * Builds the price-warning view decorator around the injected Translator.
         */
        @JvmStatic
        @Provides
        fun providePostingPriceWarningViewDecorator(
            translator: Translator
        ): PostingPriceWarningViewDecorator = PostingPriceWarningViewDecorator(
            translator = translator
        )
        /**
         * A new parser and service are created for each request, and every one reads group
         * definitions for the same fixed vertical name.
         */
        @JvmStatic
        @Provides
        fun providePostingGroupDefinitionService(
            context: Context,
            gson: Gson
        ): PostingGroupDefinitionService {
            // The parser needs the context, the vertical name and Gson to load and parse group
            // definitions.
            val parser = PostingGroupDefinitionParser(
                context = context,
                verticalName = "otomoto",
                gson = gson
            )
            // The service sees the parser only through this named argument.
            return PostingGroupDefinitionServiceImp(groupDefinitionParser = parser)
        }

        @JvmStatic
        @Provides
        fun provideCategoryStrategyFactory(
            categoryStrategyFactory: OtoCategoryStrategyFactory
        ): CategoryStrategyFactory = categoryStrategyFactory
    }
}
