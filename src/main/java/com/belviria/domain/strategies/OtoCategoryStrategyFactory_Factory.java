/*
 * Produces the OtoCategoryStrategyFactory binding; the constructor and create() only keep the five
 * providers, and get() resolves them left to right in field order and forwards them to
 * newInstance, which calls the OtoCategoryStrategyFactory constructor with the same argument
 * order. If the contact section provider is bound to ContactSectionFactory_Factory, each get()
 * here receives a new ContactSectionFactory, since that factory's get() always constructs one.
 */
package com.belviria.domain.strategies;

import com.selvino.infrastructure.services.PartsCategoryValuesService;
import com.belviria.domain.SectionsRepository;
import com.belviria.domain.strategies.cars.OtoPostingCarsCategoryStepStrategy;
import com.belviria.domain.utils.IsDealer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an OtoCategoryStrategyFactory from five inputs: the dealer check, the sections
 * repository, the contact section factory, the parts category values service from the com.selvino
 * package, and the cars category step strategy. Each get() makes a new factory and resolves all
 * five providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtoCategoryStrategyFactory_Factory implements Factory<OtoCategoryStrategyFactory> {
  // Same IsDealer type that VinFactory_Factory and OtoPriceSectionStrategyFactory_Factory consume;
  // whether all three receive one shared instance depends on how IsDealer is bound.
  private final Provider<IsDealer> isDealerProvider;

  private final Provider<SectionsRepository> sectionsRepoProvider;

  private final Provider<ContactSectionFactory> contactSectionFactoryProvider;

  // The only input imported from outside the com.belviria packages.
  private final Provider<PartsCategoryValuesService> partsCategoryValuesServiceProvider;

  private final Provider<OtoPostingCarsCategoryStepStrategy> otoPostingCarsCategoryStepStrategyProvider;

  public OtoCategoryStrategyFactory_Factory(Provider<IsDealer> isDealerProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<PartsCategoryValuesService> partsCategoryValuesServiceProvider,
      Provider<OtoPostingCarsCategoryStepStrategy> otoPostingCarsCategoryStepStrategyProvider) {
    this.isDealerProvider = isDealerProvider;
    this.sectionsRepoProvider = sectionsRepoProvider;
    this.contactSectionFactoryProvider = contactSectionFactoryProvider;
    this.partsCategoryValuesServiceProvider = partsCategoryValuesServiceProvider;
    this.otoPostingCarsCategoryStepStrategyProvider = otoPostingCarsCategoryStepStrategyProvider;
  }

  @Override
  public OtoCategoryStrategyFactory get() {
    // If any provider throws, later ones are not resolved and no strategy factory is built.
    return newInstance(isDealerProvider.get(), sectionsRepoProvider.get(), contactSectionFactoryProvider.get(), partsCategoryValuesServiceProvider.get(), otoPostingCarsCategoryStepStrategyProvider.get());
  }

  public static OtoCategoryStrategyFactory_Factory create(Provider<IsDealer> isDealerProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<PartsCategoryValuesService> partsCategoryValuesServiceProvider,
      Provider<OtoPostingCarsCategoryStepStrategy> otoPostingCarsCategoryStepStrategyProvider) {
    return new OtoCategoryStrategyFactory_Factory(isDealerProvider, sectionsRepoProvider, contactSectionFactoryProvider, partsCategoryValuesServiceProvider, otoPostingCarsCategoryStepStrategyProvider);
  }

  // Lets code that already holds the five dependencies build the strategy factory without
  // providers; nothing is null-checked here.
  public static OtoCategoryStrategyFactory newInstance(IsDealer isDealer,
      SectionsRepository sectionsRepo, ContactSectionFactory contactSectionFactory,
      PartsCategoryValuesService partsCategoryValuesService,
      OtoPostingCarsCategoryStepStrategy otoPostingCarsCategoryStepStrategy) {
    return new OtoCategoryStrategyFactory(isDealer, sectionsRepo, contactSectionFactory, partsCategoryValuesService, otoPostingCarsCategoryStepStrategy);
  }
}
