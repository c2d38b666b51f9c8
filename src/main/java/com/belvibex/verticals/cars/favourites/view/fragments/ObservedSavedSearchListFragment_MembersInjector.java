/*
 * Injects fourteen dependencies into an ObservedSavedSearchListFragment after it has been created,
 * as Dagger's members injection. The constructor or create stores one provider per dependency, and
 * injectMembers then asks each provider for a value and writes it into the fragment. The view
 * model factory goes through MvvmFragment_MembersInjector's static injectViewModelFactory. The
 * other thirteen are written by this class's own static inject methods, each of which assigns one
 * field directly and can also be used alone to set a single field.
 */
package com.belvibex.verticals.cars.favourites.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.auth.handler.OpenSignInHandler;
import com.auth.usecase.IsUserDealerUseCase;
import com.auth.usecase.IsUserLoggedUseCase;
import com.belvibex.savedsearch.tracking.SavedSearchTracking;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.cars.mvvm.view.MvvmFragment_MembersInjector;
import com.belvibex.verticals.cars.parameters.ParameterProvider;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.login.wall.LoginWallFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds nothing but final provider references, so one instance can inject any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ObservedSavedSearchListFragment_MembersInjector implements MembersInjector<ObservedSavedSearchListFragment> {
    // Unlike the other providers, this one has no inject method in this class. Its value is
    // written through MvvmFragment_MembersInjector.injectViewModelFactory.
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<ParamFieldsController> paramFieldsControllerProvider;

    private final Provider<CategoriesController> categoriesControllerProvider;

    // Feeds the fragment field named tracking with SavedSearchTracking values.
    private final Provider<SavedSearchTracking> trackingProvider;

    private final Provider<ParametersController> parametersControllerProvider;

    // Holds ParameterProvider values for the fragment field also named parametersProvider. That
    // field is separate from the ParametersController supplied just above.
    private final Provider<ParameterProvider> parametersProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<LoginWallFacade> loginWallFacadeProvider;

    private final Provider<OpenSignInHandler> openSignInHandlerProvider;

    private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

    private final Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider;

    // Keeps the fourteen providers as passed, in the same order as create. No provider is invoked
    // here, so nothing is resolved until injectMembers runs.
    public ObservedSavedSearchListFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<RxBus> rxBusProvider,
            Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
            Provider<UserManager> userManagerProvider,
            Provider<ParamFieldsController> paramFieldsControllerProvider,
            Provider<CategoriesController> categoriesControllerProvider,
            Provider<SavedSearchTracking> trackingProvider,
            Provider<ParametersController> parametersControllerProvider,
            Provider<ParameterProvider> parametersProvider, Provider<AppConfig> appConfigProvider,
            Provider<LoginWallFacade> loginWallFacadeProvider,
            Provider<OpenSignInHandler> openSignInHandlerProvider,
            Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
            Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.rxBusProvider = rxBusProvider;
        this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
        this.userManagerProvider = userManagerProvider;
        this.paramFieldsControllerProvider = paramFieldsControllerProvider;
        this.categoriesControllerProvider = categoriesControllerProvider;
        this.trackingProvider = trackingProvider;
        this.parametersControllerProvider = parametersControllerProvider;
        this.parametersProvider = parametersProvider;
        this.appConfigProvider = appConfigProvider;
        this.loginWallFacadeProvider = loginWallFacadeProvider;
        this.openSignInHandlerProvider = openSignInHandlerProvider;
        this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
        this.isUserDealerUseCaseProvider = isUserDealerUseCaseProvider;
    }

    // Each call resolves all fourteen providers again and overwrites every field, so injecting the
    // same fragment twice replaces earlier values with whatever the providers return then. If a
    // provider throws, the fields before it in this sequence are already set and the fields after
    // it keep their previous values.
    @Override
    public void injectMembers(ObservedSavedSearchListFragment instance) {
        // Set first, and by MvvmFragment_MembersInjector rather than here, so the code that writes
        // this field lives with the other injector. The remaining calls only touch fields the
        // annotations tie to this fragment class.
        MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectRxBus(instance, rxBusProvider.get());
        injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectParamFieldsController(instance, paramFieldsControllerProvider.get());
        injectCategoriesController(instance, categoriesControllerProvider.get());
        injectTracking(instance, trackingProvider.get());
        injectParametersController(instance, parametersControllerProvider.get());
        injectParametersProvider(instance, parametersProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectLoginWallFacade(instance, loginWallFacadeProvider.get());
        injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
        injectIsUserLoggedUseCase(instance, isUserLoggedUseCaseProvider.get());
        injectIsUserDealerUseCase(instance, isUserDealerUseCaseProvider.get());
    }

    // Static counterpart of the constructor, returning the MembersInjector interface type. The
    // argument order must match the constructor, and because all fourteen provider types differ, a
    // swap would not compile.
    public static MembersInjector<ObservedSavedSearchListFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<RxBus> rxBusProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
            Provider<UserManager> userManagerProvider,
            Provider<ParamFieldsController> paramFieldsControllerProvider,
            Provider<CategoriesController> categoriesControllerProvider,
            Provider<SavedSearchTracking> trackingProvider,
            Provider<ParametersController> parametersControllerProvider,
            Provider<ParameterProvider> parametersProvider, Provider<AppConfig> appConfigProvider,
            Provider<LoginWallFacade> loginWallFacadeProvider,
            Provider<OpenSignInHandler> openSignInHandlerProvider,
            Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
            Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider) {
        return new ObservedSavedSearchListFragment_MembersInjector(viewModelFactoryProvider, rxBusProvider, carsNetworkFacadeProvider, userManagerProvider, paramFieldsControllerProvider, categoriesControllerProvider, trackingProvider, parametersControllerProvider, parametersProvider, appConfigProvider, loginWallFacadeProvider, openSignInHandlerProvider, isUserLoggedUseCaseProvider, isUserDealerUseCaseProvider);
    }

    // Assigns straight to the field, so rxBus in the fragment cannot be private. The annotation
    // string must name that same field.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.rxBus")
    public static void injectRxBus(ObservedSavedSearchListFragment instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }

    // There is no null check, so passing null clears the fragment's carsNetworkFacade.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.carsNetworkFacade")
    public static void injectCarsNetworkFacade(ObservedSavedSearchListFragment instance,
            CarsNetworkFacade carsNetworkFacade) {
        instance.carsNetworkFacade = carsNetworkFacade;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.userManager")
    public static void injectUserManager(ObservedSavedSearchListFragment instance,
            UserManager userManager) {
        instance.userManager = userManager;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.paramFieldsController")
    public static void injectParamFieldsController(ObservedSavedSearchListFragment instance,
            ParamFieldsController paramFieldsController) {
        instance.paramFieldsController = paramFieldsController;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.categoriesController")
    public static void injectCategoriesController(ObservedSavedSearchListFragment instance,
            CategoriesController categoriesController) {
        instance.categoriesController = categoriesController;
    }

    // The parameter name tracking matches the field. The annotation records the fully qualified
    // field name, which keeps it tied to this assignment.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.tracking")
    public static void injectTracking(ObservedSavedSearchListFragment instance,
            SavedSearchTracking tracking) {
        instance.tracking = tracking;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.parametersController")
    public static void injectParametersController(ObservedSavedSearchListFragment instance,
            ParametersController parametersController) {
        instance.parametersController = parametersController;
    }

    // Writes the ParameterProvider value itself, not a Provider wrapper, into the field named
    // parametersProvider.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.parametersProvider")
    public static void injectParametersProvider(ObservedSavedSearchListFragment instance,
            ParameterProvider parametersProvider) {
        instance.parametersProvider = parametersProvider;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.appConfig")
    public static void injectAppConfig(ObservedSavedSearchListFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    // Like the other static setters, this can be called without an injector instance, for example
    // to replace only the login wall facade on an existing fragment.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.loginWallFacade")
    public static void injectLoginWallFacade(ObservedSavedSearchListFragment instance,
            LoginWallFacade loginWallFacade) {
        instance.loginWallFacade = loginWallFacade;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.openSignInHandler")
    public static void injectOpenSignInHandler(ObservedSavedSearchListFragment instance,
            OpenSignInHandler openSignInHandler) {
        instance.openSignInHandler = openSignInHandler;
    }

    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.isUserLoggedUseCase")
    public static void injectIsUserLoggedUseCase(ObservedSavedSearchListFragment instance,
            IsUserLoggedUseCase isUserLoggedUseCase) {
        instance.isUserLoggedUseCase = isUserLoggedUseCase;
    }

    // This is the last field written by injectMembers, so an exception from any earlier provider
    // call leaves it untouched.
    @InjectedFieldSignature("com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment.isUserDealerUseCase")
    public static void injectIsUserDealerUseCase(ObservedSavedSearchListFragment instance,
            IsUserDealerUseCase isUserDealerUseCase) {
        instance.isUserDealerUseCase = isUserDealerUseCase;
    }
}
