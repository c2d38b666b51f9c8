/*
 * Dagger members injector that fills every injectable field of a CatalogPostFirstStep. It stores
 * one Provider per dependency, fourteen in all, and resolves none of them until injectMembers
 * runs. That method calls get() once on each provider and writes twelve results through the static
 * setters of AbsPostingFirstStep_MembersInjector, then the two catalog view models through this
 * class's own setters. The static inject methods can also set a single field without an injector
 * instance.
 */
package com.belviria.presentation.view.post.catalog;

import androidx.lifecycle.ViewModelProvider;

import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.RemoteConfig;
import com.belviria.domain.entities.EngineCapacityFactory;
import com.belviria.domain.factories.EnginePowerFactory;
import com.belviria.domain.factories.MileageFactory;
import com.belviria.domain.factories.VinFactory;
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags;
import com.belviria.domain.flags.IsLicensePlateDecoderFeatureFlag;
import com.belviria.domain.flags.IsTaxonomyConditionEngineCapacityFeatureFlag;
import com.belviria.domain.flags.IsVinDecoderFeatureFlag;
import com.belviria.presentation.view.post.AbsPostingFirstStep_MembersInjector;
import com.belviria.presentation.viewmodel.CatalogViewModel;
import com.belviria.presentation.viewmodel.PostingPriceWarningViewModel;
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * All state is the final providers, so one injector instance can inject any number of
 * CatalogPostFirstStep objects, each getting whatever its providers return at that moment.
 */
