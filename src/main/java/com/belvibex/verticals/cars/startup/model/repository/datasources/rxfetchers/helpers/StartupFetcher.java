/*
 * Produces at most one StartupResponse for initialization, chosen from a cached copy and a network
 * download. Valid downloads are stamped with the download time and installed app version, cached,
 * and trigger a remote configuration update. A candidate passes if it is invalid, or if it carries
 * the current app version and is either within the 120-minute TTL or part of a forced download.
 * The first passing candidate is emitted.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.InitializerNetworkFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import io.reactivex.Observable;

public class StartupFetcher {

    private static final String TAG = StartupFetcher.class.getSimpleName();
    /**
     * Cache lifetime in minutes used by isCachedStartupWithinTtlOrNew.
     */
    private static final int TTL_IN_MINUTES = 120;

    private StartupFetcher() {
    }

    private static void addAppVersionToStartupResponse(StartupResponse startupResponse, final Context context) {
        String version = CarsUtils.obtainAppVersion(context);
        startupResponse.setLastVersion(version);
        Log.d(TAG, "Last version saved: " + startupResponse.getLastVersion());
    }

    private static void addTimestampToStartupResponse(final StartupResponse startupResponse) {
        startupResponse.setLastDownloadTimestamp(System.currentTimeMillis());
    }

    private static void cacheStartupResponse(final ConfigurationModel configurationModel, final StartupResponse startupResponse) {
        if (isStartupValid(startupResponse)) {
            configurationModel.writeStartupToCache(startupResponse);
        }
    }

    /**
     * True when the stored version is missing or differs from the running app's version, as
     * happens for a response cached before an upgrade.
     */
    private static boolean checkIfAppVersionIsNewer(final StartupResponse startup, @NonNull final Context context) {
        return startup.getLastVersion() == null || !startup.getLastVersion().equals(CarsUtils.obtainAppVersion(context));
    }

    /**
     * Elapsed time is truncated to whole minutes, so 119 min 59 s counts as 119 and is within a
     * TTL of 120. A zero timestamp is treated as unset and returns false.
     */
    private static boolean checkValidityForTimestamp(final long timestamp, final int minutesTTL) {
        if (timestamp != 0) {
            long elapsedMinutes = (System.currentTimeMillis() - timestamp) / (60 * 1000);
            boolean isTimeInRange = elapsedMinutes < minutesTTL;
            Log.d(TAG, "checkValidityForTimestamp() - Data is " + elapsedMinutes + " minutes old and " + (isTimeInRange ? "is within" : "has passed") + " the defined TTL of " + minutesTTL + " minutes");
            return isTimeInRange;
        }

        return false;
    }

    /**
     * The cache is read when this method is called, that is when startup() builds the chain, not
     * when concat subscribes. A trailing disk source therefore holds the copy from before any
     * download. With concatOnTtlPassed true, a copy past its TTL is withheld so concat falls
     * through to the network; with false, any valid copy is emitted.
     */
    private static Observable<StartupResponse> disk(@NonNull final ConfigurationModel configurationModel,
                                                    final boolean concatOnTtlPassed) {
        final StartupResponse startup = configurationModel.getStartupFromCache();
        return isStartupValid(startup)
                ? isCachedStartupWithinTtlOrNew(startup) || !concatOnTtlPassed ? Observable.just(startup) : Observable.empty()
                : Observable.empty();
    }

    /**
     * A zero timestamp counts as new and passes here, whereas checkValidityForTimestamp alone
     * would reject it.
     */
    private static boolean isCachedStartupWithinTtlOrNew(final StartupResponse startup) {
        return startup.getLastDownloadTimestamp() == 0 || checkValidityForTimestamp(startup.getLastDownloadTimestamp(), TTL_IN_MINUTES);
    }

    private static boolean isStartupValid(final StartupResponse startup) {
        return startup != null && startup.isValid();
    }

    /**
     * Filter for the final stream: invalid responses pass outright. A valid response passes only
     * if its stamped version equals the app's version, and either a download was forced or it is
     * within the TTL. For example, a forced download skips the TTL, but a cached copy from an
     * older app version still fails.
     */
    private static boolean isUpToDate(final boolean forceNetwork,
                                      final StartupResponse startup,
                                      @NonNull final Context context) {
        return !startup.isValid() ||

                (!checkIfAppVersionIsNewer(startup, context) && (forceNetwork || isCachedStartupWithinTtlOrNew(startup)));
    }

    private static Observable<StartupResponse> network(@NonNull final RepositoryManager repositoryManager) {
        return InitializerNetworkFacade.INSTANCE.getStartup(repositoryManager);
    }

    private static Observable<StartupResponse> networkWithSave(@NonNull final Context context,
                                                               @NonNull final ConfigurationModel configurationModel,
                                                               @NonNull final AppConfig appConfig) {
        return network(configurationModel.getRepositoryManager())
                .doOnNext(startupResponse -> {
                    // Only valid responses are stamped, cached and trigger the config update;
                    // invalid ones still flow on to the filter.
                    if (isStartupValid(startupResponse)) {
                        StartupFetcher.addTimestampToStartupResponse(startupResponse);
                        StartupFetcher.addAppVersionToStartupResponse(startupResponse, context);
                        StartupFetcher.cacheStartupResponse(configurationModel, startupResponse);
                        appConfig.updateRemoteConfiguration();
                    }
                });
    }

    public static Observable<StartupResponse> startup(@NonNull final Context context,
                                                      @NonNull final AppConfig appConfig,
                                                      @NonNull final ConfigurationModel configurationModel,
                                                      final boolean networkDownloadForced) {
        final Observable<StartupResponse> observable;

        // Forced: the download comes first, with any valid cached copy as fallback. Not forced: a
        // fresh cache first, then the download, then any valid cached copy regardless of age.
        if (networkDownloadForced) {
            observable = Observable.concat(
                    networkWithSave(context, configurationModel, appConfig),
                    disk(configurationModel, false));
        } else {
            observable = Observable.concat(
                    disk(configurationModel, true),
                    networkWithSave(context, configurationModel, appConfig),
                    disk(configurationModel, false));
        }

        // There is no default here, so the stream completes empty when no candidate passes.
        // take(1) stops at the first one that does.
        return observable
                .filter(initializationResponse -> isUpToDate(networkDownloadForced, initializationResponse, context))
                .take(1);
    }
}
