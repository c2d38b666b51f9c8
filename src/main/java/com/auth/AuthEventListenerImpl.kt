/*
 * Reacts to authentication events by refreshing or clearing the favourite-ads and saved-search
 * counters and by re-raising login and logout on the app event bus. Counter work runs as
 * fire-and-forget coroutines on the injected auth scope with the IO dispatcher, so onEvent returns
 * at once. Failures are logged rather than rethrown.
 */
package com.auth

import com.dispatchers.IoDispatcher
import com.telnezo.domain.RemoveAllFavouriteAdsCounterUseCase
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import com.belvibex.auth.AuthEvent
import com.belvibex.auth.AuthEventListener
import com.belvibex.auth.di.AuthCoroutineScope
import com.belvibex.domain.EventBus
import com.belvibex.domain.auth.UserLoggedInEvent
import com.belvibex.domain.auth.UserLoggedOutEvent
import com.belvibex.infrastructure.Logger
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.daltatix.filters.di.SearchProvider
import com.norravia.authentication.OlxAuthStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Job returned by each launch is dropped by onEvent, so nothing waits on the counter work or
 * sees its errors.
 */
public class AuthEventListenerImpl @Inject constructor(
    private val eventBus: EventBus,
    private val updateFavouriteAdsCounterUseCase: UpdateFavouriteAdsCounterUseCase,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase,
    private val removeAllFavouriteAdsCounterUseCase: RemoveAllFavouriteAdsCounterUseCase,
    private val removeSavedSearchCounterUseCase: RemoveSavedSearchCounterUseCase,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:AuthCoroutineScope private val coroutineScope: CoroutineScope,
) : AuthEventListener {

    /**
     * The saved-search counter is only cleared while SearchProvider reports the new saved search
     * as active.
     */
    private fun removeCounters() =
        coroutineScope.launch(ioDispatcher) {
            // Both steps share one try, so if clearing favourites throws, the saved-search counter
            // is left untouched.
            try {
                removeAllFavouriteAdsCounterUseCase()
                if (SearchProvider.isNewSavedSearchActive()) {
                    removeSavedSearchCounterUseCase()
                }
            } catch (exception: Exception) {
                Logger.logException(exception)
            }
        }

    /**
     * Same shape as removeCounters: if the favourites update throws, the saved-search update is
     * skipped and only the exception is logged.
     */
    private fun updateCounters() =
        coroutineScope.launch(ioDispatcher) {
            try {
                updateFavouriteAdsCounterUseCase()
                if (SearchProvider.isNewSavedSearchActive()) {
                    updateSavedSearchCounterUseCase()
                }
            } catch (exception: Exception) {
                Logger.logException(exception)
            }
        }

    override fun onEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.AuthInit -> {
                // An init with any other status leaves the counters as they are.
                if (event.authStatus is OlxAuthStatus.Authenticated) {
                    updateCounters()
                }
            }

            AuthEvent.UserLoggedIn -> {
                // Bus listeners are notified before the counter refresh is started.
                eventBus.raise(UserLoggedInEvent())
                updateCounters()
            }

            AuthEvent.RefreshFailed -> {
                // Empty
            }

            AuthEvent.RefreshSuccessful -> {
                updateCounters()
            }

            AuthEvent.UserLoggedOut -> {
                // Logout only forwards the event; counters are cleared on SessionCleared instead.
                eventBus.raise(UserLoggedOutEvent())
            }

            AuthEvent.SessionCleared -> {
                removeCounters()
            }
        }
    }
}
