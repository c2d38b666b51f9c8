/*
 * Builds a ConcatenateValuesSource from a CatalogValuesRepository and a LocalValuesRepository by
 * delegating to PostCountryModule.Companion. The two Providers are stored once at construction,
 * through create or the public constructor, and are read only inside get(). Each get() resolves
 * both repositories, catalog first, then calls the static provide method. How the two are combined
 * is decided entirely by the module method.
 */
package com.belviria.di.modules;

import com.belviria.domain.repository.ConcatenateValuesSource;
import com.belviria.infrastructure.db.repository.LocalValuesRepository;
import com.belviria.infrastructure.net.catalog.CatalogValuesRepository;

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
public final class PostCountryModule_Companion_ProvideConcatenateValuesSourceFactory implements Factory<ConcatenateValuesSource> {
  private final Provider<CatalogValuesRepository> catalogValuesRepositoryProvider;

  private final Provider<LocalValuesRepository> localValuesRepositoryProvider;

  public PostCountryModule_Companion_ProvideConcatenateValuesSourceFactory(
      Provider<CatalogValuesRepository> catalogValuesRepositoryProvider,
      Provider<LocalValuesRepository> localValuesRepositoryProvider) {
    // The constructor only stores the Providers. Neither repository is obtained until get() runs,
    // so building this factory costs nothing even if the source is never requested.
    this.catalogValuesRepositoryProvider = catalogValuesRepositoryProvider;
    this.localValuesRepositoryProvider = localValuesRepositoryProvider;
  }

  @Override
  public ConcatenateValuesSource get() {
    return provideConcatenateValuesSource(catalogValuesRepositoryProvider.get(), localValuesRepositoryProvider.get());
  }

  public static PostCountryModule_Companion_ProvideConcatenateValuesSourceFactory create(
      Provider<CatalogValuesRepository> catalogValuesRepositoryProvider,
      Provider<LocalValuesRepository> localValuesRepositoryProvider) {
    return new PostCountryModule_Companion_ProvideConcatenateValuesSourceFactory(catalogValuesRepositoryProvider, localValuesRepositoryProvider);
  }

  // A null return from the module method makes checkNotNullFromProvides throw NullPointerException
  // instead of injecting null.
  public static ConcatenateValuesSource provideConcatenateValuesSource(
      CatalogValuesRepository catalogValuesRepository, LocalValuesRepository localValuesRepository) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideConcatenateValuesSource(catalogValuesRepository, localValuesRepository));
  }
}
