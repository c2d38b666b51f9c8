/*
 * Drives the favourite use cases against an ObservedAdsManager and a MockWebServer that answers
 * the GraphQL calls. Adding an ad touches only the manager, so a second manager initialised on the
 * same context can read it back. Removing an ad asks the server first. Each queued canned answer
 * is used by exactly one delete call, so answers have to be queued in the same order as the
 * removals they are meant for.
 */
package com.belvibex.verticals.cars.favourites.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouriteAdsUseCasesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private val manager = ObservedAdsManager(context).apply { init() }
    private val apollo = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()

    @After
    fun stop() = server.shutdown()

    /**
     * Queues one GraphQL answer for a single delete mutation, with its success flag set to the
     * given value; a second removal needs a second call.
     */
    private fun deleteAnswers(success: Boolean) = server.enqueue(
        MockResponse().setBody("""{"data":{"viewer":{"favourites":{"delete":{"success":$success}}}}}""")
    )

    @Test
    fun aFavouritedAdIsCountedAndKeptAcrossRestarts() = runBlocking {
        assertTrue(AddFavouriteUseCase(manager).addFavouriteAd("6100"))

        // A new manager on the same context acts as an app restart, so the ad is found only if the
        // first manager's add was stored somewhere beyond its own memory.
        val restarted = ObservedAdsManager(context).apply { init() }
        assertTrue(IsFavouriteAdUseCase(restarted)("6100"))
        assertEquals(1, GetFavouriteAdsCounterUseCase(restarted)())
    }

    @Test
    fun anAdStaysFavouriteWhenTheBackendRefusesTheDelete() = runBlocking {
        AddFavouriteUseCase(manager).addFavouriteAd("6200")
        val remove = RemoveFavouriteUseCase(apollo, manager)

        // When the answer carries success false, remove returns false and the ad stays observed,
        // so the local entry is dropped only after the backend confirms.
        deleteAnswers(false)
        assertFalse(remove("6200"))
        assertTrue(manager.isObserved("6200"))

        // This answer is used by the second remove call, which now succeeds and takes the ad out
        // of the manager.
        deleteAnswers(true)
        assertTrue(remove("6200"))
        assertFalse(manager.isObserved("6200"))
    }
}
