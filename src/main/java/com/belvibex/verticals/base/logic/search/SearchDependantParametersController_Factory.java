/*
 * Dagger Factory that produces SearchDependantParametersController from four providers. create
 * only stores the providers. get pulls one value from each provider on every call and passes them
 * to newInstance, which calls the injected constructor directly. Because of this, each get returns
 * a new controller, and the provider order matches the constructor's parameter order.
 */
package com.belvibex.verticals.base.logic.search;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.forms.CarsAccordionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDependantParametersController_Factory implements Factory<SearchDependantParametersController> {
  /**
   * One provider per constructor argument, kept for the factory's lifetime and resolved only
   * inside get.
   */
  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<CarsAccordionController> accordionControllerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  public SearchDependantParametersController_Factory(
      Provider<ParametersController> parametersControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsAccordionController> accordionControllerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    this.parametersControllerProvider = parametersControllerProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.accordionControllerProvider = accordionControllerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
  }

  @Override
  public SearchDependantParametersController get() {
    // Nothing is cached here: every call builds a fresh controller, and whether its dependencies
    // are shared depends only on what the providers return.
    return newInstance(parametersControllerProvider.get(), categoriesControllerProvider.get(), accordionControllerProvider.get(), carsNetworkFacadeProvider.get());
  }

  public static SearchDependantParametersController_Factory create(
      Provider<ParametersController> parametersControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsAccordionController> accordionControllerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    // Static wiring entry point; it resolves no dependencies, it only keeps the providers for
    // later get calls.
    return new SearchDependantParametersController_Factory(parametersControllerProvider, categoriesControllerProvider, accordionControllerProvider, carsNetworkFacadeProvider);
  }

  public static SearchDependantParametersController newInstance(
      ParametersController parametersController, CategoriesController categoriesController,
      CarsAccordionController accordionController, CarsNetworkFacade carsNetworkFacade) {
    // Builds the controller from already-resolved dependencies without going through any provider.
    return new SearchDependantParametersController(parametersController, categoriesController, accordionController, carsNetworkFacade);
  }
}
