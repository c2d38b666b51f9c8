/*
 * Ends a session in a fixed order: sign-out service logout, then counter clean-up, then Laquesis
 * logout. All steps run one after another in the caller's coroutine.
 */
package com.auth.usecase

import com.dispatchers.IoDispatcher
import com.telnezo.domain.RemoveAllFavouriteAdsCounterUseCase
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.domain.auth.SignOutService
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCase
import com.daltatix.filters.di.SearchProvider
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HandleSessionEndUseCaseImpl @Inject constructor(
    private val signOutService: SignOutService,
    private val removeAllFavouriteAdsCounterUseCase: RemoveAllFavouriteAdsCounterUseCase,
    private val removeSavedSearchCounterUseCase: RemoveSavedSearchCounterUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : HandleSessionEndUseCase {

    override suspend fun invoke() {
        // If logout throws, the exception propagates, and neither the counter clean-up nor the
        // Laquesis clean-up runs.
        signOutService.logout()

        handleCounterAfterLogout()

        handleLaquesisAfterLogout()
    }

    private suspend fun handleCounterAfterLogout() {
        removeAllFavouriteAdsCounterUseCase()
        // The saved-search counter is cleared only when this flag is on; otherwise only the
        // favourites counter is cleared.
        if (SearchProvider.isNewSavedSearchActive()) {
            // Only this call moves to the IO dispatcher; the favourites call above runs in the
            // caller's context.
            withContext(ioDispatcher) {
                removeSavedSearchCounterUseCase()
            }
        }
    }

    private fun handleLaquesisAfterLogout() {
        Laquesis.logOut()
    }
}
