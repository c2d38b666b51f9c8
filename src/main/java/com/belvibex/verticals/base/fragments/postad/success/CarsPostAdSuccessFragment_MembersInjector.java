/*
 * Fills the four injected fields of CarsPostAdSuccessFragment from Dagger providers. injectMembers
 * takes one value from each provider per call and assigns it through a static setter, in the order
 * tracker, app config, HTTP config, category controller. The setters write the fields directly, so
 * those fields must stay non-private and this class must share the fragment's package.
 */
package com.belvibex.verticals.base.fragments.postad.success;

import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarsPostAdSuccessFragment_MembersInjector implements MembersInjector<CarsPostAdSuccessFragment> {
    private final Provider<CarsTracker> carsTrackerProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<HttpConfig> httpConfigProvider;
    private final Provider<CategoriesController> categoriesControllerProvider;

    public CarsPostAdSuccessFragment_MembersInjector(Provider<CarsTracker> carsTrackerProvider, Provider<AppConfig> appConfigProvider, Provider<HttpConfig> httpConfigProvider, Provider<CategoriesController> categoriesControllerProvider) {
        this.carsTrackerProvider = carsTrackerProvider;
        this.appConfigProvider = appConfigProvider;
        this.httpConfigProvider = httpConfigProvider;
        this.categoriesControllerProvider = categoriesControllerProvider;
    }

    /**
     * Static factory with the same effect as the constructor: it keeps the four providers for
     * later injections.
     */
    public static MembersInjector<CarsPostAdSuccessFragment> create(Provider<CarsTracker> carsTrackerProvider, Provider<AppConfig> appConfigProvider, Provider<HttpConfig> httpConfigProvider, Provider<CategoriesController> categoriesControllerProvider) {
        return new CarsPostAdSuccessFragment_MembersInjector(carsTrackerProvider, appConfigProvider, httpConfigProvider, categoriesControllerProvider);
    }

    @Override
    public void injectMembers(CarsPostAdSuccessFragment instance) {
        // Each provider's get is called once per injection, so whether two fragments share an
        // object depends on the provider's own scoping.
        injectCarsTracker(instance, carsTrackerProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectHttpConfig(instance, httpConfigProvider.get());
        injectCategoriesController(instance, categoriesControllerProvider.get());
    }

    /**
     * Each static setter can also be called alone to set a single field, leaving the other three
     * untouched.
     */
    public static void injectCarsTracker(CarsPostAdSuccessFragment instance, CarsTracker carsTracker) {
        instance.carsTracker = carsTracker;
    }

    public static void injectAppConfig(CarsPostAdSuccessFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectHttpConfig(CarsPostAdSuccessFragment instance, HttpConfig httpConfig) {
        instance.httpConfig = httpConfig;
    }

    public static void injectCategoriesController(CarsPostAdSuccessFragment instance, CategoriesController categoriesController) {
        instance.categoriesController = categoriesController;
    }
}
