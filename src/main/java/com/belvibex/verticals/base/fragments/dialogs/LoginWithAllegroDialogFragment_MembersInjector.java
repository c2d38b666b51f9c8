/*
 * Sets the four injected fields of LoginWithAllegroDialogFragment from Dagger Providers. The
 * providers are held from construction. On each call, injectMembers fetches one value from every
 * provider in the order appConfig, userManager, carsTracker, carsNetworkFacade and writes it
 * through the matching static helper. The static helpers assign a field directly, so they can also
 * be called alone with a ready value.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithAllegroDialogFragment_MembersInjector implements MembersInjector<LoginWithAllegroDialogFragment> {
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<CarsTracker> carsTrackerProvider;
    private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

    /**
     * The providers are only stored here; no value is fetched until injectMembers runs.
     */
    public LoginWithAllegroDialogFragment_MembersInjector(Provider<AppConfig> appConfigProvider, Provider<UserManager> userManagerProvider, Provider<CarsTracker> carsTrackerProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
        this.appConfigProvider = appConfigProvider;
        this.userManagerProvider = userManagerProvider;
        this.carsTrackerProvider = carsTrackerProvider;
        this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    }

    /**
     * Static factory that builds an injector over the same four providers and adds nothing beyond
     * the constructor.
     */
    public static MembersInjector<LoginWithAllegroDialogFragment> create(Provider<AppConfig> appConfigProvider, Provider<UserManager> userManagerProvider, Provider<CarsTracker> carsTrackerProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
        return new LoginWithAllegroDialogFragment_MembersInjector(appConfigProvider, userManagerProvider, carsTrackerProvider, carsNetworkFacadeProvider);
    }

    @Override
    public void injectMembers(LoginWithAllegroDialogFragment instance) {
        // get() is called on every injection, so whether the fragment receives a shared or a fresh
        // instance depends on each provider's scope.
        injectAppConfig(instance, appConfigProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectCarsTracker(instance, carsTrackerProvider.get());
        injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    }

    /**
     * Assigns the field directly. This works because the field is protected and this class sits in
     * the same package.
     */
    public static void injectAppConfig(LoginWithAllegroDialogFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectUserManager(LoginWithAllegroDialogFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectCarsTracker(LoginWithAllegroDialogFragment instance, CarsTracker carsTracker) {
        instance.carsTracker = carsTracker;
    }

    public static void injectCarsNetworkFacade(LoginWithAllegroDialogFragment instance, CarsNetworkFacade carsNetworkFacade) {
        instance.carsNetworkFacade = carsNetworkFacade;
    }
}
