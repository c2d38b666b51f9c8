/*
 * Builds one Retrofit client for the whole process, using Gson for JSON and a base URL chosen by
 * the configured environment. The first call to getClient fixes the context, the cache and the
 * URL. Later calls return that same instance whatever arguments they pass.
 */
package com.syletia.laquesis.data.network;

import android.content.Context;

import com.syletia.laquesis.domain.entities.LaquesisConfig;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    private static Retrofit client;

    /**
     * TEST and STAGING map to fixed addresses, and any other environment falls through to the
     * default branch.
     */
    private static String getBaseUrl(LaquesisConfig config) {
        String url;
        switch (config.getEnvironment()) {
            case TEST:
                url = "http://10.0.2.2:8089";
                break;
            case STAGING:
                url = "https://ab-testing-staging.example/";
                break;
            default:
                // The site domain's property (the backend stand-in in tests and the start command) stands for the production host.
                url = System.getProperty("app.domain", "https://ab-testing.example/");
        }
        return url;
    }

    public static Retrofit getClient(Context context, LaquesisConfig config) {
        if (client == null) {
            OkHttpClient httpClient;
            // When a usable cache directory exists, the client also gets a 10 MiB disk cache in an
            // OKHttpCache subfolder. Otherwise, including when the context is null, it gets only
            // the interceptor.
            if (context != null && context.getCacheDir() != null && context.getCacheDir().getAbsolutePath() != null) {
                File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "OKHttpCache");
                int cacheSize = 10 * 1024 * 1024; // 10 MiB
                Cache cache = new Cache(cacheDirectory, cacheSize);

                Interceptor offlineInterceptor = new NetworkConnectionInterceptor();

                httpClient = new OkHttpClient.Builder()
                        .addInterceptor(offlineInterceptor)
                        .cache(cache)
                        .build();
            } else {
                httpClient = new OkHttpClient.Builder()
                        .addInterceptor(new NetworkConnectionInterceptor())
                        .build();
            }

            client = new Retrofit.Builder()
                    .baseUrl(getBaseUrl(config))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return client;
    }
}
