package com.syletia.laquesis.data.network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the network call fails, the request is answered from the HTTP cache if it holds the
 * response; otherwise the network error is passed on.
 */
public class NetworkConnectionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException networkError) {
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (cached.isSuccessful()) {
                return cached;
            }
            cached.close();
            throw networkError;
        }
    }
}
