/*
 * Decides whether previously saved initialization data can be reused, and supplies the observable
 * that loads it again. isInitializationDataValid combines a domain check, an app-version check and
 * a saved validity flag. The version check also records the current version and, when it changed,
 * clears saved Bridge state in the background. getInitializationData forwards the injected
 * dependencies, plus the caller's ConfigurationModel and orders, to InitializerRxFacade.
 */
package com.belvibex.verticals.cars.startup.model.models;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.observable.SimpleObserver;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager;
import com.belvibex.verticals.cars.mvvm.model.CarsModel;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.entities.InitializationResult;
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders;
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.InitializerRxFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesInitializerFacade;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.livefront.bridge.Bridge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class InitializerModel implements CarsModel {

    /**
     * This shared-preferences key holds the app version seen on the last check.
     */
    public static final String APP_VERSION = "app_version";


    /**
     * Every field is forwarded to InitializerRxFacade. context and sharePrefs also feed the
     * version check.
     */
    private Context context;
    private UserManager userManager;
    private StartupRepositoryManager repositoryManager;
    private AppConfig appConfig;
    private SharedPreferencesOperations sharePrefs;
    private ObservedAdsManager adsManager;

    @Inject
    public InitializerModel(Context context,
                            UserManager userManager,
                            StartupRepositoryManager repositoryManager,
                            AppConfig appConfig,
                            SharedPreferencesOperations sharedPreferencesOperations,
                            ObservedAdsManager adsManager) {
        this.context = context;
        this.userManager = userManager;
        this.repositoryManager = repositoryManager;
        this.appConfig = appConfig;
        this.sharePrefs = sharedPreferencesOperations;
        this.adsManager = adsManager;
    }

    /**
     * Returns true on a first run, when no version is stored, and whenever the stored version
     * differs from the current one, older or newer: stored 2.1 and current 2.0 gives true. Bridge
     * is cleared only on a change, not on a first run.
     */
    private static boolean checkIfAppVersionIsNewer(Context context, SharedPreferencesOperations sharedPreferences) {
        if(!sharedPreferences.containsKey(APP_VERSION)) {
            sharedPreferences.storeValue(APP_VERSION, CarsUtils.obtainAppVersion(context));
            return true;
        } else {
            String oldAppVersion = sharedPreferences.getString(APP_VERSION, "");
            if(!oldAppVersion.equals(CarsUtils.obtainAppVersion(context))) {
                // Storing the current version makes the next call return false until the version
                // changes again.
                sharedPreferences.storeValue(APP_VERSION, CarsUtils.obtainAppVersion(context));
                clearBridge(context);
                return true;
            }
        }
        return false;
    }

    public Observable<InitializationResult> getInitializationData(ConfigurationModel configurationModel,
                                                                  InitializerOrders initializerOrders) {
        return InitializerRxFacade.getInitializationObservable(context,
                userManager,
                configurationModel,
                appConfig,
                adsManager,
                repositoryManager,
                sharePrefs,
                initializerOrders);
    }

    @NonNull
    @Override
    public RepositoryManager getRepositoryManager() {
        return repositoryManager;
    }

    /**
     * The result is computed when this method is called, not on subscribe, because just takes a
     * ready value. The && short-circuits: if the domain check fails, the version is not recorded
     * and Bridge is not cleared on this call. On a first run the version check returns true, so
     * the result is false and the saved flag is never read.
     */
    public Observable<Boolean> isInitializationDataValid() {
        return Observable.just((!InitializerRxFacade.isConfigurationInvalidForCurrentDomain(repositoryManager) &&
                !checkIfAppVersionIsNewer(context, sharePrefs) &&
                SharedPreferencesInitializerFacade.isInitializationDataValid(repositoryManager)));
    }

    // Clears saved Bridge state on a background thread
    private static void clearBridge(Context context) {
        // Runs on the io scheduler and is not awaited, so checkIfAppVersionIsNewer returns before
        // clearing finishes. Failures reach an empty error callback.
        Observable.fromCallable(() -> {
                    Bridge.clearAll(context);
                    // Returns a non-null placeholder because RxJava 2 sources may not emit null.
                    return new Object();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(SimpleObserver.of(null, error -> {
                }));
    }

}
