/*
 * Dagger factory that builds an OtoPartsCategoryValuesService from six providers: a contact
 * section factory, a sections repository, a taxonomy parts repository, a select tree widget
 * repository, a dealer check and a price section strategy factory. The providers are stored once
 * at construction and are only queried inside get, which resolves all six on every call and passes
 * them to newInstance in one fixed order. No instance is cached here, so whether the service or
 * any dependency is shared depends only on how each provider behaves.
 */
package com.belviria.infrastructure.services;

import com.selvino.infrastructure.TaxonomyPartsRepository;
import com.belviria.domain.SectionsRepository;
import com.belviria.domain.strategies.ContactSectionFactory;
import com.belviria.domain.strategies.OtoPriceSectionStrategyFactory;
import com.belviria.domain.utils.IsDealer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtoPartsCategoryValuesService_Factory implements Factory<OtoPartsCategoryValuesService> {
  private final Provider<ContactSectionFactory> contactSectionFactoryProvider;

  private final Provider<SectionsRepository> sectionsRepoProvider;

  private final Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider;

  private final Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider;

  private final Provider<IsDealer> isDealerProvider;

  private final Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider;

  /**
   * Each provider is kept as given; nothing is resolved here, so creating the factory has no
   * effect on the dependencies themselves.
   */
  public OtoPartsCategoryValuesService_Factory(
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
  public OtoPartsCategoryValuesService get() {
    // Resolves the providers left to right, in the same order as the constructor parameters of the
    // service; if any provider's get throws, no service is built and the error reaches the caller.
    return newInstance(contactSectionFactoryProvider.get(), sectionsRepoProvider.get(), taxonomyPartsRepositoryProvider.get(), selectTreeWidgetRepositoryProvider.get(), isDealerProvider.get(), otoPriceSectionStrategyFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory; it performs no lookups and
   * adds no checks of its own.
   */
  public static OtoPartsCategoryValuesService_Factory create(
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider,
      Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider,
      Provider<IsDealer> isDealerProvider,
      Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider) {
    return new OtoPartsCategoryValuesService_Factory(contactSectionFactoryProvider, sectionsRepoProvider, taxonomyPartsRepositoryProvider, selectTreeWidgetRepositoryProvider, isDealerProvider, otoPriceSectionStrategyFactoryProvider);
  }

  /**
   * Builds the service directly from already-resolved dependencies, so callers outside the
   * injection graph can create one; the parameter order must stay in step with both get and the
   * service's constructor, since swapping two arguments of different types would stop compiling
   * while the order in get still has to match.
   */
  public static OtoPartsCategoryValuesService newInstance(
      ContactSectionFactory contactSectionFactory, SectionsRepository sectionsRepo,
      TaxonomyPartsRepository taxonomyPartsRepository,
      SelectTreeWidgetRepository selectTreeWidgetRepository, IsDealer isDealer,
      OtoPriceSectionStrategyFactory otoPriceSectionStrategyFactory) {
    return new OtoPartsCategoryValuesService(contactSectionFactory, sectionsRepo, taxonomyPartsRepository, selectTreeWidgetRepository, isDealer, otoPriceSectionStrategyFactory);
  }
}
