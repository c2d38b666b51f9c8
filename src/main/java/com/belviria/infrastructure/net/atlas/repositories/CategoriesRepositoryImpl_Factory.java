/*
 * Dagger factory that builds a CategoriesRepositoryImpl from two providers, one for a categories
 * controller and one for a post category mapper.
 */
package com.belviria.infrastructure.net.atlas.repositories;

import com.belvibex.verticals.base.logic.CategoriesController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<CategoriesController> catControllerProvider;

  private final Provider<PostCategoryMapper> categoryMapperProvider;

  public CategoriesRepositoryImpl_Factory(Provider<CategoriesController> catControllerProvider,
      Provider<PostCategoryMapper> categoryMapperProvider) {
    this.catControllerProvider = catControllerProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    return newInstance(catControllerProvider.get(), categoryMapperProvider.get());
  }

  /**
   * Only stores the two providers and calls get on neither, so no dependency is resolved until get
   * runs.
   */
  public static CategoriesRepositoryImpl_Factory create(
      Provider<CategoriesController> catControllerProvider,
      Provider<PostCategoryMapper> categoryMapperProvider) {
    return new CategoriesRepositoryImpl_Factory(catControllerProvider, categoryMapperProvider);
  }

  /**
   * Builds the repository straight from already-resolved dependencies, bypassing the providers;
   * get delegates here.
   */
  public static CategoriesRepositoryImpl newInstance(CategoriesController catController,
      PostCategoryMapper categoryMapper) {
    return new CategoriesRepositoryImpl(catController, categoryMapper);
  }
}