@DaggerGenerated
@QualifierMetadata
public final class CatalogPostFirstStep_MembersInjector implements MembersInjector<CatalogPostFirstStep> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the parameter
     * order decides which provider feeds which field, and injectMembers follows that constructor
     * order.
     */
    private final Provider<CatalogViewModel> catalogViewModelProvider;
    private final Provider<EngineCapacityFactory> engineCapacityFactoryProvider;
    private final Provider<EnginePowerFactory> enginePowerFactoryProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<IsLicensePlateDecoderFeatureFlag> isLicensePlateDecoderFeatureFlagProvider;
    private final Provider<IsTaxonomyConditionEngineCapacityFeatureFlag> isTaxonomyConditionEngineCapacityFFProvider;
    private final Provider<IsVinDecoderFeatureFlag> isVinDecoderFeatureFlagProvider;
    private final Provider<MileageFactory> mileageFactoryProvider;
    private final Provider<AbsPostingGraphQLFeatureFlags> postingGraphQLFFProvider;
    private final Provider<PostingPriceWarningViewModel> postingPriceWarningViewModelProvider;
    private final Provider<RemoteConfig> remoteConfigProvider;
    private final Provider<VinFactory> vinFactoryProvider;
    private final Provider<PostAdConfig> postAdConfigProvider;
    private final Provider<WidgetSpecMapper> widgetSpecMapperProvider;

    /**
     * Each of the fourteen parameters has its own distinct Provider type, so passing them in the
     * wrong order fails to compile rather than binding a field to the wrong dependency. Nothing is
     * null-checked here: a null provider is stored and only fails, with a NullPointerException,
     * when injectMembers calls get() on it.
     */
    public CatalogPostFirstStep_MembersInjector(
            Provider<ViewModelProvider.Factory> provider,
            Provider<RemoteConfig> provider2,
            Provider<WidgetSpecMapper> provider3,
            Provider<EngineCapacityFactory> provider4,
            Provider<EnginePowerFactory> provider5,
            Provider<MileageFactory> provider6,
            Provider<VinFactory> provider7,
            Provider<IsLicensePlateDecoderFeatureFlag> provider8,
            Provider<IsVinDecoderFeatureFlag> provider9,
            Provider<IsTaxonomyConditionEngineCapacityFeatureFlag> provider10,
            Provider<AbsPostingGraphQLFeatureFlags> provider11,
            Provider<PostAdConfig> provider12,
            Provider<CatalogViewModel> provider13,
            Provider<PostingPriceWarningViewModel> provider14) {
        this.factoryProvider = provider;
        this.remoteConfigProvider = provider2;
        this.widgetSpecMapperProvider = provider3;
        this.engineCapacityFactoryProvider = provider4;
        this.enginePowerFactoryProvider = provider5;
        this.mileageFactoryProvider = provider6;
        this.vinFactoryProvider = provider7;
        this.isLicensePlateDecoderFeatureFlagProvider = provider8;
        this.isVinDecoderFeatureFlagProvider = provider9;
        this.isTaxonomyConditionEngineCapacityFFProvider = provider10;
        this.postingGraphQLFFProvider = provider11;
        this.postAdConfigProvider = provider12;
        this.catalogViewModelProvider = provider13;
        this.postingPriceWarningViewModelProvider = provider14;
    }

    /**
     * Takes the same fourteen providers in the same order as the constructor and returns the
     * instance typed as MembersInjector, adding no checks or caching of its own.
     */
    public static MembersInjector<CatalogPostFirstStep> create(
            Provider<ViewModelProvider.Factory> provider,
            Provider<RemoteConfig> provider2,
            Provider<WidgetSpecMapper> provider3,
            Provider<EngineCapacityFactory> provider4,
            Provider<EnginePowerFactory> provider5,
            Provider<MileageFactory> provider6,
            Provider<VinFactory> provider7,
            Provider<IsLicensePlateDecoderFeatureFlag> provider8,
            Provider<IsVinDecoderFeatureFlag> provider9,
            Provider<IsTaxonomyConditionEngineCapacityFeatureFlag> provider10,
            Provider<AbsPostingGraphQLFeatureFlags> provider11,
            Provider<PostAdConfig> provider12,
            Provider<CatalogViewModel> provider13,
            Provider<PostingPriceWarningViewModel> provider14
    ) {
        return new CatalogPostFirstStep_MembersInjector(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7,
                provider8,
                provider9,
                provider10,
                provider11,
                provider12,
                provider13,
                provider14);
    }

    /**
     * Assigns the field directly, so CatalogPostFirstStep.catalogViewModel must not be private;
     * this class shares its package, so package-private access is enough. The annotation records
     * the fully qualified name of the field this setter targets.
     */
    @InjectedFieldSignature("com.belviria.presentation.view.post.catalog.CatalogPostFirstStep.catalogViewModel")
    public static void injectCatalogViewModel(CatalogPostFirstStep catalogPostFirstStep, CatalogViewModel catalogViewModel) {
        catalogPostFirstStep.catalogViewModel = catalogViewModel;
    }

    /**
     * Stores the given view model as is, with no null check, so a null from the provider leaves
     * the field null.
     */
    @InjectedFieldSignature("com.belviria.presentation.view.post.catalog.CatalogPostFirstStep.postingPriceWarningViewModel")
    public static void injectPostingPriceWarningViewModel(CatalogPostFirstStep catalogPostFirstStep, PostingPriceWarningViewModel postingPriceWarningViewModel) {
        catalogPostFirstStep.postingPriceWarningViewModel = postingPriceWarningViewModel;
    }

    /**
     * Fills base-class fields before the two declared on CatalogPostFirstStep. There is no
     * rollback: if any get() throws, fields set by earlier lines stay set and later ones keep
     * their previous values. Calling it again re-resolves every provider and overwrites all
     * fourteen fields.
     */
    @Override
    public void injectMembers(CatalogPostFirstStep catalogPostFirstStep) {
        // Fields of AbsPostingFirstStep belong to another package, so they are written through
        // that class's injector's static setters rather than directly here; whether repeated
        // injections share an instance depends on how each provider is bound.
        AbsPostingFirstStep_MembersInjector.injectFactory(catalogPostFirstStep, this.factoryProvider.get());
        AbsPostingFirstStep_MembersInjector.injectRemoteConfig(catalogPostFirstStep, this.remoteConfigProvider.get());
        AbsPostingFirstStep_MembersInjector.injectWidgetSpecMapper(catalogPostFirstStep, this.widgetSpecMapperProvider.get());
        AbsPostingFirstStep_MembersInjector.injectEngineCapacityFactory(catalogPostFirstStep, this.engineCapacityFactoryProvider.get());
        AbsPostingFirstStep_MembersInjector.injectEnginePowerFactory(catalogPostFirstStep, this.enginePowerFactoryProvider.get());
        AbsPostingFirstStep_MembersInjector.injectMileageFactory(catalogPostFirstStep, this.mileageFactoryProvider.get());
        AbsPostingFirstStep_MembersInjector.injectVinFactory(catalogPostFirstStep, this.vinFactoryProvider.get());
        AbsPostingFirstStep_MembersInjector.injectIsLicensePlateDecoderFeatureFlag(catalogPostFirstStep, this.isLicensePlateDecoderFeatureFlagProvider.get());
        AbsPostingFirstStep_MembersInjector.injectIsVinDecoderFeatureFlag(catalogPostFirstStep, this.isVinDecoderFeatureFlagProvider.get());
        AbsPostingFirstStep_MembersInjector.injectIsTaxonomyConditionEngineCapacityFF(catalogPostFirstStep, this.isTaxonomyConditionEngineCapacityFFProvider.get());
        AbsPostingFirstStep_MembersInjector.injectPostingGraphQLFF(catalogPostFirstStep, this.postingGraphQLFFProvider.get());
        AbsPostingFirstStep_MembersInjector.injectPostAdConfig(catalogPostFirstStep, this.postAdConfigProvider.get());
        // Only these last two fields belong to CatalogPostFirstStep itself, and they are set
        // through the setters declared above.
        injectCatalogViewModel(catalogPostFirstStep, this.catalogViewModelProvider.get());
        injectPostingPriceWarningViewModel(catalogPostFirstStep, this.postingPriceWarningViewModelProvider.get());
    }
}
