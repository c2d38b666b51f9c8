/*
 * Robolectric test of the listener that turns auth events into work, with the favourites counter
 * loaded from a GraphQL backend served from a JSON file and greenrobot events recorded. Login and
 * logout raise UserLoggedIn and UserLoggedOut events, logout keeps the counter, and only a cleared
 * session resets it to 0; an app start loads counters only for an authenticated session. Each
 * event is followed by joining the coroutines it started in the test's scope, so assertions see
 * finished work.
 */
package com.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.auth.AuthEvent
import com.belvibex.domain.EventBus
import com.belvibex.domain.auth.UserLoggedInEvent
import com.belvibex.domain.auth.UserLoggedOutEvent
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthStatus
import com.telnezo.domain.RemoveAllFavouriteAdsCounterUseCase
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthEventListenerImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start serves the backend, and its base address resolved against graphql is where the Apollo
     * client sends queries; stop closes both.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    /**
     * One manager backs the update, remove and read use cases, so the counter written by one is
     * what the others see.
     */
    private val manager = ObservedAdsManager(context).apply { init() }
    private val scopeJob = SupervisorJob()
    private val raised = mutableListOf<Any>()
    /**
     * Records each login and logout event that reaches the greenrobot default bus; it is
     * registered in init and unregistered after each test.
     */
    private val subscriber = object {
        @Subscribe fun onIn(event: UserLoggedInEvent) { raised += event }
        @Subscribe fun onOut(event: UserLoggedOutEvent) { raised += event }
    }

    private val listener = AuthEventListenerImpl(
        EventBus(),
        UpdateFavouriteAdsCounterUseCase(apollo, manager),
        object : UpdateSavedSearchCounterUseCase { override suspend fun invoke() = Unit },
        RemoveAllFavouriteAdsCounterUseCase(manager),
        object : RemoveSavedSearchCounterUseCase { override suspend fun invoke() = Unit },
        Dispatchers.IO,
        CoroutineScope(scopeJob),
    )

    init {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
    }

    @After
    fun stop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)
        apollo.close()
        backend.shutdown()
    }

    private fun onEventAndWait(event: AuthEvent) = runBlocking {
        listener.onEvent(event)
        // The children are copied to a list before joining, and only jobs already started under
        // scopeJob are waited for.
        scopeJob.children.toList().forEach { it.join() }
    }

    private fun favourites() = runBlocking { GetFavouriteAdsCounterUseCase(manager)() }

    @Test
    fun loginRaisesTheEventAndLoadsTheFavouritesCounterWhichSessionClearedRemoves() {
        onEventAndWait(AuthEvent.UserLoggedIn)
        // 3 is the count loaded from the backend's data.
        assertEquals(3, favourites())
        assertEquals(listOf(UserLoggedInEvent::class.java), raised.map { it.javaClass })

        onEventAndWait(AuthEvent.UserLoggedOut)
        assertEquals(3, favourites())
        assertEquals(UserLoggedOutEvent::class.java, raised.last().javaClass)

        onEventAndWait(AuthEvent.SessionCleared)
        assertEquals(0, favourites())
    }

    @Test
    fun appStartLoadsCountersOnlyForAnAuthenticatedSession() {
        onEventAndWait(AuthEvent.AuthInit(OlxAuthStatus.Unauthenticated))
        assertEquals(0, favourites())

        // With Authenticated credentials the counter loads, yet no login or logout event is
        // raised, as the empty list shows.
        onEventAndWait(AuthEvent.AuthInit(OlxAuthStatus.Authenticated(OlxAuthCredentials("id", "access", "refresh"))))
        assertEquals(3, favourites())
        assertEquals(emptyList<Any>(), raised)
    }
}
