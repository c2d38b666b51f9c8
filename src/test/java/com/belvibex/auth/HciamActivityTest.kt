/*
 * Runs HciamActivity with a login intent after staging credentials, then with a logout intent.
 * After each run the test checks the result code; after login it also checks the stored id token
 * and waits for the favourites counter. After logout it checks that the auth client holds no valid
 * credentials, that the stored id token is empty and that no favourites are counted.
 */
package com.belvibex.auth

import android.app.Activity
import backend.idleUntil
import com.belvibex.domain.Result
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.common.InfrastructureProvider
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.wiring.OlxAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Sign-out through HciamActivity and its injector in the app's graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HciamActivityTest {

    private val app = RunningApp.start() as CarsApplication
    private val graph = app.appComponent

    /**
     * Creates, starts and resumes the activity, then idles the app until the activity is
     * finishing, so its result code is set by the time it returns.
     */
    private fun run(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(HciamActivity::class.java, intent).setup().get().also { activity ->
            idleUntil { activity.isFinishing }
        }

    /**
     * The cast to Result.Success makes a storage error fail the test with a ClassCastException
     * rather than returning a token.
     */
    private fun idToken() = (InfrastructureProvider.tokenStorage.get() as Result.Success).data.idToken.value

    /**
     * Reads the favourite-ads count through the observedAdsManager taken from the app graph.
     */
    private fun favourites() = runBlocking { GetFavouriteAdsCounterUseCase(graph.observedAdsManager())() }

    @Test
    fun signOutEndsTheSignedInSessionAndReturnsOk() {
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id-1", "access-1", "refresh-1"))
        assertEquals(Activity.RESULT_OK, shadowOf(run(HciamActivity.createLoginIntent(app, "mylistings"))).resultCode)
        // The counter is not filled yet when the login activity finishes, so the test polls until
        // it reaches 3.
        idleUntil { favourites() == 3 }
        assertEquals("id-1", idToken())

        val logout = run(HciamActivity.createLogoutIntent(app))

        assertEquals(Activity.RESULT_OK, shadowOf(logout).resultCode)
        assertFalse(graph.olxAuth().hasValidCredentials())
        // Token storage still returns Success after sign-out; only the id token inside it is
        // emptied.
        assertEquals("", idToken())
        assertEquals(0, favourites())
    }
}
