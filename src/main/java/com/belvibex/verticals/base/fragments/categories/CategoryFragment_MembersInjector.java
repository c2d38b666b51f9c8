/*
 * Fills CategoryFragment's carsNetworkFacade and categoriesController fields from two providers
 * held since construction. injectMembers asks each provider for a value and hands it to the
 * matching static inject method, which writes the field directly, so both fields must stay visible
 * to this package. The static methods also let one field be set alone without building an
 * injector.
 */
package com.belvibex.verticals.base.fragments.categories;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
    private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

    private final Provider<CategoriesController> categoriesControllerProvider;

    public CategoryFragment_MembersInjector(
            Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
            Provider<CategoriesController> categoriesControllerProvider) {
        this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
        this.categoriesControllerProvider = categoriesControllerProvider;
    }

    public static MembersInjector<CategoryFragment> create(
            Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
            Provider<CategoriesController> categoriesControllerProvider) {
        // The argument order of create matches the constructor, facade provider first and
        // controller provider second.
        return new CategoryFragment_MembersInjector(
                carsNetworkFacadeProvider, categoriesControllerProvider);
    }

    @Override
    public void injectMembers(CategoryFragment instance) {
        // Each provider is queried once per call, so injecting the same fragment twice replaces
        // both fields with whatever the providers return next.
        injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
        injectCategoriesController(instance, categoriesControllerProvider.get());
    }

    @InjectedFieldSignature("com.belvibex.verticals.base.fragments.categories.CategoryFragment.carsNetworkFacade")
    public static void injectCarsNetworkFacade(CategoryFragment instance,
            CarsNetworkFacade carsNetworkFacade) {
        instance.carsNetworkFacade = carsNetworkFacade;
    }

    @InjectedFieldSignature("com.belvibex.verticals.base.fragments.categories.CategoryFragment.categoriesController")
    public static void injectCategoriesController(CategoryFragment instance,
            CategoriesController categoriesController) {
        instance.categoriesController = categoriesController;
    }
}
