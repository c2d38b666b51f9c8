/*
 * Runs startup initialization as one RxJava stream. It zips the observed-ads init with the
 * parameters, categories and startup fetchers, and turns their single results into an
 * InitializationResult. The combiner stores the startup's app version and returns early when a
 * forced update applies. Otherwise it marks success only when parameters, categories and a valid
 * startup all arrived. On success it either wipes stored data after a staging user agent change,
 * forcing every update, or compares server versions with stored ones, and it records the startup
 * retrieval as valid when nothing needs updating.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.data.config.Config;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.entities.InitializationResult;
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.CategoriesFetcher;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.ParametersFetcher;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.StartupFetcher;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesInitializerFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import io.reactivex.Observable;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public class InitializerRxFacade {

    private static final String TAG = InitializerRxFacade.class.getSimpleName();

    private InitializerRxFacade() {
    }

    /**
     * True only when the startup response carries a category-tree version strictly greater than
     * the stored one. For example, stored 3 and server 4 gives true, while stored 4 and server 4,
     * or no version block, gives false.
     */
    private static boolean categoriesNeedTobeUpdated(final StartupResponse startup, final ConfigurationModel configModel) {
        if (startup.getVersion() != null && startup.getVersion().getCategoryTree() != null && configModel.getCategoryVersion() < startup.getVersion().getCategoryTree()) {
            Log.d(TAG, "categoriesNeedTobeUpdated() - Stored CategoriesController version (" + configModel.getCategoryVersion() + ") is inferior to current version (" + startup.getVersion().getCategoryTree() + ")");
            return true;
        }

        return false;
    }

    public static Observable<InitializationResult> getInitializationObservable(@NonNull final Context context,
                                                                               @NonNull final UserManager userManager,
                                                                               @NonNull final ConfigurationModel configurationModel,
                                                                               @NonNull final AppConfig appConfig,
                                                                               @NonNull final ObservedAdsManager observedAdsManager,
                                                                               @NonNull final RepositoryManager repositoryManager,
                                                                               @NonNull final SharedPreferencesOperations repository,
                                                                               @NonNull final InitializerOrders initializerOrders) {

        // zip emits only after each of the four sources has emitted, pairing their first items, so
        // this yields at most one result. If the startup stream completes without an item, zip
        // completes without a result. An error in any source reaches the subscriber instead. The
        // Boolean from initObservedAdsManager only fills its slot and is ignored.
        return Observable.zip(Observable.fromCallable(() -> initObservedAdsManager(observedAdsManager)),
                ParametersFetcher.parameters(configurationModel, initializerOrders.getForceParametersNetworkDownload()),
                CategoriesFetcher.categories(configurationModel, initializerOrders.getForceCategoriesNetworkDownload()),
                StartupFetcher.startup(context, appConfig, configurationModel, initializerOrders.getForceStartupNetworkDownload()),
                (initialized, parametersFetched, categoriesFetched, startupResponse) ->
                        getInitializationResult(repositoryManager, userManager, configurationModel, appConfig, repository,
                                parametersFetched, categoriesFetched, startupResponse));
    }

    private static InitializationResult getInitializationResult(final RepositoryManager repositoryManager,
                                                                final UserManager userManager,
                                                                final ConfigurationModel configurationModel,
                                                                final AppConfig appConfig,
                                                                final SharedPreferencesOperations repository,
                                                                final boolean parametersFetched, final boolean categoriesFetched,
                                                                final StartupResponse startup) {
        // A missing or invalid startup makes every later branch treat initialization as failed.
        boolean isInitializationValid = startup != null && startup.isValid();
        final InitializationResult result = new InitializationResult();

        if (isInitializationValid) {
            // Only a valid response carries the installed app version (StartupFetcher stamps it);
            // an invalid one would overwrite the stored version with none.
            repository.storeValue("app_version", startup.getLastVersion());
        }

        // A forced update takes precedence. The result is returned with only the store URL set,
        // before any success or update flag is touched.
        if (isInitializationValid && isForceUpdateNeeded(startup.getConfig().forceUpdate)) {
            result.setForceUpdatePlayStoreUrl(startup.getConfig().forceUpdate.storeUrl);
            return result;
        }

        // Success needs all three: parameters available, categories available and a valid startup.
        if (parametersFetched && categoriesFetched && isInitializationValid) {
            result.setInitializationSuccess(true);
            // isConfigurationInvalidForCurrentDomain also saves the current user agent as last
            // used. A second call in the same run would therefore report no change.
            if (isConfigurationInvalidForCurrentDomain(repositoryManager)) {
                //If the configuration changed, delete the stored data and force every update
                resetAppData(userManager, repositoryManager, appConfig);
                result.setCategoriesNeedTobeUpdated(true);
                result.setParametersNeedTobeUpdated(true);
                result.setStartupNeedTobeUpdated(true);
            } else {
                result.setCategoriesNeedTobeUpdated(categoriesNeedTobeUpdated(startup, configurationModel));
                result.setParametersNeedTobeUpdated(parametersNeedTobeUpdated(startup, configurationModel));
                result.setStartupNeedTobeUpdated(startupNeedTobeUpdated(appConfig, startup));
            }
            // The retrieval is marked valid only when no update is pending, so any needed refresh
            // leaves it unmarked.
            if (!result.getCategoriesNeedTobeUpdated() && !result.getParametersNeedTobeUpdated() && !result.getStartupNeedTobeUpdated()) {
                SharedPreferencesInitializerFacade.setStartupServiceRetrievalValid(configurationModel.getRepositoryManager());
            }
        } else {
            result.setInitializationSuccess(false);
        }

        return result;
    }

    /**
     * Reads both user agents, then stores the current one as last used before comparing. The first
     * call after a change returns true and later calls return false. Two nulls compare equal
     * through TextUtils.equals.
     */
    public static boolean isConfigurationInvalidForCurrentDomain(RepositoryManager repositoryManager) {
        SharedPreferencesStagingHelper preferences = new SharedPreferencesStagingHelper(repositoryManager.getCarsSharedPreferences());
        String lastUsedUserAgent = preferences.getLastUsedStagingUserAgent();
        String currentUserAgent = preferences.getStagingUserAgent();
        preferences.setLastUsedStagingUserAgent(currentUserAgent);

        return !TextUtils.equals(currentUserAgent, lastUsedUserAgent);
    }

    /**
     * The store URL must be non-empty as well, because it is the only thing the forced-update
     * result hands back.
     */
    private static boolean isForceUpdateNeeded(Config.ForceUpdate forceUpdate) {
        return forceUpdate != null && forceUpdate.isForceUpdate && !TextUtils.isEmpty(forceUpdate.storeUrl);
    }

    /**
     * fromCallable runs init on subscription and returns a placeholder, because zip needs one item
     * from every source. An exception from init errors the whole zip.
     */
    private static Boolean initObservedAdsManager(final ObservedAdsManager observedAdsManager) throws Exception {
        observedAdsManager.init();
        return false;
    }

    /**
     * Same rule as for categories: the server parameters version must be strictly above the stored
     * one. Stored 7 and server 8 gives true; stored 7 and server 7 gives false.
     */
    private static boolean parametersNeedTobeUpdated(final StartupResponse startup, final ConfigurationModel configModel) {
        if (startup.getVersion() != null && startup.getVersion().getParameters() != null && configModel.getParametersVersion() < startup.getVersion().getParameters()) {
            Log.d(TAG, "parametersNeedTobeUpdated() - Stored Parameters version (" + configModel.getParametersVersion() + ") is inferior to current version (" + startup.getVersion().getParameters() + ")");
            return true;
        }

        return false;
    }

    /**
     * Drops the user info for this app config and then clears every cars shared preference.
     */
    private static void resetAppData(final UserManager userManager, final RepositoryManager repositoryManager, final AppConfig appConfig) {
        userManager.deleteUserInfo(appConfig);
        repositoryManager.getCarsSharedPreferences().deleteAllSharedPreferences();
    }

    /**
     * Unlike the other checks, this compares against the country's minimum startup version rather
     * than a stored one. For example, minimum 2 and server 3 gives true.
     */
    private static boolean startupNeedTobeUpdated(final AppConfig appConfig, final StartupResponse startup) {
        final int minStartupVersion = appConfig.getCountry().getStartupMinimumVersion();

        if (startup.getVersion() != null && startup.getVersion().getStartup() != null && minStartupVersion < startup.getVersion().getStartup()) {
            Log.d(TAG, "startupNeedTobeUpdated() - Minimum startup version required (" + minStartupVersion + ") is inferior to current version (" + startup.getVersion().getStartup() + ")");
            return true;
        }

        return false;
    }
}
