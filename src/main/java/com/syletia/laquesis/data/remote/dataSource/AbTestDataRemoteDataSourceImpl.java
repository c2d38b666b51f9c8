/*
 * Fetches A/B test definitions for a test name over Retrofit and maps them to the domain
 * AbTestData. When the developer panel is enabled the request goes to the debug endpoint,
 * otherwise to the regular one. Either way it sends the user id only when a user is logged in,
 * along with country and brand lower-cased with Locale.ROOT and trimmed, the app version and the
 * channel. Calls run synchronously through execute and block the calling thread. With the panel
 * enabled, debug tests and flags from config and from stored preferences are merged into the
 * result, and positive debug refresh intervals replace the fetched ones.
 */
package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.remote.LaquesisApi;
import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.DebugAbTestDataEntity;
import com.syletia.laquesis.data.remote.mappers.AbTestDataMapper;
import com.syletia.laquesis.data.util.VersionResolver;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AbTestDataRemoteDataSourceImpl implements AbTestDataRemoteDataSource {

    private final Retrofit client;
    private final LaquesisConfig config;

    public AbTestDataRemoteDataSourceImpl(LaquesisConfig config, Retrofit client) {
        this.client = client;
        this.config = config;
    }

    /**
     * Returns the mapped body from the debug endpoint. Any non-2xx status throws with the response
     * message, and network errors from execute propagate unchanged.
     */
    private AbTestData fetchDebugDefinitions(String test) throws Exception {
        LaquesisApi api = client.create(LaquesisApi.class);

        Call<DebugAbTestDataEntity> call;
        if (PreferencesManager.isUserLoggedIn()) {
            call = api.fetchDebugNewTestDefinitions(test,
                    PreferencesManager.getLoggedInUserId(),
                    config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                    config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                    config.getAppVersion(),
                    Channel.ANDROID.toString(),
                    "1.9.0",
                    VersionResolver.getNinjaVersion());
        } else {
            call = api.fetchDebugNewTestDefinitions(test,
                    config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                    config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                    config.getAppVersion(),
                    Channel.ANDROID.toString(),
                    "1.9.0",
                    VersionResolver.getNinjaVersion());
        }


        Logger.d("Fetch url: " + call.request().url());
        Response<DebugAbTestDataEntity> response = call.execute();
        if (!response.isSuccessful()) {
            throw new Exception(response.message());
        }
        return AbTestDataMapper.getInstance().toDomainEntity(response.body());
    }

    /**
     * Same flow as fetchDebugDefinitions, but against the regular endpoint and its response
     * entity.
     */
    private AbTestData fetchProdDefinitions(String test) throws Exception {
        LaquesisApi api = client.create(LaquesisApi.class);

        Call<AbTestDataEntity> call;
        if (PreferencesManager.isUserLoggedIn()) {
            call = api.fetchNewTestDefinitions(test,
                    PreferencesManager.getLoggedInUserId(),
                    config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                    config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                    config.getAppVersion(),
                    Channel.ANDROID.toString(),
                    "1.9.0",
                    VersionResolver.getNinjaVersion());
        } else {
            call = api.fetchNewTestDefinitions(test,
                    config.getCountryCode().toLowerCase(Locale.ROOT).trim(),
                    config.getBrandName().toLowerCase(Locale.ROOT).trim(),
                    config.getAppVersion(),
                    Channel.ANDROID.toString(),
                    "1.9.0",
                    VersionResolver.getNinjaVersion());
        }

        Logger.d("Fetch url: " + call.request().url());
        Response<AbTestDataEntity> response = call.execute();
        if (!response.isSuccessful()) {
            throw new Exception(response.message());
        }
        return AbTestDataMapper.getInstance().toDomainEntity(response.body());
    }

    @Override
    public AbTestData fetchNewDefinitions(String test) throws Exception {
        Logger.i("Laquesis", "Fetching new test definitions...");
        AbTestData result;
        if (PreferencesManager.isDevPanelEnabled()) {
            result = fetchDebugDefinitions(test);
        } else {
            result = fetchProdDefinitions(test);
        }

        // A null mapping result is turned into an exception here, so this method never returns
        // null.
        if (result == null) {
            throw new Exception("Error fetching definitions");
        }

        if (config != null) {
            if (PreferencesManager.isDevPanelEnabled()) {
                List abTests = config.getDebugAbTestList();
                List debugFlags = config.getDebugFlagList();
                // When config holds no list, a new list is built from the stored entries. When it
                // does, the stored entries replace their equal entries in the list held by config, in
                // place.
                if (abTests ==null) {
                    abTests = new ArrayList<>(PreferencesManager.loadDebugAbTests());
                } else {
                    List storedAbTests = PreferencesManager.loadDebugAbTests();
                    // Example: with a config list of [A, B] and stored entries [B', C], where B'
                    // equals B, removeAll leaves [A] and addAll gives [A, B', C]. The stored
                    // entries win and move to the end, and matching relies on equals.
                    abTests.removeAll(storedAbTests);
                    abTests.addAll(storedAbTests);
                }
                if (debugFlags== null) {
                    debugFlags = new ArrayList<>(PreferencesManager.loadDebugFlags());
                } else {
                    List storedFlags = PreferencesManager.loadDebugFlags();
                    debugFlags.removeAll(storedFlags);
                    debugFlags.addAll(storedFlags);
                }

                int nextFgUpdate = config.getDebugNextForegroundUpdateInMinutes();
                int nextBgUpdate = config.getDebugNextBackgroundUpdateInMinutes();

                result.addTestList(abTests);
                result.addFlagList(debugFlags);

                // Only a positive minute count replaces the fetched interval. Zero or a negative
                // value leaves what the server sent.
                if (nextFgUpdate > 0) {
                    result.getConfig().setNextForegroundUpdateInMinutes(nextFgUpdate);
                }

                if (nextBgUpdate > 0) {
                    result.getConfig().setNextUpdateInMinutes(nextBgUpdate);
                }
            }
        }

        return result;
    }

}
