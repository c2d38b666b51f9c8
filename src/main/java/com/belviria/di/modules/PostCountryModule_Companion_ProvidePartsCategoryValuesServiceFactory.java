/*
 * Assembles a PartsCategoryValuesService from six collaborators by delegating to
 * PostCountryModule.Companion.providePartsCategoryValuesService. Two of them,
 * TaxonomyPartsRepository and OtoPriceSectionStrategyFactory, are also return types of other
 * PostCountryModule.Companion factories in this package. The six Providers are stored at
 * construction and resolved in parameter order on each get() before the module method runs. The
 * result is then null-checked.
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
public final class PostCountryModule_Companion_ProvidePartsCategoryValuesServiceFactory implements Factory<PartsCategoryValuesService> {
  private final Provider<ContactSectionFactory> contactSectionFactoryProvider;

  private final Provider<SectionsRepository> sectionsRepoProvider;

  private final Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider;

  private final Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider;

  // IsDealer is requested directly here, even though the module can also build an
  // OtoPriceSectionStrategyFactory from an IsDealer. Both Providers are resolved independently on
  // each get().
  private final Provider<IsDealer> isDealerProvider;

  private final Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider;

  // Parameter order matches providePartsCategoryValuesService: contact section factory, sections
  // repository, taxonomy repository, select-tree repository, IsDealer, then price strategy
  // factory. All six types differ, so a mismatched order fails to compile, and the same order is
  // the resolution order in get().
  public PostCountryModule_Companion_ProvidePartsCategoryValuesServiceFactory(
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
    // Every Provider's get() runs before the module method is entered. If one of them throws,
    // construction stops and the Providers after it are never touched.
    return providePartsCategoryValuesService(contactSectionFactoryProvider.get(), sectionsRepoProvider.get(), taxonomyPartsRepositoryProvider.get(), selectTreeWidgetRepositoryProvider.get(), isDealerProvider.get(), otoPriceSectionStrategyFactoryProvider.get());
  }

  public static PostCountryModule_Companion_ProvidePartsCategoryValuesServiceFactory create(
      Provider<ContactSectionFactory> contactSectionFactoryProvider,
      Provider<SectionsRepository> sectionsRepoProvider,
      Provider<TaxonomyPartsRepository> taxonomyPartsRepositoryProvider,
      Provider<SelectTreeWidgetRepository> selectTreeWidgetRepositoryProvider,
      Provider<IsDealer> isDealerProvider,
      Provider<OtoPriceSectionStrategyFactory> otoPriceSectionStrategyFactoryProvider) {
    return new PostCountryModule_Companion_ProvidePartsCategoryValuesServiceFactory(contactSectionFactoryProvider, sectionsRepoProvider, taxonomyPartsRepositoryProvider, selectTreeWidgetRepositoryProvider, isDealerProvider, otoPriceSectionStrategyFactoryProvider);
  }

  // Static so the graph can call it with already-resolved instances. checkNotNullFromProvides
  // throws NullPointerException if the module returns null.
  public static PartsCategoryValuesService providePartsCategoryValuesService(
      ContactSectionFactory contactSectionFactory, SectionsRepository sectionsRepo,
      TaxonomyPartsRepository taxonomyPartsRepository,
      SelectTreeWidgetRepository selectTreeWidgetRepository, IsDealer isDealer,
      OtoPriceSectionStrategyFactory otoPriceSectionStrategyFactory) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.providePartsCategoryValuesService(contactSectionFactory, sectionsRepo, taxonomyPartsRepository, selectTreeWidgetRepository, isDealer, otoPriceSectionStrategyFactory));
  }
}
