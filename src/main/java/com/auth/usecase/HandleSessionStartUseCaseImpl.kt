/*
 * Starts a local session from sign-in credentials. It stores the tokens; on a fresh login it also
 * raises the login event and sends the FCM token. It then refreshes the favourite and saved-search
 * counters and turns any failure other than cancellation into Result.Error.
 */
package com.auth.usecase

import com.dispatchers.IoDispatcher
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.EventBus
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.domain.auth.UserLoggedInEvent
import com.belvibex.infrastructure.notifications.FirebaseService
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.daltatix.filters.di.SearchProvider
import com.norravia.authentication.OlxAuthCredentials
import com.solrarel.plush.Plush
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The IO dispatcher is used only for the saved-search counter; the other steps run in the caller's
 * context.
 */
class HandleSessionStartUseCaseImpl @Inject constructor(
    private val tokenStorage: TokenStorage,
    private val eventBus: EventBus,
    private val updateFavouriteAdsCounterUseCase: UpdateFavouriteAdsCounterUseCase,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val firebaseService: FirebaseService,
) : HandleSessionStartUseCase {

    override suspend fun invoke(credentials: OlxAuthCredentials, isLogin: Boolean): Result<Boolean> =
        try {
            // Tokens are saved first, so a later failure returns Result.Error with the tokens
            // kept. A missing refresh token is stored as an empty string.
            tokenStorage.save(
                TokenStorage.AuthTokens(
                    TokenStorage.IdToken(credentials.idToken),
                    TokenStorage.AccessToken(credentials.accessToken),
                    TokenStorage.RefreshToken(credentials.refreshToken ?: "")
                )
            )
            // A restored session skips the event and the push token but still refreshes the
            // counters.
            if (isLogin) {
                eventBus.raise(UserLoggedInEvent())
                // The device's pushes now go to the signed-in user, as AuthManager's sign-in does.
                firebaseService.sendTokenToBackend(Plush.getFcmToken())
            }
            updateFavouriteAdsCounterUseCase()
            // The saved-search counter is refreshed only while the new saved-search feature is
            // active.
            if (SearchProvider.isNewSavedSearchActive()) {
                withContext(ioDispatcher) {
                    updateSavedSearchCounterUseCase()
                }
            }
            Result.Success(true)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving a
            // Result.Error.
            throw exception
        } catch (exception: Exception) {
            Result.Error(exception)
        }
}
