/*
 * OkHttp interceptor whose handler is fixed by kind at construction: 0 sends the chain to
 * AbsOkHttpClientFactory.addVersionQueryParams, any other value sends it to
 * InfrastructureProvider.a, and that handler's response is returned.
 */
package com.belvibex.infrastructure.net;

import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SwitchingInterceptor implements Interceptor {
    public final int kind;

    public SwitchingInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (this.kind) {
            case 0:
                return AbsOkHttpClientFactory.addVersionQueryParams(chain);
            default:
                return InfrastructureProvider.a(chain);
        }
    }
}
