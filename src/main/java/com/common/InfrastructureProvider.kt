/*
 * Keeps one process-wide set of lazily built networking, cookie, token, storage and repository
 * objects. inject must run with a Context before any value that reads context is first touched,
 * because context is lateinit and reading it earlier throws. The values feed each other: cookieJar
 * backs tokenStorage and okHttpClient, tokenStorage feeds tokenServiceProvider, and that feeds
 * refreshTokenInterceptor, which okHttpClient installs. okHttpClient underlies every Retrofit
 * built here, and the repositories create their APIs from retrofit or legacyRetrofit. Each lazy
 * value is built on first access and reused after that, so the order of the declarations does not
 * matter.
 */
package com.common

import android.content.Context
import com.amplifyframework.core.Amplify
import com.common.featureflag.FeatureFlag
import com.belvibex.domain.EventBus
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.domain.infrastructure.buyersad.BuyersAdRepository
import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.infrastructure.KeyValueStorageFactory
import com.belvibex.infrastructure.auth.DomainProvider
import com.belvibex.infrastructure.auth.tokens.CookieTokenStorage
import com.belvibex.infrastructure.graphql.ApolloRefreshTokenInterceptor
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.infrastructure.net.LegacyOkHttpClientFactory
import com.belvibex.infrastructure.net.cookies.AppPersistentCookieJar
import com.belvibex.infrastructure.net.cookies.AppSetCookieCache
import com.belvibex.infrastructure.net.cookies.AppSharedPrefsCookiePersistor
import com.belvibex.infrastructure.net.cookies.MutableCookieJar
import com.belvibex.infrastructure.notifications.FCMTokenListener
import com.belvibex.infrastructure.notifications.FirebaseService
import com.belvibex.infrastructure.repositories.buyersad.BuyersAdApi
import com.belvibex.infrastructure.repositories.buyersad.RemoteBuyersAd
import com.belvibex.infrastructure.repositories.searchResults.order.CachedOrderOptionsRepository
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.google.gson.Gson
import com.daltatix.anticorruption.ad.I2AdApi
import com.daltatix.anticorruption.ad.RemoteLegacyAd
import com.daltatix.anticorruption.location.LocationRepository
import com.daltatix.anticorruption.location.LocationRepositoryImpl
import com.syletia.laquesis.main.LaquesisInterceptor
import com.prirotro.anticorruption.domain.RemoteSearchResults
import com.prirotro.anticorruption.repository.SearchResultsApi
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object InfrastructureProvider {

    /**
     * Set only by inject. Every lazy value that reads it, and deviceTokenProvider.get, fail if
     * they run before inject.
     */
    internal lateinit var context: Context

    /**
     * Reads the device token again on each get call, while tokenStorage reads it once when it is
     * created.
     */
    internal val deviceTokenProvider = object : LegacyOkHttpClientFactory.DeviceTokenProvider {
        override fun get(): String {
            return UserManager.getDeviceToken(context)
        }
    }

    /**
     * Calling this again swaps the context, but lazy values already built keep the context they
     * were built with.
     */
    fun inject(context: Context) {
        this.context = context
    }

    /**
     * Passes the shared okHttpClient, so the client it returns uses the same cookie jar and
     * interceptors as every other client here.
     */
    fun buildNonRxRetrofitClient(url: String): Retrofit {
        return buildNonRxRetrofitClient(okHttpClient, url)
    }

    fun buildRetrofitClient(url: String, nullIsSameAsDefault: Boolean = false): Retrofit {
        return buildRetrofitClient(okHttpClient, url, nullIsSameAsDefault)
    }

    val adRepository: BuyersAdRepository by lazy {
        RemoteBuyersAd(retrofit.create(BuyersAdApi::class.java))
    }

    val cookieJar: MutableCookieJar by lazy {
        AppPersistentCookieJar(
            AppSetCookieCache(),
            AppSharedPrefsCookiePersistor(context)
        )
    }

    /**
     * One HttpConfig is captured when this is built, and provide reads its domain each time it is
     * called.
     */
    val domainProvider:DomainProvider  by lazy {
        with(HttpConfig(context)) {
            object : DomainProvider {
                override fun provide(): String = domain
            }
        }
    }

    val orderOptions: OrderOptionsRepository by lazy {
        CachedOrderOptionsRepository()
    }

    val eventBus:EventBus by lazy {
        EventBus()
    }


    /**
     * Building this first builds tokenServiceProvider, keyValueStorage, sessionProvider and
     * eventBus, so DI.get() must already work.
     */
    val refreshTokenInterceptor: ApolloRefreshTokenInterceptor by lazy {
        ApolloRefreshTokenInterceptor(
            tokenServiceProvider, keyValueStorage, sessionProvider, eventBus)
    }

    /**
     * The first access pulls in cookieJar and refreshTokenInterceptor, and through them
     * tokenStorage and DI. Both context and DI must be ready before any Retrofit-based value is
     * used.
     */
    val okHttpClient: OkHttpClient by lazy {
        LegacyOkHttpClientFactory(
            context,
            cookieJar,
            deviceTokenProvider,
            LaquesisInterceptor(),
            refreshTokenInterceptor
        ).create()
    }

    /**
     * Points at HttpConfig's domain. legacyRetrofit below points at baseUrl instead.
     */
    val retrofit:Retrofit by lazy {
        buildRetrofitClient(HttpConfig(context).domain)

    }

    val legacyRetrofit: Retrofit by lazy {
        buildRetrofitClient(HttpConfig(context).baseUrl)
    }

    val searchResults: RemoteSearchResults by lazy {
        val retrofit = retrofit
        val api = retrofit.create(SearchResultsApi::class.java)
        RemoteSearchResults(orderOptions, api)
    }

    val session: Session by lazy {
        DI.get().session
    }

    val gson: Gson by lazy {
        Gson()
    }

    val fcmTokenListener: FCMTokenListener by lazy {
        FCMTokenListener(firebaseService)
    }

    val firebaseService: FirebaseService by lazy {
        // fcmTokenListener depends on this. Because both values are lazy, the order they are
        // declared in does not matter.
        FirebaseService(retrofit.create(FirebaseService.FcmApi::class.java))
    }

    val sessionProvider: Provider<Session> by lazy {
        DI.get().sessionProvider
    }

    val legacyAdRepository: RemoteLegacyAd by lazy {
        RemoteLegacyAd(legacyRetrofit.create(I2AdApi::class.java))
    }

    val keyValueStorage: KeyValueStorage by lazy {
        KeyValueStorageFactory.create(context)
    }

    /**
     * Resolves its auth, auth manager and laquesis providers from DI when first accessed, not when
     * the object is loaded.
     */
    val tokenServiceProvider: RefreshTokenServiceProviderImpl by lazy {
        RefreshTokenServiceProviderImpl(
            DI.get().olxAuth(),
            DI.get().authManagerProvider(),
            tokenStorage,
            Amplify.Auth,
            FeatureFlag(DI.get().laquesisProvider())
        )
    }

    val tokenStorage: TokenStorage by lazy {
        // Takes the device token once at creation, so a later change to it is not seen here.
        CookieTokenStorage( cookieJar, domainProvider, UserManager.getDeviceToken(context))
    }

    /**
     * This is a substring test on the configured domain, so any domain that contains
     * "standvirtual" gives true.
     */
    val isStandvirtual: Boolean by lazy {
        HttpConfig(context).domain.contains("standvirtual")
    }

    val locationRepository: LocationRepository by lazy {
        LocationRepositoryImpl()
    }
}
