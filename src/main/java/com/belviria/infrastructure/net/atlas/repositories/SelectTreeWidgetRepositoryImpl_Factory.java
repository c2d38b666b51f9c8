/*
 * Dagger factory that builds a SelectTreeWidgetRepositoryImpl around a single TaxonomyPartsDao
 * supplied by a provider.
 */
package com.belviria.infrastructure.net.atlas.repositories;

import com.selvino.infrastructure.db.dao.TaxonomyPartsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectTreeWidgetRepositoryImpl_Factory implements Factory<SelectTreeWidgetRepositoryImpl> {
  private final Provider<TaxonomyPartsDao> daoProvider;

  public SelectTreeWidgetRepositoryImpl_Factory(Provider<TaxonomyPartsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SelectTreeWidgetRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static SelectTreeWidgetRepositoryImpl_Factory create(
      Provider<TaxonomyPartsDao> daoProvider) {
    return new SelectTreeWidgetRepositoryImpl_Factory(daoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the repository without going through a provider.
   */
  public static SelectTreeWidgetRepositoryImpl newInstance(TaxonomyPartsDao dao) {
    return new SelectTreeWidgetRepositoryImpl(dao);
  }
}
