/*
 * Supplies the TaxonomyPartsRepository binding by passing an Android Context and a PartsFormDao to
 * PostCountryModule.provideCacheCarPartsTaxonomyRepository. Construction only captures the two
 * providers. Every get() resolves them, Context first, and returns the module's result after a
 * non-null check.
 */
package com.belviria.di.modules;

import android.content.Context;

import com.selvino.infrastructure.TaxonomyPartsRepository;
import com.belviria.infrastructure.db.dao.PartsFormDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class PostCountryModule_ProvideCacheCarPartsTaxonomyRepositoryFactory implements Factory<TaxonomyPartsRepository> {
  // The Context is asked for again on every get(), so the repository receives whatever Context the
  // graph binds at the time of that call.
  private final Provider<Context> contextProvider;

  private final Provider<PartsFormDao> partsFormDaoProvider;

  public PostCountryModule_ProvideCacheCarPartsTaxonomyRepositoryFactory(
      Provider<Context> contextProvider, Provider<PartsFormDao> partsFormDaoProvider) {
    this.contextProvider = contextProvider;
    this.partsFormDaoProvider = partsFormDaoProvider;
  }

  @Override
  public TaxonomyPartsRepository get() {
    // A failure while resolving the Context stops the call before the DAO provider is asked.
    return provideCacheCarPartsTaxonomyRepository(contextProvider.get(), partsFormDaoProvider.get());
  }

  public static PostCountryModule_ProvideCacheCarPartsTaxonomyRepositoryFactory create(
      Provider<Context> contextProvider, Provider<PartsFormDao> partsFormDaoProvider) {
    return new PostCountryModule_ProvideCacheCarPartsTaxonomyRepositoryFactory(contextProvider, partsFormDaoProvider);
  }

  public static TaxonomyPartsRepository provideCacheCarPartsTaxonomyRepository(Context context,
      PartsFormDao partsFormDao) {
    // This calls a method on PostCountryModule itself, not on its Companion as the
    // ValuesRepository factory does; a null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PostCountryModule.provideCacheCarPartsTaxonomyRepository(context, partsFormDao));
  }
}
