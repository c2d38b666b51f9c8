/*
 * Assembles a PartsCategoryValuesService from six collaborators: a contact section factory, a
 * sections repository, a taxonomy parts repository, a select-tree widget repository, an IsDealer
 * value and a price section strategy factory. The constructor stores one provider per
 * collaborator. get() resolves all six in that order and hands them to
 * PostCountryModule.providePartsCategoryValuesService, whose result is null-checked. Two inputs
 * match factories in this package, TaxonomyPartsRepository and OtoPriceSectionStrategyFactory. The
 * latter is itself built from IsDealer.
 */
package com.belviria.di.modules;

import com.selvino.infrastructure.TaxonomyPartsRepository;
import com.selvino.infrastructure.services.PartsCategoryValuesService;
import com.belviria.domain.SectionsRepository;
import com.belviria.domain.strategies.ContactSectionFactory;
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory;
import com.belviria.domain.utils.IsDealer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostCountryModule_ProvidePartsCategoryValuesServiceFactory implements Factory<PartsCategoryValuesService> {
  private final Provider<ContactSectionFactory> contactSectionFactoryProvider;

  private final Provider<SectionsRepository> sectionsRepoProvider;

  // Same type that PostCountryModule_ProvideCacheCarPartsTaxonomyRepositoryFactory returns; which
  // instance is delivered depends on the graph's wiring.
  private final Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider;

  private final Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider;

  // IsDealer reaches the service directly through this provider, and it can also arrive indirectly
  // inside the price section strategy factory; the two are separate provider calls.
  private final Provider<IsDealer> isDealerProvider;

  // Resolved last in get(), after IsDealer.
  private final Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider;

  public PostCountryModule_ProvidePartsCategoryValuesServiceFactory(
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider,
      Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider,
      Provider<IsDealer> isDealerProvider,
      Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider) {
    this.contactSectionFactoryProvider = contactSectionFactoryProvider;
    this.sectionsRepoProvider = sectionsRepoProvider;
    this.taxonomyPartsRepositoryProvider = taxonomyPartsRepositoryProvider;
    this.selectTreeWidgetRepositoryProvider = selectTreeWidgetRepositoryProvider;
    this.isDealerProvider = isDealerProvider;
    this.otoPriceSectionStrategyFactoryProvider = otoPriceSectionStrategyFactoryProvider;
  }

  @Override
  public PartsCategoryValuesService get() {
    // The six providers are asked in declaration order, and each is asked once per call; if one
    // throws partway through, the service is not built and the values already resolved are
    // dropped.
    return providePartsCategoryValuesService(contactSectionFactoryProvider.get(), sectionsRepoProvider.get(), taxonomyPartsRepositoryProvider.get(), selectTreeWidgetRepositoryProvider.get(), isDealerProvider.get(), otoPriceSectionStrategyFactoryProvider.get());
  }

  public static PostCountryModule_ProvidePartsCategoryValuesServiceFactory create(
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider,
      Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider,
      Provider<IsDealer> isDealerProvider,
      Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider) {
    // Parameters follow the constructor's order; all six types differ, so passing them out of
    // order fails to compile instead of miswiring silently.
    return new PostCountryModule_ProvidePartsCategoryValuesServiceFactory(contactSectionFactoryProvider, sectionsRepoProvider, taxonomyPartsRepositoryProvider, selectTreeWidgetRepositoryProvider, isDealerProvider, otoPriceSectionStrategyFactoryProvider);
  }

  public static PartsCategoryValuesService providePartsCategoryValuesService(
      ContactSectionFactory contactSectionFactory, SectionsRepository sectionsRepo,
      TaxonomyPartsRepository taxonomyPartsRepository,
      SelectTreeWidgetRepository selectTreeWidgetRepository, IsDealer isDealer,
      OtoPriceSectionStrategyFactory otoPriceSectionStrategyFactory) {
    // checkNotNullFromProvides guarantees that a null service from the module method surfaces as a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.providePartsCategoryValuesService(contactSectionFactory, sectionsRepo, taxonomyPartsRepository, selectTreeWidgetRepository, isDealer, otoPriceSectionStrategyFactory));
  }
}
