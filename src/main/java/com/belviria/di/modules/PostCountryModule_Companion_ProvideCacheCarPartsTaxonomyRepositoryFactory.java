/*
 * Supplies a TaxonomyPartsRepository by passing an Android Context and a PartsFormDao to
 * PostCountryModule.Companion. create or the constructor stores the two Providers. get() resolves
 * both and hands them to the static provide method, which rejects a null result.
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
public final class PostCountryModule_Companion_ProvideCacheCarPartsTaxonomyRepositoryFactory implements Factory<TaxonomyPartsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PartsFormDao> partsFormDaoProvider;

  public PostCountryModule_Companion_ProvideCacheCarPartsTaxonomyRepositoryFactory(
      Provider<Context> contextProvider, Provider<PartsFormDao> partsFormDaoProvider) {
    this.contextProvider = contextProvider;
    this.partsFormDaoProvider = partsFormDaoProvider;
  }

  @Override
  public TaxonomyPartsRepository get() {
    // Java evaluates arguments left to right, so the Context is fetched before the PartsFormDao on
    // every call, and no repository is kept between calls.
    return provideCacheCarPartsTaxonomyRepository(contextProvider.get(), partsFormDaoProvider.get());
  }

  public static PostCountryModule_Companion_ProvideCacheCarPartsTaxonomyRepositoryFactory create(
      Provider<Context> contextProvider, Provider<PartsFormDao> partsFormDaoProvider) {
    return new PostCountryModule_Companion_ProvideCacheCarPartsTaxonomyRepositoryFactory(contextProvider, partsFormDaoProvider);
  }

  // Callers that already hold both inputs can use this without a factory instance.
  // checkNotNullFromProvides throws NullPointerException if the module method returns null.
  public static TaxonomyPartsRepository provideCacheCarPartsTaxonomyRepository(Context context,
      PartsFormDao partsFormDao) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideCacheCarPartsTaxonomyRepository(context, partsFormDao));
  }
}
